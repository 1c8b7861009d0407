/*
 * A static setter that writes an AppPreferences into MainFragment's preferenceDataStore field,
 * with no null check.
 */
package telvanex.hd.wallpapers.presentation.main;

import store.AppPreferences;

public final class MainFragmentMembersInjector {
  public static void injectPreferenceDataStore(MainFragment instance,
      AppPreferences preferenceDataStore) {
    instance.preferenceDataStore = preferenceDataStore;
  }
}
