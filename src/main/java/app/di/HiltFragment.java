/*
 * Attaches a fragment that has a view model and a binding to the Hilt graph. On attach the host
 * context is wrapped and the subclass is injected once through injectMembers. getContext and
 * onGetLayoutInflater then hand out that wrapped context, and the component manager is created
 * lazily under a lock.
 */
package app.di;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import kotlin.jvm.functions.Function3;

import telvanex.hd.wallpapers.presentation.base.BaseFragment;

/**
 * The Hilt fragment logic (component manager, wrapped context, injection on attach, view models
 * from the graph) shared by every fragment over BaseFragment. Each screen's named base is a thin
 * subclass that only casts to its injector, as the generated Hilt_ classes would.
 */
public abstract class HiltFragment<V extends ViewModel, B extends ViewBinding> extends BaseFragment<V, B> implements GeneratedComponentManager<Object> {
  /**
   * The unlocked null check in getComponentManager relies on volatile to see a manager completely
   * constructed by another thread.
   */
  private volatile FragmentComponentManager componentManager;

  /**
   * Set on the first attach only and never cleared, so it always wraps the first host context.
   */
  private ContextWrapper contextWrapper;

  /**
   * Captured with the wrapper and consulted by getContext whenever super reports no context.
   */
  private boolean disableGetContextFix;

  private final Object componentLock = new Object();

  /**
   * Guards injectMembers, so the members are injected once per fragment instance even across
   * repeated attaches.
   */
  private boolean injected = false;

  /**
   * The inflater goes unchanged to BaseFragment; its shape matches the three-argument inflate that
   * ViewBindings generates for layouts whose root is not a merge.
   */
  protected HiltFragment(final Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends B> bindingInflater) {
    super(bindingInflater);
  }

  /**
   * Casts the fragment component to the subclass's injector interface and injects the subclass.
   */
  protected abstract void injectMembers(Object fragmentComponent);

  private void ensureContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Both overrides can run for a single attach, since super.onAttach(context) may call
    // onAttach(Activity); the guards turn the repeat into a no-op.
    ensureContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A fragment re-attached to a new activity would still hold a wrapper over the old one, so
    // that case fails here.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    inject();
  }

  @Override
  public Context getContext() {
    // A detached fragment returns null, unless the flag turns the fix off, in which case the
    // previously built wrapper is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    } else {
      ensureContext();
      return contextWrapper;
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // The cloned inflater carries the fragment's context wrapper, so Hilt views inflated here can
    // locate the fragment component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking: the second check inside the lock stops two threads from both
    // building a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  private void inject() {
    if (!injected) {
      injected = true;
      injectMembers(generatedComponent());
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // View models that the graph provides come from Hilt; all others fall through to the default
    // factory of super.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
