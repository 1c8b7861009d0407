/*
 * Gives WallpapersFragment its member injection. The fragment component handed to injectMembers is
 * cast to WallpapersFragmentInjector, and this fragment is cast unchecked to WallpapersFragment.
 * Both casts hold only when the component implements that interface and the subclass is
 * WallpapersFragment.
 */
package wallpapers.gallery;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModel;
import androidx.viewbinding.ViewBinding;

import app.di.HiltFragment;
import dagger.hilt.internal.UnsafeCasts;

import kotlin.jvm.functions.Function3;

/**
 * The Hilt base of WallpapersFragment: HiltFragment's logic, injecting through WallpapersFragmentInjector.
 */
public abstract class HiltWallpapersFragment<V extends ViewModel, B extends ViewBinding> extends HiltFragment<V, B> {
  /**
   * Package-private, so only classes in wallpapers.gallery can extend it. The binding inflater is
   * passed through unchanged.
   */
  HiltWallpapersFragment(final Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends B> bindingInflater) {
    super(bindingInflater);
  }

  @Override
  protected void injectMembers(Object fragmentComponent) {
    ((WallpapersFragmentInjector) fragmentComponent).inject(UnsafeCasts.<WallpapersFragment>unsafeCast(this));
  }
}
