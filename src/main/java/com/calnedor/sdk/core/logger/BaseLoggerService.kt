/*
 * Filters log events by level: callers go through submit, and subclasses implement log to deliver
 * only what passes.
 */
package com.calnedor.sdk.core.logger

/**
 * A logger that takes only the events at or above [minimumLevel].
 */
internal abstract class BaseLoggerService(private val minimumLevel: POLogLevel) {

    /**
     * The one entry point: hands [event] to [log] unless its level is below the minimum.
     */
    fun submit(event: LogEvent) {
        // Example: with minimum WARN, WARN and ERROR pass.
        if (event.level >= minimumLevel) {
            log(event)
        }
    }

    protected abstract fun log(event: LogEvent)
}
