/*
 * Reads and writes single values in one SharedPreferences. Writes use apply, so they return at
 * once and reach disk in the background, while later reads in this process already see them.
 * getBoolean and putBoolean are aliases for readBoolean and saveBoolean.
 */
package store

import android.content.SharedPreferences

/**
 * The app's key-value settings over SharedPreferences.
 */
class AppPreferences(private val preferences: SharedPreferences) {

    /**
     * SharedPreferences throws ClassCastException if the key holds a value of another type.
     */
    fun readInt(key: String, default: Int = 0): Int = preferences.getInt(key, default)

    fun saveInt(key: String, value: Int) = preferences.edit().putInt(key, value).apply()

    fun readBoolean(key: String, default: Boolean): Boolean = preferences.getBoolean(key, default)

    fun saveBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    fun getBoolean(key: String, default: Boolean) = readBoolean(key, default)

    fun putBoolean(key: String, value: Boolean) = saveBoolean(key, value)

    /**
     * getString is nullable in its declaration, so the elvis operator keeps this result non-null
     * by returning the default.
     */
    fun readString(key: String, default: String): String = preferences.getString(key, default) ?: default

    fun saveString(key: String, value: String) = preferences.edit().putString(key, value).apply()
}
