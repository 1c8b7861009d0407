/*
 * Gives HistoryFragment a generic base over HiltFragment. The binding inflater goes unchanged to
 * the superclass, and injection goes through HistoryFragmentInjector.
 */
package historyscreen;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModel;
import androidx.viewbinding.ViewBinding;

import app.di.HiltFragment;
import dagger.hilt.internal.UnsafeCasts;

import kotlin.jvm.functions.Function3;

/**
 * The Hilt base of HistoryFragment: HiltFragment's logic, injecting through HistoryFragmentInjector.
 */
public abstract class HiltHistoryFragment<V extends ViewModel, B extends ViewBinding> extends HiltFragment<V, B> {
  /**
   * Package-private, so only this package can extend it.
   */
  HiltHistoryFragment(final Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends B> bindingInflater) {
    super(bindingInflater);
  }

  /**
   * The cast throws ClassCastException when the component does not implement
   * HistoryFragmentInjector.
   */
  @Override
  protected void injectMembers(Object fragmentComponent) {
    ((HistoryFragmentInjector) fragmentComponent).inject(UnsafeCasts.<HistoryFragment>unsafeCast(this));
  }
}
