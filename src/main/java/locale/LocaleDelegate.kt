/*
 * Applies the stored language at application level: attach sets the default locale, and
 * wrapResources updates resources only when their first locale differs.
 */
package locale

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import java.util.Locale

/**
 * Keeps the application's resources, and the default locale, in the chosen language.
 */
class LocaleDelegate(private val application: Application) {

    /**
     * Called before the application has its own context, with the language read from [base].
     */
    @Suppress("UNUSED_PARAMETER")
    fun attach(base: Context, locale: Locale) {
        // Only the default locale changes; base is not read.
        Locale.setDefault(locale)
    }

    @Suppress("DEPRECATION")
    fun wrapResources(context: Context, resources: Resources): Resources {
        val locale = LocaleHelper.getLocale(context)
        if (resources.configuration.locales[0] != locale) {
            // Updates the resources in place, so every holder of these Resources sees the new
            // language.
            resources.updateConfiguration(LocaleHelper.localize(Configuration(resources.configuration), locale), resources.displayMetrics)
        }
        return resources
    }

    fun applyLocale(context: Context) {
        // Targets the resources of the application's base context.
        wrapResources(context, application.baseContext.resources)
    }
}
