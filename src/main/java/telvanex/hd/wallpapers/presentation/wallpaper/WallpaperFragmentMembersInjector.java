package telvanex.hd.wallpapers.presentation.wallpaper;

import ads.BannerAd;
import factory.ViewModelFactory;
import interstitial.InterstitialAd;

/**
 * Each static setter writes one WallpaperFragment field directly, so those fields must stay
 * visible from this package. The setters do not depend on one another.
 */
public final class WallpaperFragmentMembersInjector {
  public static void injectAdBanner(WallpaperFragment instance, BannerAd adBanner) {
    instance.adBanner = adBanner;
  }

  public static void injectAdInterstitial(WallpaperFragment instance,
      InterstitialAd adInterstitial) {
    instance.adInterstitial = adInterstitial;
  }

  public static void injectViewModelFactory(WallpaperFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.preferenceDataStore = viewModelFactory;
  }
}
