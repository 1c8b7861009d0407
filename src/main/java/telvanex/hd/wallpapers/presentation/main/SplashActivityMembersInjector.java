/*
 * Static setters, one per field, that store an AppConfig and an AppPreferences into a
 * SplashActivity. Neither checks for null, and they do not depend on call order.
 */
package telvanex.hd.wallpapers.presentation.main;

import store.AppPreferences;
import purchase.AppConfig;

public final class SplashActivityMembersInjector {
  public static void injectSplashDependency(SplashActivity instance,
      AppConfig splashDependency) {
    instance.splashDependency = splashDependency;
  }

  public static void injectPreferenceDataStore(SplashActivity instance,
      AppPreferences preferenceDataStore) {
    instance.preferenceDataStore = preferenceDataStore;
  }
}
