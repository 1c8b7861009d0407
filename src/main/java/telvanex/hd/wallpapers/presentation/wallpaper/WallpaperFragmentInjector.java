package telvanex.hd.wallpapers.presentation.wallpaper;

public interface WallpaperFragmentInjector {
  /**
   * HiltWallpaperFragment.inject casts the result of generatedComponent() to this type.
   */
  void inject(WallpaperFragment wallpaperFragment);
}
