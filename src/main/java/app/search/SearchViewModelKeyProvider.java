/*
 * Supplies the string key under which SearchViewModel is looked up in the view model map; it must
 * equal that class's name.
 */
package app.search;

/**
 * The view model map key of SearchViewModel: its fully qualified class name.
 */
public final class SearchViewModelKeyProvider {
  public static String provide() {
    return "telvanex.hd.wallpapers.presentation.search.SearchViewModel";
  }
}
