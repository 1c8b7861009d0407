/*
 * True only for a non-null string with at least one non-whitespace character.
 */
package app.util

val String?.isNotBlank: Boolean
    get() {
        val text = this.orEmpty()
        return text.isBlank().not() && text.isNotEmpty()
    }
