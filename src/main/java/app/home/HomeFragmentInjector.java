package app.home;

/**
 * BaseBindingFragment casts the fragment component to this type.
 */
public interface HomeFragmentInjector {
  void inject(HomeFragment homeFragment);
}
