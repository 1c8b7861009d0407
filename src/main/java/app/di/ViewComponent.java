package app.di;

import dagger.hilt.internal.GeneratedComponent;

import telvanex.hd.wallpapers.presentation.base.CustomImageViewInjector;
import telvanex.hd.wallpapers.presentation.base.CustomSmallImageViewInjector;
import telvanex.hd.wallpapers.presentation.subscribe.SubscriptionContentViewInjector;
import telvanex.hd.wallpapers.presentation.wallpaper.CustomFullImageViewInjector;

/**
 * One per Hilt view: injects the views of the graph.
 */
public abstract class ViewComponent
    implements dagger.hilt.android.components.ViewComponent, GeneratedComponent,
    CustomSmallImageViewInjector, CustomFullImageViewInjector, SubscriptionContentViewInjector,
    CustomImageViewInjector {
}
