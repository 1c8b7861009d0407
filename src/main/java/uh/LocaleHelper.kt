package uh

/**
 * The app's language, as the application reads it.
 */
typealias LocaleHelper = locale.LocaleHelper
