/*
 * Same shape as the resolution base: the package-private constructor passes the binding inflater
 * up, and injectMembers casts the component to SettingsFragmentInjector and this object to
 * SettingsFragment, throwing ClassCastException if either is wrong.
 */
package settings;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModel;
import androidx.viewbinding.ViewBinding;

import app.di.HiltFragment;
import dagger.hilt.internal.UnsafeCasts;

import kotlin.jvm.functions.Function3;

/**
 * The Hilt base of SettingsFragment: HiltFragment's logic, injecting through SettingsFragmentInjector.
 */
public abstract class HiltSettingsFragment<V extends ViewModel, B extends ViewBinding> extends HiltFragment<V, B> {
  HiltSettingsFragment(final Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends B> bindingInflater) {
    super(bindingInflater);
  }

  @Override
  protected void injectMembers(Object fragmentComponent) {
    ((SettingsFragmentInjector) fragmentComponent).inject(UnsafeCasts.<SettingsFragment>unsafeCast(this));
  }
}
