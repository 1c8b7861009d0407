/*
 * Base class for CategoriesFragment. It hands the binding inflater up to HiltFragment. When
 * HiltFragment supplies the fragment component, it injects the fragment's members through
 * CategoriesFragmentInjector.
 */
package categories;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModel;
import androidx.viewbinding.ViewBinding;

import app.di.HiltFragment;
import dagger.hilt.internal.UnsafeCasts;

import kotlin.jvm.functions.Function3;

/**
 * The Hilt base of CategoriesFragment: HiltFragment's logic, injecting through CategoriesFragmentInjector.
 */
public abstract class HiltCategoriesFragment<V extends ViewModel, B extends ViewBinding> extends HiltFragment<V, B> {
  HiltCategoriesFragment(final Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends B> bindingInflater) {
    super(bindingInflater);
  }

  /**
   * The component must implement CategoriesFragmentInjector, or the cast throws
   * ClassCastException; unsafeCast only changes the static type of this.
   */
  @Override
  protected void injectMembers(Object fragmentComponent) {
    ((CategoriesFragmentInjector) fragmentComponent).inject(UnsafeCasts.<CategoriesFragment>unsafeCast(this));
  }
}
