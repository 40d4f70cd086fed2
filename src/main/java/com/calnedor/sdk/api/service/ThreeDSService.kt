package com.calnedor.sdk.api.service

import com.calnedor.sdk.api.model.response.POCustomerAction
import com.calnedor.sdk.core.ProcessOutResult

/**
 * [ThreeDSService] performs 3D-Secure authentication.
 */
interface ThreeDSService {

    /**
     * Starts 3D-Secure authentication.
     * @param action Customer action to complete.
     * @param delegate 3D-Secure service delegate, responsible for handling challenge stages.
     * @param callback The token received from exchange to continue payment flow.
     */
    fun handle(action: POCustomerAction, delegate: PO3DSService, callback: (ProcessOutResult<String>) -> Unit)
}
