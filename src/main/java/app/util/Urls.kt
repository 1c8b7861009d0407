/*
 * Supplies the server's base address from a system property, read on every call, with a fixed
 * fallback.
 */
package app.util

/**
 * Where the wallpaper server is. The system property telvanex.baseUrl points it elsewhere, such as
 * at a server on this machine; the value ends in "/".
 */
object Urls {

    private const val BASE_URL_PROPERTY = "telvanex.baseUrl"
    private const val DEFAULT_BASE_URL = "http://localhost:8080/"

    /**
     * Lets Java code call it as Urls.getBaseUrl().
     */
    @JvmStatic
    fun getBaseUrl(): String = System.getProperty(BASE_URL_PROPERTY) ?: DEFAULT_BASE_URL
}
