package wallpapers.gallery;

/**
 * BaseFragment2 casts the fragment component to this type.
 */
public interface WallpapersFragmentInjector {
  void inject(WallpapersFragment wallpapersFragment);
}
