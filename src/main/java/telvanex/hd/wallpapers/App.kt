/*
 * Sets the app's chosen locale on its context and resources, and keeps it when the configuration
 * changes. It also builds the global Router and exposes it and the app through the companion.
 * Finally, it starts ads.
 */
package telvanex.hd.wallpapers

import android.content.ComponentCallbacks2
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import androidx.work.Configuration as WorkConfiguration
import com.bumptech.glide.Glide
import com.google.android.gms.ads.MobileAds
import javax.inject.Inject
import app.di.BaseApplication
import app.ads.availability.AvailabilityCheck
import openad.AppOpenAdManager
import locale.LocaleDelegate
import locale.LocaleHelper
import navigation.Router
import navigation.LogReducer
import navigation.AppReducer
import navigation.MultiReducer

class App : BaseApplication(), WorkConfiguration.Provider {

    @Inject
    lateinit var appOpenAdManager: AppOpenAdManager

    @Inject
    lateinit var googlePlayServicesAvailable: AvailabilityCheck
    private val localeDelegate = LocaleDelegate(this)

    override fun attachBaseContext(base: Context) {
        localeDelegate.attach(base, LocaleHelper.getLocale(base))
        super.attachBaseContext(base)
    }

    override fun getResources(): Resources {
        return localeDelegate.wrapResources(this, super.getResources())
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        localeDelegate.applyLocale(this)
    }

    override fun onCreate() {
        // These are set before super.onCreate(), so companion accessors work from then on.
        instance = this
        modo = Router(
            LogReducer(AppReducer(this, MultiReducer()))
        )
        super.onCreate()

        // Mobile ads are set up only when the availability check passes, but loadAd() is called
        // either way.
        if (googlePlayServicesAvailable.isAvailable) {
            MobileAds.initialize(this)
        }
        appOpenAdManager.loadAd()
    }

    // WorkManager starts on first use with this configuration.
    override val workManagerConfiguration: WorkConfiguration
        get() = WorkConfiguration.Builder().build()

    override fun onTrimMemory(level: Int) {
        // Glide always trims at the moderate level, whatever level the system passes.
        Glide.get(applicationContext).onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_MODERATE)
        super.onTrimMemory(level)
    }

    companion object {
        lateinit var modo: Router
            private set

        lateinit var instance: App
            private set

        /**
         * The property and router() both return modo and throw
         * UninitializedPropertyAccessException if read before onCreate().
         */
        val router: Router get() = modo

        fun router(): Router = modo

        fun instance(): App = instance
    }
}
