/*
 * Lets an Int call dpToPx as an extension, passing itself to the top-level conversion.
 */
package app.util

fun Int.dpToPx(): Int = dpToPx(this)
