/*
 * Invoice authorization reply whose only field, the customer_action object, is nullable.
 */
package com.calnedor.sdk.api.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class POInvoiceAuthorizationResponse(

    @Json(name = "customer_action")
    val customerAction: POCustomerAction?

)
