/*
 * Gives a view component a single method through which it fills a CustomSmallImageView's injected
 * members.
 */
package telvanex.hd.wallpapers.presentation.base;

/**
 * HiltCustomSmallImageView casts the view component to this type.
 */
public interface CustomSmallImageViewInjector {
  void inject(CustomSmallImageView customSmallImageView);
}
