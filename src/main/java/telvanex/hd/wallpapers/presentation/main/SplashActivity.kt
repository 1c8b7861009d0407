/*
 * A launcher step with no layout of its own: after super.onCreate it asks AppConfig to refresh,
 * starts MainActivity and finishes.
 */
package telvanex.hd.wallpapers.presentation.main

import android.content.Intent
import android.os.Bundle
import javax.inject.Inject
import purchase.AppConfig
import store.AppPreferences

/**
 * The launcher: brings the purchase state up to date, then opens the main activity.
 */
class SplashActivity : HiltSplashActivity() {

    @Inject
    lateinit var preferenceDataStore: AppPreferences

    @Inject
    lateinit var splashDependency: AppConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        splashDependency.refresh()
        startActivity(Intent(this, MainActivity::class.java))
        // Finishing takes the splash off the back stack, so it is not returned to.
        finish()
    }
}
