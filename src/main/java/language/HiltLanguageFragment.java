/*
 * Gives LanguageFragment a generic base over HiltFragment. The binding inflater goes unchanged to
 * the superclass, and injection goes through LanguageFragmentInjector.
 */
package language;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModel;
import androidx.viewbinding.ViewBinding;

import app.di.HiltFragment;
import dagger.hilt.internal.UnsafeCasts;

import kotlin.jvm.functions.Function3;

/**
 * The Hilt base of LanguageFragment: HiltFragment's logic, injecting through LanguageFragmentInjector.
 */
public abstract class HiltLanguageFragment<V extends ViewModel, B extends ViewBinding> extends HiltFragment<V, B> {
  /**
   * Package-private, so only this package can extend it.
   */
  HiltLanguageFragment(final Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends B> bindingInflater) {
    super(bindingInflater);
  }

  /**
   * The cast throws ClassCastException when the component does not implement
   * LanguageFragmentInjector.
   */
  @Override
  protected void injectMembers(Object fragmentComponent) {
    ((LanguageFragmentInjector) fragmentComponent).inject(UnsafeCasts.<LanguageFragment>unsafeCast(this));
  }
}
