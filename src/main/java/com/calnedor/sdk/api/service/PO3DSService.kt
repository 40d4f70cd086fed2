package com.calnedor.sdk.api.service

import com.calnedor.sdk.api.model.request.PO3DS2AuthenticationRequest
import com.calnedor.sdk.core.ProcessOutResult

/**
 * 3-D Secure delegate: the app implements it with its 3-D Secure SDK and hands it to
 * [ThreeDSService.handle].
 */
interface PO3DSService {

    /**
     * Makes the authentication request for a fingerprint.
     * @param configuration The JSON text that the fingerprint action carries.
     */
    fun authenticationRequest(
        configuration: String,
        callback: (ProcessOutResult<PO3DS2AuthenticationRequest>) -> Unit
    )

    /**
     * Presents a challenge to the customer.
     * @param challenge The JSON text that the challenge action carries.
     * @param callback True when the challenge was passed.
     */
    fun handle(challenge: String, callback: (ProcessOutResult<Boolean>) -> Unit)
}
