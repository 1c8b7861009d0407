/*
 * Assigns the given DisplayProvider straight to a CustomImageView's displayProvider field, so that
 * field must be reachable from this package.
 */
package telvanex.hd.wallpapers.presentation.base;

import app.di.DisplayProvider;

public final class CustomImageViewMembersInjector {
  public static void injectDisplayProvider(CustomImageView instance, DisplayProvider displayProvider) {
    instance.displayProvider = displayProvider;
  }
}
