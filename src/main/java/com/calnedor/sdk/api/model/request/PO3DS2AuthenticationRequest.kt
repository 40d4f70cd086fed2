package com.calnedor.sdk.api.model.request

/**
 * What the app's 3-D Secure SDK hands back for a fingerprint. sdkEphemeralPublicKey is the key as
 * JWK JSON text.
 */
data class PO3DS2AuthenticationRequest(
    val deviceData: String,
    val sdkAppId: String,
    val sdkEphemeralPublicKey: String,
    val sdkReferenceNumber: String,
    val sdkTransactionId: String
)
