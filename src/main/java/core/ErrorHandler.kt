/*
 * A single-method callback for failures, callable as handler(e) through the operator invoke.
 */
package core

/**
 * Receives every failure an interactor or data source catches.
 */
fun interface ErrorHandler {
    operator fun invoke(e: Exception)
}
