/*
 * Request body pairing a gateway configuration id with native APM parameters, serialized by Moshi
 * under snake_case keys.
 */
package com.calnedor.sdk.api.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class PONativeAPMRequestBody(
    @Json(name = "gateway_configuration_id") val gatewayConfigurationId: String,
    @Json(name = "native_apm") val nativeApm: PONativeAPMRequestParameters
)
