/*
 * Supplies the string key under which CategoriesViewModel is looked up in the view model map; it
 * must equal that class's name.
 */
package categories;

/**
 * The view model map key of CategoriesViewModel: its fully qualified class name.
 */
public final class CategoriesViewModelKeyProvider {
  public static String provide() {
    return "telvanex.hd.wallpapers.presentation.categories.CategoriesViewModel";
  }
}
