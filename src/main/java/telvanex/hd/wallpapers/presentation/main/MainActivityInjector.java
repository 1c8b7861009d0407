package telvanex.hd.wallpapers.presentation.main;

public interface MainActivityInjector {
  /**
   * BindingMainActivity.inject casts the result of e() to this type.
   */
  void inject(MainActivity mainActivity);
}
