package app.home;

import app.di.DisplayProvider;
import store.AppPreferences;

public final class HomeFragmentMembersInjector {
  public static void injectViewModelFactory(HomeFragment instance,
      AppPreferences viewModelFactory) {
    instance.preferenceDataStore = viewModelFactory;
  }

  public static void injectDisplayProvider(HomeFragment instance, DisplayProvider displayProvider) {
    instance.themeStore = displayProvider;
  }
}
