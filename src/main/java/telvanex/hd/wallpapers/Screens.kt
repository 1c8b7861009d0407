/*
 * Maps each destination to a navigation screen object. FragmentScreen and DialogScreen wrap a
 * lambda that builds a new fragment, ExternalScreen wraps one that builds an Intent, and
 * MultiScreen holds one back stack per tab together with an index of 0, the home tab's position,
 * and a factory for MainFragment. Each call builds a new screen object, and the lambdas run only
 * when the navigator uses them, so no fragment is created up front.
 */
package telvanex.hd.wallpapers

import android.content.Intent
import android.net.Uri
import app.home.HomeFragment
import app.search.SearchFragment
import categories.CategoriesFragment
import changer.ChangerFragment
import download.DownloadDialog
import favorites.FavoriteFragment
import feed.FeedFragment
import historyscreen.HistoryFragment
import info.InfoFragment
import language.LanguageFragment
import navigation.DialogScreen
import navigation.ExternalScreen
import navigation.FragmentScreen
import navigation.MultiScreen
import presentation.resolution.ResolutionFragment
import settings.SettingsFragment
import start.StartFragment
import telvanex.hd.wallpapers.presentation.main.MainFragment
import telvanex.hd.wallpapers.presentation.subscribe.SubscriptionFragment
import telvanex.hd.wallpapers.presentation.wallpaper.WallpaperFragment
import wallpapers.gallery.SimilarFragment

/**
 * Every screen of the app and the fragment that shows it.
 */
object Screens {

    fun Start() = FragmentScreen({ StartFragment() })

    /**
     * The tabs, each with its first screen: home, categories, feed, favourites, history, settings.
     */
    fun Main() = MultiScreen(
        listOf(
            listOf(FragmentScreen({ HomeFragment() })),
            listOf(FragmentScreen({ CategoriesFragment() })),
            listOf(FragmentScreen({ FeedFragment() })),
            listOf(FragmentScreen({ FavoriteFragment() })),
            listOf(FragmentScreen({ HistoryFragment() })),
            listOf(FragmentScreen({ SettingsFragment() })),
        ),
        0,
        { MainFragment() }
    )

    /**
     * Takes no arguments, so which wallpaper it shows is not decided here.
     */
    fun Wallpaper() = FragmentScreen({ WallpaperFragment.newInstance() })

    /**
     * The wallpapers of a filter, a colour or a tag, kept on the tab it is opened from.
     */
    fun Wallpapers(filter: Filter) = FragmentScreen({ FeedFragment.newInstance(filter) }, inTab = true)

    /**
     * Unlike Wallpapers it sets no inTab flag, so it gets FragmentScreen's default.
     */
    fun Similar(filter: Filter) = FragmentScreen({ SimilarFragment.newInstance(filter) })

    /**
     * Shown as a dialog; the id is captured by the lambda and passed to newInstance when the
     * dialog is built.
     */
    fun Info(id: Int) = DialogScreen { InfoFragment.newInstance(id) }

    /**
     * The apply dialog. It acts on the wallpaper the pager shows, whatever [id] is.
     */
    @Suppress("UNUSED_PARAMETER")
    fun Apply(id: Int) = DialogScreen { DownloadDialog() }

    fun Search() = FragmentScreen({ SearchFragment() })

    fun Subscription() = FragmentScreen({ SubscriptionFragment() })

    fun Changer() = FragmentScreen({ ChangerFragment() })

    fun Language() = FragmentScreen({ LanguageFragment() })

    fun Resolution() = FragmentScreen({ ResolutionFragment() })

    /**
     * The URL is parsed without any checking, and the system picks the app that handles
     * ACTION_VIEW for it.
     */
    fun Browser(url: String) = ExternalScreen { Intent(Intent.ACTION_VIEW, Uri.parse(url)) }
}
