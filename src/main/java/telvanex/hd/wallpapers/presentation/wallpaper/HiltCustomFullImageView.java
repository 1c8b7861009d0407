package telvanex.hd.wallpapers.presentation.wallpaper;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public abstract class HiltCustomFullImageView extends AppCompatImageView implements oa.b_2 {
  private la.g_2 componentManager;

  private boolean injected;

  /**
   * Neither constructor calls the other, so exactly one inject call runs per instance.
   */
  HiltCustomFullImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Runs during construction. Subclass field initializers run afterwards and would overwrite
    // injected values.
    inject();
  }

  /**
   * Created on first use with no locking, unlike the fragment managers.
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
      ((CustomFullImageViewInjector) e()).inject((CustomFullImageView) oa.d_2.a(this));
    }
  }

  HiltCustomFullImageView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    // Same ordering as the two-argument constructor: subclass field initializers run after this.
    inject();
  }
}
