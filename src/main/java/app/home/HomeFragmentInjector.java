/*
 * The one inject call through which the fragment component fills in a HomeFragment's members.
 */
package app.home;

/**
 * HiltHomeFragment casts the fragment component to this type.
 */
public interface HomeFragmentInjector {
  void inject(HomeFragment homeFragment);
}
