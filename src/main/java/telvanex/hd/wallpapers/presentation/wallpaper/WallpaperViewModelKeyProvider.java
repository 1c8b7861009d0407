package telvanex.hd.wallpapers.presentation.wallpaper;

public final class WallpaperViewModelKeyProvider implements qa.a_2 {
  public static String wallpaperViewModelKey() {
    // Depends only on the name literal, so editing that string changes the key.
    return pa.b_2.c(WallpaperViewModelName.wallpaperViewModelName());
  }
}
