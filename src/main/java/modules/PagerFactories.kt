/*
 * Builds a DownloadCommunication and a WorkManagerScheduler bound to the given Context. Each call
 * makes a new object, so sharing one depends on the graph.
 */
package modules

import android.content.Context
import telvanex.hd.wallpapers.data.workers.WallpaperWorkScheduler
import telvanex.hd.wallpapers.presentation.wallpaper.DownloadCommunication

object ProvideDownloadCommunicationFactory {
    @JvmStatic
    fun provide(module: AppComponentsModule): DownloadCommunication = DownloadCommunication()
}

object ProvideWallpaperWorkSchedulerFactory {
    @JvmStatic
    fun provide(module: AppComponentsModule, context: Context): WallpaperWorkScheduler =
        WallpaperWorkScheduler.WorkManagerScheduler(context)
}
