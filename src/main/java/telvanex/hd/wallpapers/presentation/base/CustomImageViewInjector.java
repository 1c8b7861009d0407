/*
 * Gives a view component a single method through which it fills a CustomImageView's injected
 * members.
 */
package telvanex.hd.wallpapers.presentation.base;

/**
 * HiltCustomImageView casts the view component to this type.
 */
public interface CustomImageViewInjector {
  void inject(CustomImageView customImageView);
}
