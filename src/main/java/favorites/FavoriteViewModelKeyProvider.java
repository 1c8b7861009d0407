/*
 * Supplies the string key under which FavoriteViewModel is looked up in the view model map; it
 * must equal that class's name.
 */
package favorites;

/**
 * The view model map key of FavoriteViewModel: its fully qualified class name.
 */
public final class FavoriteViewModelKeyProvider {
  public static String provide() {
    return "telvanex.hd.wallpapers.presentation.favorite.FavoriteViewModel";
  }
}
