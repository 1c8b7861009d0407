package app.di;

import app.home.HomeFragmentInjector;
import app.search.SearchFragmentInjector;
import categories.CategoriesFragmentInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import download.DownloadDialogInjector;
import favorites.FavoriteFragmentInjector;
import feed.FeedFragmentInjector;
import historyscreen.HistoryFragmentInjector;
import info.InfoFragmentInjector;
import language.LanguageFragmentInjector;
import presentation.resolution.ResolutionFragmentInjector;
import settings.SettingsFragmentInjector;
import start.StartFragmentInjector;
import telvanex.hd.wallpapers.presentation.main.MainFragmentInjector;
import telvanex.hd.wallpapers.presentation.subscribe.SubscriptionFragmentInjector;
import telvanex.hd.wallpapers.presentation.wallpaper.WallpaperFragmentInjector;
import wallpapers.gallery.SimilarFragmentInjector;
import wallpapers.gallery.WallpapersFragmentInjector;

/**
 * One per fragment: injects every fragment of the graph and hands out the activity's view model
 * factories.
 */
public abstract class FragmentComponent
    implements dagger.hilt.android.components.FragmentComponent, GeneratedComponent,
    DefaultViewModelFactories.FragmentEntryPoint,
    ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
    MainFragmentInjector, WallpaperFragmentInjector, SubscriptionFragmentInjector,
    FavoriteFragmentInjector, HistoryFragmentInjector, LanguageFragmentInjector,
    SimilarFragmentInjector, StartFragmentInjector, SearchFragmentInjector,
    CategoriesFragmentInjector, ResolutionFragmentInjector, DownloadDialogInjector,
    FeedFragmentInjector, HomeFragmentInjector, SettingsFragmentInjector,
    WallpapersFragmentInjector, InfoFragmentInjector {
}
