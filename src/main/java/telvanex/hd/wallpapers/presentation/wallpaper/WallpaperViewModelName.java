/*
 * Returns the package-qualified name of WallpaperViewModel as a constant string.
 */
package telvanex.hd.wallpapers.presentation.wallpaper;

public final class WallpaperViewModelName {
  public static String wallpaperViewModelName() {
    return "telvanex.hd.wallpapers.presentation.wallpaper.WallpaperViewModel";
  }
}
