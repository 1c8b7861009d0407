/*
 * A one-shot wrapper for a value.
 */
package event

/**
 * Wraps a value that is to be handled once, such as a choice posted on a sticky bus: the first
 * getContentIfNotHandled returns it, every later call null.
 */
class Event<out T>(private val content: T) {

    private var handled = false

    fun getContentIfNotHandled(): T? {
        if (handled) return null
        // Marked as handled before returning, so any later call on the same Event returns null.
        handled = true
        return content
    }
}
