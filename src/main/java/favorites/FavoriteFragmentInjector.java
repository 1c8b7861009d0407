/*
 * The one inject call through which the fragment component fills in a FavoriteFragment's members.
 */
package favorites;

/**
 * HiltFavoriteFragment casts the fragment component to this type.
 */
public interface FavoriteFragmentInjector {
  void inject(FavoriteFragment favoriteFragment);
}
