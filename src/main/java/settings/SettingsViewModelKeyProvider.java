/*
 * Returns one constant string, so moving or renaming SettingsViewModel means changing it here too.
 */
package settings;

/**
 * The view model map key of SettingsViewModel: its fully qualified class name.
 */
public final class SettingsViewModelKeyProvider {
  public static String provide() {
    return "telvanex.hd.wallpapers.presentation.settings.SettingsViewModel";
  }
}
