/*
 * Wraps an outcome as Success or Failure. Because Failure is typed on Nothing and T is covariant,
 * a Failure fits a result of any type.
 */
package com.calnedor.sdk.core

/**
 * The outcome of an operation: its value, or a message that says why it failed.
 */
sealed class ProcessOutResult<out T : Any> {

    data class Success<T : Any>(val value: T) : ProcessOutResult<T>()

    data class Failure(val message: String) : ProcessOutResult<Nothing>()
}
