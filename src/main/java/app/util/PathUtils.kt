/*
 * Splits the last path segment into a name and an extension that keeps its dot, and defaults the
 * extension to .jpg.
 */
package app.util

fun String.splitFileName(): Pair<String, String> {
    val value = substring(lastIndexOf("/") + 1)
    var extension: String
    extension = try {
        // With no dot, lastIndexOf is -1 and the substring throws, leaving the extension empty.
        // For example, a/b.png gives b and .png.
        value.substring(value.lastIndexOf("."))
    } catch (t: java.lang.Exception) {
        ""
    }
    var filename: String
    filename = try {
        value.substring(0, value.lastIndexOf("."))
    } catch (t: java.lang.Exception) {
        value
    }

    if (filename.startsWith("uc?id=", true)) {
        filename = filename.substring(6)
    }
    if (extension.isNotBlank.not()) extension = ".jpg"
    return Pair(filename, extension)
}
