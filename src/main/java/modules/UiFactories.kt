/*
 * Builds the display, resource and colour helpers. DisplayProvider reads CacheDataSource, and the
 * ScreenSizeInterceptor used by HttpConnection reads DisplayProvider, so the preference chain is
 * built before the network stack.
 */
package modules

import android.content.Context
import app.color.ColorSelectListener
import app.di.DisplayProvider
import app.di.ResourceProvider
import config.CacheDataSource

object ProvideDisplayProviderFactory {
    @JvmStatic
    fun provide(module: AppComponentsModule, context: Context, cacheDataSource: CacheDataSource): DisplayProvider =
        DisplayProvider(context, cacheDataSource)
}

object ProvideResourceProviderFactory {
    @JvmStatic
    fun provide(module: AppComponentsModule, context: Context): ResourceProvider = ResourceProvider(context)
}

object ProvideColorSelectListenerFactory {
    @JvmStatic
    fun provide(module: AppComponentsModule): ColorSelectListener = ColorSelectListener.BusColorSelectListener()
}
