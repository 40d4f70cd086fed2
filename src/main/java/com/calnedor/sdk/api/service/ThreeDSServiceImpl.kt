/*
 * Turns a 3-D Secure customer action into a token string through the app's PO3DSService. handle
 * decodes the action's value to text, chooses the fingerprint path or the challenge path by
 * rawType, and hands the text to the delegate. When the delegate calls back, toToken converts its
 * result into the token. The nested data classes describe the JSON written on each path, and their
 * adapters are created once in the constructor and reused by every call.
 */
package com.calnedor.sdk.api.service

import android.util.Base64
import com.calnedor.sdk.api.model.response.POCustomerAction
import com.calnedor.sdk.core.ProcessOutResult
import com.squareup.moshi.JsonClass
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import java.io.IOException

/**
 * Handles 3-D Secure customer actions through the app's [PO3DSService]. An action's value is
 * Base64 of a JSON text, and the token handed back is Base64 of the JSON that the exchange takes.
 */
class ThreeDSServiceImpl(moshi: Moshi) : ThreeDSService {

    /**
     * Written on the challenge path, where url is left at its default null.
     */
    @JsonClass(generateAdapter = true)
    data class ChallengeResponse(val body: String, val url: String? = null)

    /**
     * Parsed from the delegate's JWK text. Every member is optional, so a key missing one of them
     * still parses, and members other than these four are skipped.
     */
    @JsonClass(generateAdapter = true)
    data class EphemeralPublicKey(
        val crv: String? = null,
        val kty: String? = null,
        val x: String? = null,
        val y: String? = null
    )

    @JsonClass(generateAdapter = true)
    data class ThreeDS2AuthenticationRequest(
        val deviceChannel: String,
        val sdkAppID: String,
        val sdkEncData: String,
        val sdkEphemPubKey: EphemeralPublicKey,
        val sdkReferenceNumber: String,
        val sdkTransID: String
    )

    private val challengeResponseAdapter = moshi.adapter(ChallengeResponse::class.java)
    private val ephemeralPublicKeyAdapter = moshi.adapter(EphemeralPublicKey::class.java)
    private val authenticationRequestAdapter =
        moshi.adapter(ThreeDS2AuthenticationRequest::class.java)

    override fun handle(
        action: POCustomerAction,
        delegate: PO3DSService,
        callback: (ProcessOutResult<String>) -> Unit
    ) {
        /**
         * Kotlin's String(ByteArray) decodes as UTF-8, matching toByteArray in toToken.
         */
        val payload = try {
            String(Base64.decode(action.value, Base64.DEFAULT))
        } catch (e: IllegalArgumentException) {
            // Returning here means the delegate is never called for a value that isn't valid
            // Base64.
            return callback(ProcessOutResult.Failure("Customer action value is not Base64: ${e.message}"))
        }
        /**
         * The match is exact and case-sensitive. Any type other than the two constants fails at
         * once without calling the delegate.
         */
        when (action.rawType) {
            // A malformed JWK makes fromJson throw an IOException, and the text null makes it
            // return null, which takes the throw. toToken turns either case into a Failure.
            FINGERPRINT_MOBILE -> delegate.authenticationRequest(payload) { result ->
                callback(result.toToken { request ->
                    val key = ephemeralPublicKeyAdapter.fromJson(request.sdkEphemeralPublicKey)
                        ?: throw JsonDataException("Ephemeral public key is null")
                    // deviceChannel is fixed to "app", and the other fields are copied over one
                    // for one under their new names.
                    authenticationRequestAdapter.toJson(
                        ThreeDS2AuthenticationRequest(
                            deviceChannel = "app",
                            sdkAppID = request.sdkAppId,
                            sdkEncData = request.deviceData,
                            sdkEphemPubKey = key,
                            sdkReferenceNumber = request.sdkReferenceNumber,
                            sdkTransID = request.sdkTransactionId
                        )
                    )
                })
            }
            CHALLENGE_MOBILE -> delegate.handle(payload) { result ->
                callback(result.toToken { passed ->
                    val status = if (passed) "Y" else "N"
                    // Example: passed true gives body {"transStatus":"Y"} and false gives "N".
                    // That JSON is carried as a string inside body, not as a nested object.
                    challengeResponseAdapter.toJson(ChallengeResponse(body = """{"transStatus":"$status"}"""))
                })
            }
            else -> callback(ProcessOutResult.Failure("Unsupported customer action: ${action.rawType}"))
        }
    }

    /**
     * A Failure is handed on as it is; a Success becomes the Base64 of the JSON that [json] makes
     * of its value, or a Failure when that JSON can't be made.
     */
    private inline fun <T : Any> ProcessOutResult<T>.toToken(json: (T) -> String): ProcessOutResult<String> =
        when (this) {
            is ProcessOutResult.Failure -> this
            is ProcessOutResult.Success -> try {
                // NO_WRAP keeps the token on a single line with no newline characters.
                ProcessOutResult.Success(Base64.encodeToString(json(value).toByteArray(), Base64.NO_WRAP))
            } catch (e: IOException) {
                ProcessOutResult.Failure("Invalid 3-D Secure data: ${e.message}")
            } catch (e: JsonDataException) {
                ProcessOutResult.Failure("Invalid 3-D Secure data: ${e.message}")
            }
        }

    /**
     * These constants are the only rawType values that handle accepts.
     */
    private companion object {

        const val FINGERPRINT_MOBILE = "fingerprint-mobile"
        const val CHALLENGE_MOBILE = "challenge-mobile"
    }
}
