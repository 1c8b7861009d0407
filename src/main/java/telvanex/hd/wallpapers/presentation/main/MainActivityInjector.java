package telvanex.hd.wallpapers.presentation.main;

public interface MainActivityInjector {
  /**
   * HiltMainActivity.inject casts the result of generatedComponent() to this type.
   */
  void inject(MainActivity mainActivity);
}
