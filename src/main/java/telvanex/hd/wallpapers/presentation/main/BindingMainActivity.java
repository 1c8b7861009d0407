package telvanex.hd.wallpapers.presentation.main;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import telvanex.hd.wallpapers.presentation.base.BaseBindingActivity;

public abstract class BindingMainActivity<B extends t1.a_2> extends BaseBindingActivity<B> implements oa.b_2 {
  private volatile la.a_2 componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   * Registering the listener in the constructor puts it in place before any context callback can
   * fire.
   */
  BindingMainActivity(db.l_2<? super LayoutInflater, ? extends B> bindingInflater) {
    super(bindingInflater);
    registerInjectListener();
  }

  // Members are injected as soon as the activity has a context.
  private void registerInjectListener() {
    D(new d.b_2() {
      @Override
      public void a(Context context) {
        inject();
      }
    });
  }

  /**
   * Double-checked locking. The volatile field lets the unlocked read see a fully built manager,
   * and the check under the lock stops two threads from each creating one.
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
   * Runs at most once per instance; later listener calls do nothing.
   */
  protected void inject() {
    if (!injected) {
      // The flag is set before the call, so an injection that throws is not retried.
      injected = true;
      ((MainActivityInjector) e()).inject((MainActivity) oa.d_2.a(this));
    }
  }

  @Override
  public final Object e() {
    // Every call goes through the single lazily created manager.
    return getComponentManager().e();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ka.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }
}
