/*
 * Assigns the given DisplayProvider straight to a CustomSmallImageView's displayProvider field, so
 * that field must be reachable from this package.
 */
package telvanex.hd.wallpapers.presentation.base;

import app.di.DisplayProvider;

public final class CustomSmallImageViewMembersInjector {
  public static void injectDisplayProvider(CustomSmallImageView instance, DisplayProvider displayProvider) {
    instance.displayProvider = displayProvider;
  }
}
