/*
 * An AppCompatImageView base for CustomFullImageView. Both constructors call inject right after
 * super, which lazily builds a ViewComponentManager without a lock and casts its component to
 * CustomFullImageViewInjector to inject once.
 */
package telvanex.hd.wallpapers.presentation.wallpaper;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltCustomFullImageView extends AppCompatImageView implements GeneratedComponentManager<Object> {
  private ViewComponentManager componentManager;

  private boolean injected;

  HiltCustomFullImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Runs before the subclass's field initializers, so a subclass field with an explicit
    // initializer would overwrite the injected value.
    inject();
  }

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
      ((CustomFullImageViewInjector) generatedComponent()).inject(UnsafeCasts.<CustomFullImageView>unsafeCast(this));
    }
  }

  HiltCustomFullImageView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    // Same order as the two-argument constructor; the injected flag keeps injection to one pass
    // per instance.
    inject();
  }
}
