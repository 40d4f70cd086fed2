/*
 * Request body carrying named parameter values, serialized as a JSON object under
 * parameter_values.
 */
package com.calnedor.sdk.api.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PONativeAPMRequestParameters(
    @Json(name = "parameter_values")
    val parameterValues: Map<String, String>
)
