/*
 * Returns WallpaperViewModelName's string; the null check always passes because that name is a
 * literal.
 */
package telvanex.hd.wallpapers.presentation.wallpaper;

import dagger.internal.Preconditions;

public final class WallpaperViewModelKeyProvider {
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(WallpaperViewModelName.wallpaperViewModelName());
  }
}
