/*
 * The one method a fragment component must offer for WallpapersFragment to be injected.
 */
package wallpapers.gallery;

/**
 * HiltWallpapersFragment casts the fragment component to this type.
 */
public interface WallpapersFragmentInjector {
  void inject(WallpapersFragment wallpapersFragment);
}
