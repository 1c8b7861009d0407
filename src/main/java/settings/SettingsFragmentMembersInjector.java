/*
 * Writes a supplied AppPreferences into SettingsFragment's field, which is reachable here because
 * a public lateinit property exposes its backing field.
 */
package settings;

import store.AppPreferences;

public final class SettingsFragmentMembersInjector {
  public static void injectPreferenceDataStore(SettingsFragment instance,
      AppPreferences preferenceDataStore) {
    instance.preferenceDataStore = preferenceDataStore;
  }
}
