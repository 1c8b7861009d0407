/*
 * Static setters that write a HomeFragment's injected fields directly, one per dependency, so
 * those fields must stay visible to this package.
 */
package app.home;

import app.di.DisplayProvider;
import store.AppPreferences;

public final class HomeFragmentMembersInjector {
  public static void injectPreferenceDataStore(HomeFragment instance,
      AppPreferences preferenceDataStore) {
    instance.preferenceDataStore = preferenceDataStore;
  }

  public static void injectDisplayProvider(HomeFragment instance, DisplayProvider displayProvider) {
    instance.displayProvider = displayProvider;
  }
}
