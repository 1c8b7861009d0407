/*
 * A LinearLayout base for SubscriptionContentView that injects members while it is constructed.
 * The constructor calls inject, which lazily builds a ViewComponentManager without a lock and
 * casts its component to SubscriptionContentViewInjector.
 */
package telvanex.hd.wallpapers.presentation.subscribe;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltSubscriptionContentView extends LinearLayout implements GeneratedComponentManager<Object> {
  private ViewComponentManager componentManager;

  private boolean injected;

  public final ViewComponentManager getComponentManager() {
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  protected ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  protected void inject() {
    if (!injected) {
      // Set before the cast, so a failed injection is not retried by a later call.
      injected = true;
      ((SubscriptionContentViewInjector) generatedComponent()).inject(UnsafeCasts.<SubscriptionContentView>unsafeCast(this));
    }
  }

  HiltSubscriptionContentView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Runs before the subclass's field initializers, so a subclass field with an explicit
    // initializer would overwrite the injected value.
    inject();
  }
}
