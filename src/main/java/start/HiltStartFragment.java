/*
 * Sits between StartFragment and HiltFragment so that injection is typed. HiltFragment hands
 * injectMembers an untyped component, and this class casts it to StartFragmentInjector and casts
 * itself to StartFragment. The constructor is package-private, so only classes in this package can
 * extend it.
 */
package start;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModel;
import androidx.viewbinding.ViewBinding;

import app.di.HiltFragment;
import dagger.hilt.internal.UnsafeCasts;

import kotlin.jvm.functions.Function3;

/**
 * The Hilt base of StartFragment: HiltFragment's logic, injecting through StartFragmentInjector.
 */
public abstract class HiltStartFragment<V extends ViewModel, B extends ViewBinding> extends HiltFragment<V, B> {
  HiltStartFragment(final Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends B> bindingInflater) {
    super(bindingInflater);
  }

  /**
   * The cast of this is unchecked, but the component cast is checked, so a component that does not
   * implement StartFragmentInjector fails with ClassCastException.
   */
  @Override
  protected void injectMembers(Object fragmentComponent) {
    ((StartFragmentInjector) fragmentComponent).inject(UnsafeCasts.<StartFragment>unsafeCast(this));
  }
}
