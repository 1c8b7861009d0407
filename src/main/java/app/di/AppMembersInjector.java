/*
 * Writes injected dependencies straight into App's fields, one static method per field; the
 * AvailabilityCheck goes into googlePlayServicesAvailable.
 */
package app.di;

import app.ads.availability.AvailabilityCheck;
import openad.AppOpenAdManager;
import telvanex.hd.wallpapers.App;

public final class AppMembersInjector {
  public static void injectAppOpenAdManager(App instance, AppOpenAdManager appOpenAdManager) {
    instance.appOpenAdManager = appOpenAdManager;
  }

  public static void injectAvailabilityCheck(App instance, AvailabilityCheck availabilityCheck) {
    instance.googlePlayServicesAvailable = availabilityCheck;
  }
}
