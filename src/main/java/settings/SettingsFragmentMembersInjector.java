package settings;

import store.AppPreferences;

public final class SettingsFragmentMembersInjector {
  public static void injectViewModelFactory(SettingsFragment instance,
      AppPreferences viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
