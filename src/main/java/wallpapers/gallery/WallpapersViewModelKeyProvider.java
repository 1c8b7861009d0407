/*
 * The compiler does not check this string, so moving or renaming WallpapersViewModel means editing
 * it by hand.
 */
package wallpapers.gallery;

/**
 * The view model map key of WallpapersViewModel: its fully qualified class name.
 */
public final class WallpapersViewModelKeyProvider {
  public static String provide() {
    return "telvanex.hd.wallpapers.presentation.wallpapers.WallpapersViewModel";
  }
}
