/*
 * Ties MainFragment to a Hilt fragment component. On attach it builds a context wrapper, then
 * casts the component to MainFragmentInjector and injects members once. After that, getContext and
 * onGetLayoutInflater hand out wrapper contexts instead of the raw host context. The component
 * manager is created lazily behind a lock, and the default ViewModel factory goes through
 * DefaultViewModelFactories.
 */
package telvanex.hd.wallpapers.presentation.main;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import fragment.ComponentFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltMainFragment extends ComponentFragment implements GeneratedComponentManager<Object> {
  private ContextWrapper contextWrapper;

  private boolean disableGetContextFix;

  /**
   * Volatile so that the double-checked creation in getComponentManager publishes a fully built
   * manager to other threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Set before the inject call, so members are injected at most once even if both onAttach
   * overloads run.
   */
  private boolean injected = false;

  /**
   * Builds the wrapper only once; disableGetContextFix keeps the isFragmentGetContextFixDisabled result from that first call.
   */
  private void ensureContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The wrapper is built before injection, so getContext already returns it while members are
    // being injected.
    ensureContext();
    inject();
  }

  // Hands out the wrapped context instead of the raw one once attached.
  @Override
  public Context getContext() {
    // Returns null while super.getContext() is null and disableGetContextFix is false. Once disableGetContextFix is
    // true, the wrapper is returned even if super.getContext() is null.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    } else {
      ensureContext();
      return contextWrapper;
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    // Each call wraps the inflater afresh instead of reusing the contextWrapper field.
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // Returns a copy bound to the context from createContextWrapper and leaves the inflater from super
    // unchanged.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Rechecked under the lock, so a thread that waited on it does not create a second
        // manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  protected void inject() {
    if (!injected) {
      // Set before the cast. If the component does not implement MainFragmentInjector, a
      // ClassCastException is thrown and no later call retries.
      injected = true;
      ((MainFragmentInjector) generatedComponent()).inject(UnsafeCasts.<MainFragment>unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The wrapper from the first attach is kept, so attaching to another activity throws
    // IllegalStateException here instead of keeping a wrapper for the old one.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    inject();
  }

  /**
   * Package-private, so only classes in this package can extend it.
   */
  HiltMainFragment() {}

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The factory from super is handed to DefaultViewModelFactories, and ViewModelProvider uses
    // the result when no factory is passed.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
