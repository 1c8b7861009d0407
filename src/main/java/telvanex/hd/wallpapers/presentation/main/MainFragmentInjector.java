package telvanex.hd.wallpapers.presentation.main;

/**
 * HiltMainFragment.inject casts the result of generatedComponent() to this type.
 */
public interface MainFragmentInjector {
  void inject(MainFragment mainFragment);
}
