/*
 * A single-method contract for reading a value.
 */
package core

interface Read<T> {
    fun read(): T
}
