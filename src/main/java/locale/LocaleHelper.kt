/*
 * Handles the language for one activity. onCreate records the language the activity was built in
 * and picks up a change flag from its intent, onResume tells listeners after a change, and
 * setLanguage tells listeners, stores the language and recreates. The language lives in shared
 * preferences and is read again on every getLocale call. wrapContext and wrapResources hand out
 * resources in that language, reusing the last localized copy.
 */
package locale

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.content.res.Resources
import android.os.LocaleList
import java.util.Locale

/**
 * The app's language for one activity: its configuration and resources follow the chosen
 * language, and choosing another one stores it and recreates the activity in it. The choice is
 * kept for the whole app (see the companion).
 */
class LocaleHelper(private val activity: Activity) {

    /**
     * Listeners are told in the order added; nothing removes them, so they live as long as the
     * helper.
     */
    private val listeners = mutableListOf<LocaleAware>()

    /** The language the activity was created in. */
    private var createdIn: Locale? = null

    /**
     * Set in onCreate from the intent flag, and cleared in onResume after listeners are told once.
     */
    private var localeChanged = false

    /**
     * Holds the last base resources and their localized copy, so repeated calls reuse one
     * configuration context.
     */
    private var localized: Pair<Resources, Resources>? = null

    fun addLocaleListener(listener: LocaleAware) {
        listeners += listener
    }

    /**
     * Localizes a copy, leaving the context's own configuration unchanged.
     */
    fun createConfiguration(context: Context): Configuration =
        localize(Configuration(context.resources.configuration), getLocale(context))

    fun onCreate() {
        createdIn = getLocale(activity)
        val intent = activity.intent ?: return
        if (intent.getBooleanExtra(KEY_LOCALE_CHANGED, false)) {
            localeChanged = true
            // Removed so that a later recreation, such as a rotation, does not tell listeners
            // again.
            intent.removeExtra(KEY_LOCALE_CHANGED)
        }
    }

    fun onResume(context: Context) {
        if (localeChanged) {
            localeChanged = false
            listeners.forEach { it.onAfterLocaleChanged() }
        }
        // The language was changed by another activity while this one was not on screen.
        if (createdIn != null && createdIn != getLocale(context)) activity.recreate()
    }

    fun setLanguage(context: Context, language: String) {
        // Built from a language code alone, so no country is kept.
        val locale = Locale(language)
        // Choosing the current language does nothing: no listeners are told and there is no
        // recreate.
        if (locale == getLocale(context)) return
        listeners.forEach { it.onBeforeLocaleChanged() }
        setLocale(context, locale)
        // recreate reuses this intent, so onCreate of the new instance sees the flag.
        activity.intent?.putExtra(KEY_LOCALE_CHANGED, true)
        activity.recreate()
    }

    fun getLocale(context: Context): Locale = Companion.getLocale(context)

    /**
     * A context whose resources are in the chosen language. It wraps [context] rather than
     * replacing it, so whoever unwraps it still reaches the application.
     */
    fun wrapContext(context: Context): Context {
        val resources = context.resources
        if (resources.configuration.locales[0] == getLocale(context)) return context
        return object : ContextWrapper(context) {
            override fun getResources(): Resources = localized(context, resources)
        }
    }

    fun wrapResources(resources: Resources): Resources =
        if (resources.configuration.locales[0] == getLocale(activity)) resources else localized(activity, resources)

    private fun localized(context: Context, resources: Resources): Resources {
        // The cache is used only for the same Resources object while the language still matches;
        // after setLanguage the check fails and a new context is made.
        localized?.let { (base, result) -> if (base === resources && result.configuration.locales[0] == getLocale(context)) return result }
        val config = localize(Configuration(resources.configuration), getLocale(context))
        return context.createConfigurationContext(config).resources.also { localized = resources to it }
    }

    companion object {
        const val KEY_LOCALE_CHANGED = "activity_locale_changed"

        private const val PREFERENCES = "locale"
        private const val KEY_LANGUAGE = "language"

        /**
         * The chosen language, or the device's while none was chosen.
         */
        fun getLocale(context: Context): Locale =
            context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(KEY_LANGUAGE, null)
                ?.let { Locale(it) } ?: Locale.getDefault()

        fun setLocale(context: Context, locale: Locale) {
            // apply writes in the background, but a read right after already sees the new value.
            context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
                .putString(KEY_LANGUAGE, locale.language).apply()
            Locale.setDefault(locale)
        }

        fun localize(config: Configuration, locale: Locale): Configuration = config.apply {
            // Sets both the single locale and the list, whose first entry is what the locale
            // checks above read.
            setLocale(locale)
            setLocales(LocaleList(locale))
        }
    }
}
