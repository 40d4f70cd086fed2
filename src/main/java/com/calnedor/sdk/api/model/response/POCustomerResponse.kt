package com.calnedor.sdk.api.model.response

import com.squareup.moshi.JsonClass

/**
 * Both an absent and a null "customer" fail decoding, because the property is non-null.
 */
@JsonClass(generateAdapter = true)
internal data class POCustomerResponse(

    val customer: POCustomer

)
