/*
 * Base activity that inflates a view binding, keeps the activity's configuration, contexts and
 * resources in the language held by LocaleHelper, and passes in-app update events on to
 * subclasses. The locale helper is created lazily on first use, which is attachBaseContext, so it
 * exists before any context or resource lookup. onCreate registers the locale listener, inflates
 * the binding and builds the update manager last. The binding and the update calls work only after
 * onCreate has run, because both fields are lateinit.
 */
package telvanex.hd.wallpapers.presentation.base

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.InstallState
import locale.LocaleAware
import locale.LocaleHelper
import update.UpdateListener
import update.UpdateManager
import update.UpdateMode
import java.util.Locale

/**
 * bindingInflater is called once in onCreate with the activity's layoutInflater, and its result
 * becomes binding and the content view.
 */
abstract class BaseBindingActivity<B : ViewBinding>(
    private val bindingInflater: (LayoutInflater) -> B
) : AppCompatActivity(), LocaleAware {
    abstract fun onUpdateError(exception: Exception)

    abstract fun onUpdateAvailable(appUpdateInfo: AppUpdateInfo, isFlexible: Boolean)
    abstract fun onDownloadProgress(
        state: InstallState?,
        bytesDownloaded: Long,
        bytesTotal: Long
    )

    override fun onBeforeLocaleChanged() {}

    override fun onAfterLocaleChanged() {}

    lateinit var binding: B
    private lateinit var updateManager: UpdateManager

    private val localeHelper: LocaleHelper by lazy {
        createLocaleHelper(this)
    }

    private fun createLocaleHelper(activity: BaseBindingActivity<B>): LocaleHelper {
        return LocaleHelper(activity)
    }

    protected fun checkForUpdate() {
        updateManager.checkUpdate()
    }

    /**
     * Flexible mode is fixed here. Each UpdateListener callback goes straight to the matching
     * abstract method, so subclasses receive failures, available updates and download progress.
     */
    private fun setupUpdateManager() {
        updateManager = UpdateManager.UpdateManagerBuilder()
            .activity(this)
            .mode(UpdateMode.FLEXIBLE)
            .build()
        updateManager.setListener(object : UpdateListener {
            override fun onFailure(exception: Exception) {
                onUpdateError(exception)
            }

            override fun onUpdateInfo(appUpdateInfo: AppUpdateInfo, isFlexible: Boolean) {
                onUpdateAvailable(appUpdateInfo, isFlexible)
            }

            override fun onProgress(installState: InstallState, bytesDownloaded: Long, bytesTotal: Long) {
                onDownloadProgress(installState, bytesDownloaded, bytesTotal)
            }
        })
    }

    override fun attachBaseContext(newBase: Context) {
        // The helper's configuration is applied before super.attachBaseContext, so the activity's
        // resources are built with it.
        applyOverrideConfiguration(localeHelper.createConfiguration(newBase))
        super.attachBaseContext(newBase)
    }

    override fun getApplicationContext(): Context =
        localeHelper.wrapContext(super.getApplicationContext())

    override fun getBaseContext(): Context =
        localeHelper.wrapContext(super.getBaseContext())

    override fun getResources(): Resources =
        localeHelper.wrapResources(super.getResources())

    /**
     * The locale listener and helper start before super.onCreate, so locale setup comes before the
     * framework's creation work. setupUpdateManager runs after setContentView, so checkForUpdate,
     * startUpdateFlow and completeUpdate are usable from the end of onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        localeHelper.addLocaleListener(this)
        localeHelper.onCreate()
        super.onCreate(savedInstanceState)
        binding = bindingInflater.invoke(layoutInflater)
        setContentView(binding.root)
        setupUpdateManager()
    }

    override fun onResume() {
        super.onResume()
        localeHelper.onResume(this)
    }

    fun setLanguage(language: String) {
        localeHelper.setLanguage(this, language)
    }

    protected fun startUpdateFlow(appUpdateInfo: AppUpdateInfo) {
        updateManager.startUpdate(appUpdateInfo)
    }

    fun completeUpdate() {
        updateManager.completeUpdate()
    }

    fun getLocale(): Locale = localeHelper.getLocale(this)
}
