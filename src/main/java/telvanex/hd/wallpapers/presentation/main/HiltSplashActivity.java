package telvanex.hd.wallpapers.presentation.main;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

public abstract class HiltSplashActivity extends androidx.appcompat.app.c_2 implements oa.b_2 {
  private volatile la.a_2 componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  // Members are injected as soon as the activity has a context.
  private void registerInjectListener() {
    D(new d.b_2() {
      @Override
      public void a(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object e() {
    return getComponentManager().e();
  }

  /**
   * Double-checked locking: the volatile read skips the lock once the manager is set.
   */
  public final la.a_2 getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected la.a_2 createComponentManager() {
    return new la.a_2(this);
  }

  /**
   * At most once per instance; the flag is set before injecting, so a failed injection is not
   * retried.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SplashActivityInjector) e()).inject((SplashActivity) oa.d_2.a(this));
    }
  }

  HiltSplashActivity() {
    // Registered in the constructor so the listener exists before any context callback.
    registerInjectListener();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ka.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }
}
