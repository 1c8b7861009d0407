/*
 * Injects an image view from the Hilt graph as soon as it is constructed. The view component
 * manager is created on first use, and generatedComponent builds the view component through it,
 * which injectMembers then receives.
 */
package app.di;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The Hilt view logic shared by the image views the graph injects: the view component is built
 * from the host activity's, and the members are injected during construction, before any
 * subclass code runs.
 */
public abstract class HiltImageView extends AppCompatImageView implements GeneratedComponentManager<Object> {
  private ViewComponentManager componentManager;

  private boolean injected;

  protected HiltImageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // The subclass's field initializers run only after this constructor returns, so an injected
    // field that also has an initializer would lose its injected value.
    inject();
  }

  /**
   * Casts the view component to the subclass's injector interface and injects the subclass.
   */
  protected abstract void injectMembers(Object viewComponent);

  public final ViewComponentManager getComponentManager() {
    if (componentManager == null) {
      componentManager = new ViewComponentManager(this, false);
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  private void inject() {
    if (!injected) {
      injected = true;
      // The flag keeps a second call to inject from injecting the members again.
      injectMembers(generatedComponent());
    }
  }
}
