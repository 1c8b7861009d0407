/*
 * Gives InfoFragment a generic base over HiltBottomSheetFragment. The binding inflater passes
 * unchanged to the superclass, and injection goes through InfoFragmentInjector.
 */
package info;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import app.di.HiltBottomSheetFragment;
import dagger.hilt.internal.UnsafeCasts;

import kotlin.jvm.functions.Function3;

/**
 * The Hilt base of InfoFragment: HiltBottomSheetFragment's logic, injecting through InfoFragmentInjector.
 */
public abstract class HiltInfoFragment<B extends ViewBinding> extends HiltBottomSheetFragment<B> {
  /**
   * Package-private, so only this package can extend it.
   */
  HiltInfoFragment(final Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends B> bindingInflater) {
    super(bindingInflater);
  }

  /**
   * The cast throws ClassCastException if the component does not implement InfoFragmentInjector.
   */
  @Override
  protected void injectMembers(Object fragmentComponent) {
    ((InfoFragmentInjector) fragmentComponent).inject(UnsafeCasts.<InfoFragment>unsafeCast(this));
  }
}
