package telvanex.hd.wallpapers.presentation.subscribe;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public abstract class HiltSubscriptionContentView extends LinearLayout implements oa.b_2 {
  private la.g_2 componentManager;

  private boolean injected;

  /**
   * Created on first use without a lock, unlike the fragment managers.
   */
  public final la.g_2 getComponentManager() {
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  protected la.g_2 createComponentManager() {
    return new la.g_2(this, false);
  }

  @Override
  public final Object e() {
    return getComponentManager().e();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((SubscriptionContentViewInjector) e()).inject((SubscriptionContentView) oa.d_2.a(this));
    }
  }

  HiltSubscriptionContentView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injects during construction. Java runs subclass field initializers after this constructor
    // returns, so they would overwrite injected values.
    inject();
  }
}
