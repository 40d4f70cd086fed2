/*
 * Capture request body whose gatewayConfigurationId is serialized under the JSON key source.
 */
package com.calnedor.sdk.api.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PONativeAlternativePaymentCaptureRequest(
    @Json(name = "source")
    val gatewayConfigurationId: String
)
