package telvanex.hd.wallpapers.presentation.main;

import factory.ViewModelFactory;
import splash.SplashDependency;

public final class SplashActivityMembersInjector {
  /**
   * Each setter writes one field directly; the two setters can run in either order.
   */
  public static void injectSplashDependency(SplashActivity instance,
      SplashDependency splashDependency) {
    instance.splashDependency = splashDependency;
  }

  public static void injectViewModelFactory(SplashActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
