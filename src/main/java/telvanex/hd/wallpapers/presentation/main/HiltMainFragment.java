package telvanex.hd.wallpapers.presentation.main;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import fragment.ComponentFragment;

public abstract class HiltMainFragment extends ComponentFragment implements oa.b_2 {
  private ContextWrapper contextWrapper;

  private boolean contextChecked;

  private volatile la.f_2 componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   * Builds the wrapper only once; contextChecked keeps the ha.a_2.a result from that first call.
   */
  private void ensureContext() {
    if (contextWrapper == null) {
      contextWrapper = la.f_2.b(super.D(), this);
      contextChecked = ha.a_2.a(super.D());
    }
  }

  @Override
  public void A0(Context context) {
    super.A0(context);
    ensureContext();
    // Both attach overrides call inject; the injected flag turns the second call into a no-op.
    inject();
  }

  // Hands out the wrapped context instead of the raw one once attached.
  @Override
  public Context D() {
    // Returns null while super.D() is null and contextChecked is false. Once contextChecked is
    // true, the wrapper is returned even if super.D() is null.
    if (super.D() == null && !contextChecked) {
      return null;
    } else {
      ensureContext();
      return contextWrapper;
    }
  }

  @Override
  public LayoutInflater M0(Bundle bundle) {
    LayoutInflater inflater = super.M0(bundle);
    // Returns a copy bound to the context from la.f_2.c and leaves the inflater from super
    // unchanged.
    return inflater.cloneInContext(la.f_2.c(inflater, this));
  }

  /**
   * Double-checked locking on a volatile field, so at most one manager is created across threads.
   */
  public final la.f_2 getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected la.f_2 createComponentManager() {
    return new la.f_2(this);
  }

  @Override
  public final Object e() {
    return getComponentManager().e();
  }

  protected void inject() {
    if (!injected) {
      // Set before the call, so an injection that throws is not retried.
      injected = true;
      ((MainFragmentInjector) e()).inject((MainFragment) oa.d_2.a(this));
    }
  }

  @Override
  public void z0(Activity activity) {
    super.z0(activity);
    ContextWrapper wrappedActivity = contextWrapper;
    // Read before ensureContext. On the first attach no wrapper exists yet, so the condition
    // holds; on later attaches the wrapper must unwrap to this same activity.
    oa.c_2.c(wrappedActivity == null || la.f_2.d(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    inject();
  }

  HiltMainFragment() {}

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ka.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }
}
