package com.calnedor.sdk.api.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All four fields are required: the adapter rejects JSON that omits one or sets it to null.
 */
@JsonClass(generateAdapter = true)
data class PODeviceData(
    @Json(name = "app_language")
    val appLanguage: String,
    @Json(name = "app_screen_width")
    val appScreenWidth: Int,
    @Json(name = "app_screen_height")
    val appScreenHeight: Int,
    @Json(name = "app_timezone_offset")
    val appTimeZoneOffSet: Int
)
