/*
 * The one inject call through which the fragment component fills in a SearchFragment's members.
 */
package app.search;

/**
 * HiltSearchFragment casts the fragment component to this type.
 */
public interface SearchFragmentInjector {
  void inject(SearchFragment searchFragment);
}
