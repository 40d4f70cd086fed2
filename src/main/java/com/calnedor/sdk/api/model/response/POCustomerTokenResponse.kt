/*
 * Token reply in which both the token and the customer_action object may be absent.
 */
package com.calnedor.sdk.api.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class POCustomerTokenResponse(
    val token: POCustomerToken?,
    @Json(name = "customer_action")
    val customerAction: POCustomerAction?
)
