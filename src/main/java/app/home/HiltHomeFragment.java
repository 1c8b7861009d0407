/*
 * Base class for HomeFragment. It hands the binding inflater up to HiltFragment. When HiltFragment
 * supplies the fragment component, it injects the fragment's members through HomeFragmentInjector.
 */
package app.home;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModel;
import androidx.viewbinding.ViewBinding;

import app.di.HiltFragment;
import dagger.hilt.internal.UnsafeCasts;

import kotlin.jvm.functions.Function3;

/**
 * The Hilt base of HomeFragment: HiltFragment's logic, injecting through HomeFragmentInjector.
 */
public abstract class HiltHomeFragment<V extends ViewModel, B extends ViewBinding> extends HiltFragment<V, B> {
  HiltHomeFragment(final Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends B> bindingInflater) {
    super(bindingInflater);
  }

  /**
   * The component must implement HomeFragmentInjector, or the cast throws ClassCastException;
   * unsafeCast only changes the static type of this.
   */
  @Override
  protected void injectMembers(Object fragmentComponent) {
    ((HomeFragmentInjector) fragmentComponent).inject(UnsafeCasts.<HomeFragment>unsafeCast(this));
  }
}
