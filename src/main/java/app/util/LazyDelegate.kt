package app.util

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class LazyDelegate<R, T>(
    private val initializer: (thisRef: R, property: KProperty<*>) -> T
) : ReadWriteProperty<R, T> {

    /**
     * A private marker instead of null, so a null result from the initializer is kept and the
     * initializer does not run again.
     */
    private var value: Any? = Uninitialized

    @Suppress("UNCHECKED_CAST")
    // 'value' is of type Any. Because 'value' is controlled by the class logic, it's safe to cast here.
    override fun getValue(thisRef: R, property: KProperty<*>): T {
        if (value == Uninitialized) {
            value = initializer(thisRef, property)
        }
        return value as T
    }

    /**
     * Setting a value first means the initializer never runs.
     */
    override fun setValue(thisRef: R, property: KProperty<*>, value: T) {
        this.value = value
    }

    private object Uninitialized
}
