package telvanex.hd.wallpapers.presentation.main;

import store.AppPreferences;

public final class MainFragmentMembersInjector {
  /**
   * Writes the field directly, so it must stay visible from this package.
   */
  public static void injectViewModelFactory(MainFragment instance,
      AppPreferences viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
