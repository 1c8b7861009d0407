/*
 * Sends every result into one LiveData that observers read according to their lifecycle.
 */
package communication

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import core.ListBinder

/**
 * A LiveData-backed communication: results written through [onResult] reach every observer, and
 * the last one is kept for observers that come later.
 */
open class ViewModelBaseImpl<T> : ListBinder.ResultCallback<T>, Viewable<T> {

    private val liveData = MutableLiveData<T>()

    override fun onResult(data: T) {
        // On the main thread the value is set at once. From other threads it is posted, and
        // LiveData keeps only the latest of several posts made before the main thread runs.
        if (Looper.myLooper() == Looper.getMainLooper()) liveData.value = data else liveData.postValue(data)
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<T>) {
        liveData.observe(owner, observer)
    }
}
