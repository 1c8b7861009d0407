/*
 * Supplies the string key under which HomeViewModel is looked up in the view model map; it must
 * equal that class's name.
 */
package app.home;

/**
 * The view model map key of HomeViewModel: its fully qualified class name.
 */
public final class HomeViewModelKeyProvider {
  public static String provide() {
    return "telvanex.hd.wallpapers.presentation.home.HomeViewModel";
  }
}
