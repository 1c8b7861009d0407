/*
 * Base class for SearchFragment. It hands the binding inflater up to HiltFragment. When
 * HiltFragment supplies the fragment component, it injects the fragment's members through
 * SearchFragmentInjector.
 */
package app.search;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModel;
import androidx.viewbinding.ViewBinding;

import app.di.HiltFragment;
import dagger.hilt.internal.UnsafeCasts;

import kotlin.jvm.functions.Function3;

/**
 * The Hilt base of SearchFragment: HiltFragment's logic, injecting through SearchFragmentInjector.
 */
public abstract class HiltSearchFragment<V extends ViewModel, B extends ViewBinding> extends HiltFragment<V, B> {
  HiltSearchFragment(final Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends B> bindingInflater) {
    super(bindingInflater);
  }

  /**
   * The component must implement SearchFragmentInjector, or the cast throws ClassCastException;
   * unsafeCast only changes the static type of this.
   */
  @Override
  protected void injectMembers(Object fragmentComponent) {
    ((SearchFragmentInjector) fragmentComponent).inject(UnsafeCasts.<SearchFragment>unsafeCast(this));
  }
}
