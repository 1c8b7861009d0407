/*
 * Wires a bottom-sheet fragment into the Hilt graph. The fragment component is built lazily, the
 * subclass is injected on its first attach, and the host context is wrapped so that lookups made
 * through it reach this fragment. Default view model creation is routed through Hilt, and
 * subclasses supply the binding inflater and injectMembers.
 */
package app.di;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import kotlin.jvm.functions.Function3;

import telvanex.hd.wallpapers.presentation.base.BaseBottomSheetFragment;

/**
 * HiltFragment's logic over BaseBottomSheetFragment, for the bottom-sheet screens.
 */
public abstract class HiltBottomSheetFragment<B extends ViewBinding> extends BaseBottomSheetFragment<B> implements GeneratedComponentManager<Object> {
  /**
   * volatile lets the unlocked read in getComponentManager see a manager that another thread has
   * fully built.
   */
  private volatile FragmentComponentManager componentManager;

  /**
   * Built on the first attach from the host context and never reset, so it keeps wrapping that
   * first context.
   */
  private ContextWrapper contextWrapper;

  /**
   * Read together with the wrapper; it decides what getContext returns once super has no context.
   */
  private boolean disableGetContextFix;

  private final Object componentLock = new Object();

  /**
   * Never reset, so a fragment that is attached again keeps its first injection.
   */
  private boolean injected = false;

  /**
   * bindingInflater has the shape of the three-argument inflate that ViewBindings writes for
   * layouts whose root is not a merge.
   */
  protected HiltBottomSheetFragment(final Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends B> bindingInflater) {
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
    // When super.onAttach(context) reaches onAttach(Activity), both overrides run for one attach,
    // and the guards in ensureContext and inject make the second pass a no-op.
    ensureContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The wrapper is kept from the first attach, so attaching to a different activity fails this
    // check.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    inject();
  }

  @Override
  public Context getContext() {
    // A null context from super means the fragment is not attached; null is returned unless the
    // flag disables the fix, in which case the existing wrapper is returned.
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
    // Views inflated by this fragment receive a context that carries the fragment, so Hilt views
    // among them can reach the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final FragmentComponentManager getComponentManager() {
    // The lock is taken only while the manager is still null, and the second check stops two
    // threads from each creating one.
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
    // Hilt's factory serves the view models of the graph and hands any others to the default
    // factory of super.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
