package telvanex.hd.wallpapers.presentation.main;

public interface SplashActivityInjector {
  /**
   * HiltSplashActivity.inject casts the result of e() to this type.
   */
  void inject(SplashActivity splashActivity);
}
