package com.calnedor.sdk.core.logger

/**
 * One logged message, with the class and line that logged it. The timestamp is in epoch
 * milliseconds.
 */
internal data class LogEvent(
    val level: POLogLevel,
    val simpleClassName: String,
    val message: String,
    val timestamp: Long,
    val lineNumber: Int,
    val attributes: Map<String, String>?
)
