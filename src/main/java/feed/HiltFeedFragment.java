/*
 * Gives FeedFragment a generic base over HiltFragment. The binding inflater goes unchanged to the
 * superclass, and the injection step goes through FeedFragmentInjector.
 */
package feed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModel;
import androidx.viewbinding.ViewBinding;

import app.di.HiltFragment;
import dagger.hilt.internal.UnsafeCasts;

import kotlin.jvm.functions.Function3;

/**
 * The Hilt base of FeedFragment: HiltFragment's logic, injecting through FeedFragmentInjector.
 */
public abstract class HiltFeedFragment<V extends ViewModel, B extends ViewBinding> extends HiltFragment<V, B> {
  /**
   * Package-private, so only classes in this package can extend it.
   */
  HiltFeedFragment(final Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends B> bindingInflater) {
    super(bindingInflater);
  }

  /**
   * The cast throws ClassCastException when the component does not implement FeedFragmentInjector;
   * unsafeCast retypes this as FeedFragment without a check.
   */
  @Override
  protected void injectMembers(Object fragmentComponent) {
    ((FeedFragmentInjector) fragmentComponent).inject(UnsafeCasts.<FeedFragment>unsafeCast(this));
  }
}
