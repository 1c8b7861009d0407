/*
 * Static setters that each store one dependency into a WallpaperFragment field: a BannerAd, an
 * ActivityDependency and an AppPreferences. They are independent of one another, so call order
 * does not matter, and none checks for null.
 */
package telvanex.hd.wallpapers.presentation.wallpaper;

import ads.BannerAd;
import store.AppPreferences;
import activityscope.ActivityDependency;

public final class WallpaperFragmentMembersInjector {
  public static void injectAdBanner(WallpaperFragment instance, BannerAd adBanner) {
    instance.adBanner = adBanner;
  }

  public static void injectAdInterstitial(WallpaperFragment instance,
      ActivityDependency adInterstitial) {
    instance.adInterstitial = adInterstitial;
  }

  public static void injectPreferenceDataStore(WallpaperFragment instance,
      AppPreferences preferenceDataStore) {
    instance.preferenceDataStore = preferenceDataStore;
  }
}
