/*
 * Owns the application component and injects App from onCreate. The component manager calls the
 * supplier to build the component, with this application as its context module.
 */
package app.di;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import telvanex.hd.wallpapers.App;

/**
 * The Hilt base of App: holds the app component, built once on first use, and injects App before
 * its onCreate body runs.
 */
public abstract class BaseApplication extends Application implements GeneratedComponentManager<Object> {
  /**
   * Set on the first inject call so that later calls, including any made by a subclass, inject
   * nothing more.
   */
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerAppComponent.builder().appModule(new ApplicationContextModule(BaseApplication.this)).build();
    }
  });

  public final ApplicationComponentManager getComponentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    // If App overrides onCreate, its fields are set only once that override calls super.onCreate,
    // so code placed before that call sees them unset.
    inject();
    super.onCreate();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((AppComponent) generatedComponent()).inject(UnsafeCasts.<App>unsafeCast(this));
    }
  }
}
