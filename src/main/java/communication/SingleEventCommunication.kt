/*
 * Wraps each value in a Pending holder inside one LiveData. Each registered observer is given a
 * wrapper callback that consumes a value at most once.
 */
package communication

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import core.ListBinder

/**
 * A communication of one-shot events: each value reaches one observer once. A value sent while
 * nobody observes waits for the next observer; an observer that comes later gets nothing old.
 */
open class SingleEventCommunication<T> : ListBinder.ResultCallback<T>, Viewable<T> {

    /**
     * The taken flag belongs to the value, not to the observer, so the first observer to run takes
     * the value and any other observer skips it.
     */
    private class Pending<T>(val value: T) {
        var taken = false
    }

    private val liveData = MutableLiveData<Pending<T>>()

    override fun onResult(data: T) {
        val pending = Pending(data)
        // On the main thread the value is set at once. From other threads it is posted, and
        // LiveData delivers only the latest of several posts made before the main thread runs.
        if (Looper.myLooper() == Looper.getMainLooper()) liveData.value = pending else liveData.postValue(pending)
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<T>) {
        liveData.observe(owner) { pending ->
            if (!pending.taken) {
                pending.taken = true
                observer.onChanged(pending.value)
            }
        }
    }
}
