/*
 * Resolves string resources through the held context, formatting only when arguments are given.
 */
package app.di

import android.content.Context

/**
 * Strings for code that holds no context of its own.
 */
class ResourceProvider(private val context: Context) {

    fun getString(id: Int, vararg args: Any): String =
        if (args.isEmpty()) context.getString(id) else context.getString(id, *args)
}
