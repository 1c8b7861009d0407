/*
 * Supplies CustomImageView's injection step to HiltImageView: the component the base hands over is
 * cast to CustomImageViewInjector, and that injector receives this view.
 */
package telvanex.hd.wallpapers.presentation.base;

import android.content.Context;
import android.util.AttributeSet;

import app.di.HiltImageView;
import dagger.hilt.internal.UnsafeCasts;

/**
 * The Hilt base of CustomImageView: HiltImageView's logic, injecting through CustomImageViewInjector.
 */
public abstract class HiltCustomImageView extends HiltImageView {
  /**
   * The constructor is package-private, so only classes in this package can extend this class
   * directly.
   */
  HiltCustomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * The component must implement CustomImageViewInjector and this view must really be a
   * CustomImageView; otherwise a cast throws ClassCastException.
   */
  @Override
  protected void injectMembers(Object viewComponent) {
    ((CustomImageViewInjector) viewComponent).inject(UnsafeCasts.<CustomImageView>unsafeCast(this));
  }
}
