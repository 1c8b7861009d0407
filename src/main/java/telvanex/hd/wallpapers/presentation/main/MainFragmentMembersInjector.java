package telvanex.hd.wallpapers.presentation.main;

import factory.ViewModelFactory;

public final class MainFragmentMembersInjector {
  /**
   * Writes the field directly, so it must stay visible from this package.
   */
  public static void injectViewModelFactory(MainFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
