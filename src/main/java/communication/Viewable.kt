/*
 * The observe-only view of a communication, so that screens can subscribe but never send.
 */
package communication

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

/**
 * The read side of a communication: observers registered with a lifecycle owner.
 */
interface Viewable<T> {
    fun observe(owner: LifecycleOwner, observer: Observer<T>)
}
