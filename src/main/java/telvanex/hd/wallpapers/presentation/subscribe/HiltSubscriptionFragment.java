package telvanex.hd.wallpapers.presentation.subscribe;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import telvanex.hd.wallpapers.presentation.base.BaseFragment;

public abstract class HiltSubscriptionFragment<V extends ViewModel, B extends t1.a_2> extends BaseFragment<V, B> implements oa.b_2 {
  /**
   * Volatile, for the double-checked locking in getComponentManager.
   */
  private volatile la.f_2 componentManager;

  private ContextWrapper contextWrapper;

  private boolean contextChecked;

  private final Object componentLock = new Object();

  private boolean injected = false;

  HiltSubscriptionFragment(final db.q_2<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends B> bindingInflater) {
    super(bindingInflater);
  }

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
    // Both attach overrides call inject; the injected flag makes the second call do nothing.
    inject();
  }

  // Hands out the wrapped context instead of the raw one once attached.
  @Override
  public Context D() {
    // Null while super.D() is null and contextChecked is false. Once contextChecked is true, the
    // wrapper is returned even after super.D() becomes null.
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
    // Returns a copy bound to the context from la.f_2.c; the inflater from super stays unchanged.
    return inflater.cloneInContext(la.f_2.c(inflater, this));
  }

  /**
   * The unlocked check skips locking once set; the locked recheck stops a second manager from
   * being created.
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
    // Set before injecting, so an injection that throws is not retried.
    if (!injected) {
      injected = true;
      ((SubscriptionFragmentInjector) e()).inject((SubscriptionFragment) oa.d_2.a(this));
    }
  }

  @Override
  public void z0(Activity activity) {
    super.z0(activity);
    ContextWrapper wrappedActivity = contextWrapper;
    // Must be read before ensureContext. On the first attach no wrapper exists and the condition
    // holds; later attaches must unwrap to this activity.
    oa.c_2.c(wrappedActivity == null || la.f_2.d(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    inject();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ka.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }
}
