/*
 * Turns each LogRequest into JSON on the caller's thread, then queues a POST of those bytes to one
 * worker thread. The URL, the adapter and the executor are built once per repository and shared by
 * every send.
 */
package com.calnedor.sdk.api.repository

import com.calnedor.sdk.api.model.request.LogRequest
import com.squareup.moshi.Moshi
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors

/**
 * Sends log requests to the API's logs endpoint. Posts run one at a time, in order, on a background
 * thread, so the caller never waits; a failed post is dropped, since logging must never crash the
 * app.
 */
internal class LogsRepository(baseUrl: String, moshi: Moshi) {

    /**
     * Built in the constructor, so a malformed baseUrl makes construction throw
     * MalformedURLException.
     */
    private val url = URL("$baseUrl/logs")
    private val adapter = moshi.adapter(LogRequest::class.java)
    /**
     * The thread is a daemon, so it doesn't keep the JVM from exiting, and any posts still queued
     * at that moment are lost.
     */
    private val executor = Executors.newSingleThreadExecutor { Thread(it).apply { isDaemon = true } }

    fun send(request: LogRequest) {
        // Serialized before queuing, so an encoding error reaches the caller and the worker only
        // ever sends finished bytes.
        val body = adapter.toJson(request).toByteArray()
        executor.execute {
            try {
                val connection = url.openConnection() as HttpURLConnection
                try {
                    connection.requestMethod = "POST"
                    connection.doOutput = true
                    connection.setRequestProperty("Content-Type", "application/json")
                    connection.outputStream.use { it.write(body) }
                    // Reading responseCode waits for the server's reply before disconnecting, and
                    // the code itself is ignored.
                    connection.responseCode
                } finally {
                    connection.disconnect()
                }
            } catch (e: IOException) {
                // Dropped: the log is lost, the app goes on.
            }
        }
    }
}
