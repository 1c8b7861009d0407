/*
 * A LiveData of a sku that delivers each set value once. setValue raises a pending flag. Each
 * wrapped observer passes the value on only if it manages to clear that flag. An observer that
 * LiveData gives the stored value to again finds the flag cleared and hears nothing.
 */
package telvanex.hd.wallpapers.presentation.subscribe

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A plan's sku that the screen acts on once: a view bound again later (the activity recreated)
 * does not start the same purchase or open the same page again.
 */
class SkuEvent : MutableLiveData<String>() {

    private val pending = AtomicBoolean(false)

    override fun setValue(value: String?) {
        // Raised before super.setValue notifies the observers, so they see the flag set.
        pending.set(true)
        super.setValue(value)
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in String>) {
        super.observe(owner) { sku ->
            if (pending.compareAndSet(true, false)) observer.onChanged(sku)
        }
    }
}
