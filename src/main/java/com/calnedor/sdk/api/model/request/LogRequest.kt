package com.calnedor.sdk.api.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One log event as the logs endpoint takes it. The timestamp is in epoch milliseconds.
 */
@JsonClass(generateAdapter = true)
internal data class LogRequest(
    val level: String,
    @Json(name = "simple_class_name")
    val simpleClassName: String,
    val message: String,
    val timestamp: Long,
    val attributes: Map<String, String>
)
