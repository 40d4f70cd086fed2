/*
 * Sends log events through RemoteLoggerService, set to an INFO minimum, with a real LogsRepository
 * aimed at an in-process LogsServer, then reads each posted JSON body back from the server's queue
 * as a plain Moshi map.
 */
package com.calnedor.sdk.api.service

import com.calnedor.sdk.api.repository.LogsRepository
import com.calnedor.sdk.core.logger.LogEvent
import com.calnedor.sdk.core.logger.POLogLevel
import com.squareup.moshi.Moshi
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import stubs.LogsServer

class RemoteLoggerServiceTest {

    /**
     * Port 0 takes a free port, and logger reads that port below, so this field must be declared
     * first.
     */
    private val server = LogsServer(0)
    private val moshi = Moshi.Builder().build()
    private val logger = RemoteLoggerService(
        POLogLevel.INFO, LogsRepository("http://localhost:${server.port()}", moshi)
    )

    @After
    fun stopServer() = server.stop()

    private fun event(level: POLogLevel, attributes: Map<String, String>?) =
        LogEvent(level, "CheckoutActivity", "Card tokenized", 1_700_000_000_123, 57, attributes)

    /**
     * Waits up to ten seconds; if nothing arrives, poll gives null and the !! fails the test.
     */
    private fun received(): Map<*, *> =
        moshi.adapter(Map::class.java).fromJson(server.bodies().poll(10, TimeUnit.SECONDS)!!)!!

    @Test
    fun eventAtOrAboveMinimumLevelReachesLogsEndpoint() {
        logger.submit(event(POLogLevel.WARN, mapOf("Invoice" to "iv_1")))
        // Moshi reads untyped numbers as Double, hence the .0, and the line number 57 arrives as a
        // Line attribute string beside the given attributes.
        assertEquals(
            mapOf(
                "level" to "warn",
                "simple_class_name" to "CheckoutActivity",
                "message" to "Card tokenized",
                "timestamp" to 1_700_000_000_123.0,
                "attributes" to mapOf("Line" to "57", "Invoice" to "iv_1")
            ),
            received()
        )
    }

    @Test
    fun eventBelowMinimumLevelIsNotSent() {
        logger.submit(event(POLogLevel.DEBUG, mapOf("Invoice" to "iv_debug")))
        logger.submit(event(POLogLevel.INFO, null))
        // Posts go out in order, so a sent DEBUG event would arrive first.
        assertEquals("info", received()["level"])
    }

    @Test
    fun eventAttributeKeyedLineReplacesLineNumber() {
        logger.submit(event(POLogLevel.ERROR, mapOf("Line" to "override")))
        assertEquals(mapOf("Line" to "override"), received()["attributes"])
    }
}
