/*
 * Turns each log event into a request and hands it to the logs repository. The mapping lowercases
 * the level and merges the line number into the event's attributes.
 */
package com.calnedor.sdk.api.service

import com.calnedor.sdk.api.model.request.LogRequest
import com.calnedor.sdk.api.repository.LogsRepository
import com.calnedor.sdk.core.logger.BaseLoggerService
import com.calnedor.sdk.core.logger.LogEvent
import com.calnedor.sdk.core.logger.POLogLevel
import java.util.Locale

internal class RemoteLoggerService(
    minimumLevel: POLogLevel,
    private val repository: LogsRepository
) : BaseLoggerService(minimumLevel) {

    override fun log(event: LogEvent) {
        repository.send(event.toRequest())
    }

    private fun LogEvent.toRequest(): LogRequest {
        // Locale.ROOT keeps the result independent of the device language, so INFO always becomes
        // info.
        val level = level.name.toLowerCase(Locale.ROOT)
        val attributes = mutableMapOf(ATTRIBUTE_LINE to lineNumber.toString())
        // This runs after the Line entry is added, so an event attribute named Line replaces the
        // line number. A null attribute map leaves only Line.
        this.attributes?.let { attributes.putAll(it) }
        return LogRequest(level, simpleClassName, message, timestamp, attributes)
    }

    private companion object {

        const val ATTRIBUTE_LINE = "Line"
    }
}
