/*
 * Drives ThreeDSServiceImpl.handle with a customer action whose value is Base64 JSON and a fake
 * PO3DSService in the app's place, then checks the Base64 token it returns. A fingerprint action
 * passes the decoded configuration to authenticationRequest and turns the answer into a request
 * body whose sdkEphemPubKey is parsed JSON. A challenge action passes the decoded challenge to
 * handle and maps true or false to transStatus Y or N inside an escaped body string. Robolectric
 * supplies android.util.Base64 on the JVM.
 */
package com.calnedor.sdk.api.service

import android.util.Base64
import com.calnedor.sdk.api.model.request.PO3DS2AuthenticationRequest
import com.calnedor.sdk.api.model.response.POCustomerAction
import com.calnedor.sdk.core.ProcessOutResult
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ThreeDSServiceImplTest {

    private val moshi = Moshi.Builder().build()
    private val service: ThreeDSService = ThreeDSServiceImpl(moshi)

    /** Plays the app's part: records what it is handed and answers with the given results. */
    private class TestDelegate(
        val fingerprint: ProcessOutResult<PO3DS2AuthenticationRequest> = ProcessOutResult.Failure("unused"),
        val challenge: ProcessOutResult<Boolean> = ProcessOutResult.Failure("unused")
    ) : PO3DSService {
        // Holds each decoded string the service passes in, in call order.
        val seen = mutableListOf<String>()

        override fun authenticationRequest(
            configuration: String,
            callback: (ProcessOutResult<PO3DS2AuthenticationRequest>) -> Unit
        ) {
            seen += configuration
            callback(fingerprint)
        }

        override fun handle(challenge: String, callback: (ProcessOutResult<Boolean>) -> Unit) {
            seen += challenge
            callback(this.challenge)
        }
    }

    private fun encode(text: String) = Base64.encodeToString(text.toByteArray(), Base64.DEFAULT)

    private fun decode(token: String) = String(Base64.decode(token, Base64.DEFAULT))

    /**
     * Checking results right after handle returns proves it answers exactly once, and at once,
     * because the fake delegate calls back before returning.
     */
    private fun handle(type: String, value: String, delegate: PO3DSService): ProcessOutResult<String> {
        val results = mutableListOf<ProcessOutResult<String>>()
        service.handle(POCustomerAction(type, value), delegate) { results += it }
        assertEquals(1, results.size)
        return results.single()
    }

    private fun authenticationRequest(jwk: String) =
        PO3DS2AuthenticationRequest("enc-device-data", "app-id", jwk, "ref-1", "trans-1")

    /**
     * The cast throws ClassCastException on a Failure, so it fails the test before the token is
     * Base64-decoded.
     */
    private fun token(result: ProcessOutResult<String>) =
        decode((result as ProcessOutResult.Success).value)

    @Test
    fun fingerprintTokenIsTheAuthenticationRequest() {
        val configuration = """{"directoryServerID":"A000000003","messageVersion":"2.2.0"}"""
        val jwk = """{"crv":"P-256","kty":"EC","x":"WWcp","y":"Hm5w"}"""
        val delegate = TestDelegate(fingerprint = ProcessOutResult.Success(authenticationRequest(jwk)))

        val result = handle("fingerprint-mobile", encode(configuration), delegate)

        assertEquals(listOf(configuration), delegate.seen)
        // The JWK text is spliced in unquoted, so the token carries it as a JSON object, and
        // deviceChannel comes out as app though no input supplies it.
        assertEquals(
            """{"deviceChannel":"app","sdkAppID":"app-id","sdkEncData":"enc-device-data","sdkEphemPubKey":$jwk,"sdkReferenceNumber":"ref-1","sdkTransID":"trans-1"}""",
            token(result)
        )
    }

    @Test
    fun challengeTokenIsTheChallengeResponse() {
        val challenge = """{"acsTransID":"acs-1"}"""
        val passed = TestDelegate(challenge = ProcessOutResult.Success(true))
        // The challenge result sits under body as an escaped JSON string, not as a nested object.
        assertEquals("""{"body":"{\"transStatus\":\"Y\"}"}""",
            token(handle("challenge-mobile", encode(challenge), passed)))
        assertEquals(listOf(challenge), passed.seen)
        assertEquals("""{"body":"{\"transStatus\":\"N\"}"}""",
            token(handle("challenge-mobile", encode(challenge), TestDelegate(challenge = ProcessOutResult.Success(false)))))
    }

    @Test
    fun unsupportedTypeBadValueAndDelegateFailureEndInFailure() {
        val value = encode("{}")
        assertTrue(handle("redirect", value, TestDelegate()) is ProcessOutResult.Failure)
        assertTrue(handle("challenge-mobile", "not base64!", TestDelegate()) is ProcessOutResult.Failure)
        // A failure from the delegate comes back unchanged and compares equal by value.
        assertEquals(ProcessOutResult.Failure("cancelled"),
            handle("challenge-mobile", value, TestDelegate(challenge = ProcessOutResult.Failure("cancelled"))))
        // A successful fingerprint still ends in Failure when its sdkEphemPubKey text is not JSON.
        val badKey = TestDelegate(fingerprint = ProcessOutResult.Success(authenticationRequest("not json")))
        assertTrue(handle("fingerprint-mobile", value, badKey) is ProcessOutResult.Failure)
    }

    @Test
    fun jwkWithoutCoordinatesStillGivesKey() {
        val delegate = TestDelegate(
            fingerprint = ProcessOutResult.Success(authenticationRequest("""{"crv":"P-256","kty":"EC"}"""))
        )
        // Parsing the token with the service's own ThreeDS2AuthenticationRequest type shows that x
        // and y are left null rather than the request failing.
        val request = moshi.adapter(ThreeDSServiceImpl.ThreeDS2AuthenticationRequest::class.java)
            .fromJson(token(handle("fingerprint-mobile", encode("{}"), delegate)))!!
        assertEquals(ThreeDSServiceImpl.EphemeralPublicKey("P-256", "EC", null, null), request.sdkEphemPubKey)
    }
}
