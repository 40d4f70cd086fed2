package com.calnedor.sdk.api.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * An action the customer must complete, such as a 3-D Secure step. Both fields are required.
 */
@JsonClass(generateAdapter = true)
data class POCustomerAction(
    @Json(name = "type")
    val rawType: String,
    val value: String
)
