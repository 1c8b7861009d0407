/*
 * Gives a view component a single method through which it fills a CustomFullImageView's injected
 * members.
 */
package telvanex.hd.wallpapers.presentation.wallpaper;

/**
 * HiltCustomFullImageView casts the view component to this type.
 */
public interface CustomFullImageViewInjector {
  void inject(CustomFullImageView customFullImageView);
}
