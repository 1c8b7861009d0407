/*
 * Wires Hilt injection into MainActivity. The constructor registers a listener that injects when
 * the context becomes available. inject reaches generatedComponent, which builds the component
 * manager on first demand and reuses it afterwards. The default ViewModel factory is wrapped so
 * that view models can be built from the activity's component.
 */
package telvanex.hd.wallpapers.presentation.main;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import telvanex.hd.wallpapers.presentation.base.BaseBindingActivity;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import kotlin.jvm.functions.Function1;

public abstract class HiltMainActivity<B extends ViewBinding> extends BaseBindingActivity<B> implements GeneratedComponentManager<Object> {
  /**
   * Stays null until getComponentManager first runs; it is assigned only there and only once.
   */
  private volatile ActivityComponentManager componentManager;

  /**
   * A private lock object, so no outside code can synchronize on it and block creation of the
   * manager.
   */
  private final Object componentLock = new Object();

  /**
   * Read and written only by inject, without the lock.
   */
  private boolean injected = false;

  /**
   * Registering the listener in the constructor puts it in place before any context callback can
   * fire.
   */
  HiltMainActivity(Function1<? super LayoutInflater, ? extends B> bindingInflater) {
    super(bindingInflater);
    registerInjectListener();
  }

  // Members are injected as soon as the activity has a context.
  private void registerInjectListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * Double-checked locking. The volatile field lets the unlocked read see a fully built manager,
   * and the check under the lock stops two threads from each creating one.
   */
  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * An overridable factory for the manager; getComponentManager calls it at most once per
   * instance.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Runs at most once per instance; later listener calls do nothing.
   */
  protected void inject() {
    if (!injected) {
      // The flag is set before the call, so an injection that throws is not retried.
      injected = true;
      ((MainActivityInjector) generatedComponent()).inject(UnsafeCasts.<MainActivity>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    // Every call goes through the single lazily created manager.
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's activity factory wraps the superclass factory and keeps it as its delegate, so the
    // view model obtained by viewModels() in MainActivity comes through it.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
