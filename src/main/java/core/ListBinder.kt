/*
 * A single-method push contract: the binder pushes its data into the callback it is given.
 */
package core

/**
 * Something that hands its data to a callback: a list state to an adapter, an event to its
 * observers.
 */
fun interface ListBinder<T> {

    fun bind(callback: ResultCallback<T>)

    fun interface ResultCallback<T> {
        fun onResult(data: T)
    }
}
