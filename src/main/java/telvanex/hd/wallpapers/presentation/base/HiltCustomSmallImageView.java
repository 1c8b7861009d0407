/*
 * Supplies CustomSmallImageView's injection step to HiltImageView: the component the base hands
 * over is cast to CustomSmallImageViewInjector, and that injector receives this view.
 */
package telvanex.hd.wallpapers.presentation.base;

import android.content.Context;
import android.util.AttributeSet;

import app.di.HiltImageView;
import dagger.hilt.internal.UnsafeCasts;

/**
 * The Hilt base of CustomSmallImageView: HiltImageView's logic, injecting through CustomSmallImageViewInjector.
 */
public abstract class HiltCustomSmallImageView extends HiltImageView {
  /**
   * The constructor is package-private, so only classes in this package can extend this class
   * directly.
   */
  HiltCustomSmallImageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * The component must implement CustomSmallImageViewInjector and this view must really be a
   * CustomSmallImageView; otherwise a cast throws ClassCastException.
   */
  @Override
  protected void injectMembers(Object viewComponent) {
    ((CustomSmallImageViewInjector) viewComponent).inject(UnsafeCasts.<CustomSmallImageView>unsafeCast(this));
  }
}
