/*
 * A static setter that writes the dialog's DisplayProvider field directly, so that field must stay
 * visible to this package.
 */
package download;

import app.di.DisplayProvider;

public final class DownloadDialogMembersInjector {
  public static void injectDisplayProvider(DownloadDialog instance, DisplayProvider displayProvider) {
    instance.displayProvider = displayProvider;
  }
}
