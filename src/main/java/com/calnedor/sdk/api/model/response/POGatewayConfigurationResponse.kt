/*
 * Wraps the required gateway_configuration object, whose snake_case key maps to
 * gatewayConfiguration.
 */
package com.calnedor.sdk.api.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class POGatewayConfigurationResponse(

    @Json(name = "gateway_configuration")
    val gatewayConfiguration: POGatewayConfiguration

)
