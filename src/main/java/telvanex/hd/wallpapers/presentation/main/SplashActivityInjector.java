package telvanex.hd.wallpapers.presentation.main;

public interface SplashActivityInjector {
  /**
   * HiltSplashActivity.inject casts the result of generatedComponent() to this type.
   */
  void inject(SplashActivity splashActivity);
}
