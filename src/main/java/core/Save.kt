/*
 * A single-method contract for storing a value.
 */
package core

interface Save<T> {
    fun save(data: T)
}
