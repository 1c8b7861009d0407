/*
 * Builds the pager adapter from nested view holder factories. Each factory can hand view types it
 * does not handle to the factory it wraps, as the wallpaper factory does, with the fallback
 * factory innermost.
 */
package telvanex.hd.wallpapers.presentation.wallpaper

import app.ads.adapter.BannerViewHolderFactory
import carousel.GenericAdapter
import carousel.ViewHolderFactory
import telvanex.hd.wallpapers.presentation.base.BaseViewHolderFactory

class WallpaperPagerAdapter : GenericAdapter.DefaultGenericAdapter(
    BaseViewHolderFactory(
        ErrorViewHolderFactory(
            BannerViewHolderFactory(
                WallpaperViewHolderFactory(
                    RepeatButtonViewHolderFactory(
                        ViewHolderFactory.Fallback()
                    )
                )
            )
        )
    )
)
