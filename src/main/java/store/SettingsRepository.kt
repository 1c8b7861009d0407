/*
 * Asks Urls for the base URL on every call and caches nothing here.
 */
package store

import app.util.Urls

/**
 * Where the server is, read from the settings.
 */
class SettingsRepository {
    fun baseUrl(): String = Urls.getBaseUrl()
}
