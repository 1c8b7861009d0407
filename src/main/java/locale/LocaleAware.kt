/*
 * Lets a screen act just before and just after a language change.
 */
package locale

/**
 * Told by [LocaleHelper] before the app's language changes and after the activity came back in it.
 */
interface LocaleAware {
    fun onBeforeLocaleChanged()
    fun onAfterLocaleChanged()
}
