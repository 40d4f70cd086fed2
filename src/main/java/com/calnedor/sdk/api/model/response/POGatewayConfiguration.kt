package com.calnedor.sdk.api.model.response

import com.squareup.moshi.JsonClass

/**
 * Decoding fails when "id" is absent or null, because the property is non-null.
 */
@JsonClass(generateAdapter = true)
data class POGatewayConfiguration(

    val id: String

)
