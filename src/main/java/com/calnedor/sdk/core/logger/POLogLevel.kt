/*
 * Supplies the order that BaseLoggerService compares against its minimum level.
 */
package com.calnedor.sdk.core.logger

/**
 * Log levels, lowest first, so that a level compares above every one before it.
 */
enum class POLogLevel {
    DEBUG, INFO, WARN, ERROR
}
