/*
 * The fragment component implements this, and one call fills a SettingsFragment's injected
 * members.
 */
package settings;

/**
 * HiltSettingsFragment casts the fragment component to this type.
 */
public interface SettingsFragmentInjector {
  void inject(SettingsFragment settingsFragment);
}
