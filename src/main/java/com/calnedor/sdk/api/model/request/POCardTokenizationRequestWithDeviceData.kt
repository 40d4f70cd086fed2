package com.calnedor.sdk.api.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only metadata and deviceData have defaults; the adapter's mask tracks those two alone.
 */
@JsonClass(generateAdapter = true)
data class POCardTokenizationRequestWithDeviceData(
    val metadata: Map<String, String>? = null,
    val number: String?,
    @Json(name = "exp_month")
    val expMonth: Int?,
    @Json(name = "exp_year")
    val expYear: Int?,
    val cvc: String?,
    val name: String,
    val contact: POContact?,
    @Json(name = "preferred_scheme")
    val preferredScheme: String?,
    @Json(name = "token_type")
    val tokenType: String?,
    @Json(name = "payment_token")
    val paymentToken: String?,
    @Json(name = "device")
    val deviceData: PODeviceData? = null
)
