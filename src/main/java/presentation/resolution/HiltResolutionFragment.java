/*
 * The constructor is package-private, so only classes in this package can extend this base; it
 * passes the binding inflater straight to HiltFragment.
 */
package presentation.resolution;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModel;
import androidx.viewbinding.ViewBinding;

import app.di.HiltFragment;
import dagger.hilt.internal.UnsafeCasts;

import kotlin.jvm.functions.Function3;

/**
 * The Hilt base of ResolutionFragment: HiltFragment's logic, injecting through ResolutionFragmentInjector.
 */
public abstract class HiltResolutionFragment<V extends ViewModel, B extends ViewBinding> extends HiltFragment<V, B> {
  HiltResolutionFragment(final Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends B> bindingInflater) {
    super(bindingInflater);
  }

  /**
   * Neither cast is checked at compile time: the component must implement
   * ResolutionFragmentInjector and this object must be a ResolutionFragment, or a
   * ClassCastException is thrown.
   */
  @Override
  protected void injectMembers(Object fragmentComponent) {
    ((ResolutionFragmentInjector) fragmentComponent).inject(UnsafeCasts.<ResolutionFragment>unsafeCast(this));
  }
}
