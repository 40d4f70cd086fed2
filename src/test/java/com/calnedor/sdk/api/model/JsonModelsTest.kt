/*
 * Checks the Moshi JSON models against fixed inputs. Request models must round-trip with their key
 * names and order pinned, and response models must decode from sample JSON. The failure cases show
 * which keys are required, defaulted, skipped or nullable. Every test uses one plain Moshi
 * instance with no extra factories, so each class goes through its generated adapter. The shared
 * action fixture and its JSON text appear inside several response payloads.
 */
package com.calnedor.sdk.api.model

import com.calnedor.sdk.api.model.request.POCardTokenizationRequestWithDeviceData
import com.calnedor.sdk.api.model.request.POContact
import com.calnedor.sdk.api.model.request.PODeviceData
import com.calnedor.sdk.api.model.request.PONativeAPMRequestBody
import com.calnedor.sdk.api.model.request.PONativeAPMRequestParameters
import com.calnedor.sdk.api.model.request.PONativeAlternativePaymentCaptureRequest
import com.calnedor.sdk.api.model.response.POCustomer
import com.calnedor.sdk.api.model.response.POCustomerAction
import com.calnedor.sdk.api.model.response.POCustomerResponse
import com.calnedor.sdk.api.model.response.POCustomerToken
import com.calnedor.sdk.api.model.response.POCustomerTokenResponse
import com.calnedor.sdk.api.model.response.POGatewayConfiguration
import com.calnedor.sdk.api.model.response.POGatewayConfigurationResponse
import com.calnedor.sdk.api.model.response.POInvoiceAuthorizationResponse
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

class JsonModelsTest {

    private val moshi = Moshi.Builder().build()

    /**
     * Asserts that decoding the encoded value gives an equal value, by data-class equality, and
     * returns the JSON so the test can also inspect its keys.
     */
    private fun <T> roundTrip(type: Class<T>, value: T): String {
        val json = moshi.adapter(type).toJson(value)
        assertEquals(value, moshi.adapter(type).fromJson(json))
        return json
    }

    /**
     * Returns a nullable value because a top-level JSON null reads as null.
     */
    private fun <T> read(type: Class<T>, json: String): T? = moshi.adapter(type).fromJson(json)

    /**
     * Its JSON text below must match this value field by field, with "type" mapping to rawType.
     */
    private val action = POCustomerAction(rawType = "redirect", value = "https://pay.example/3ds")
    private val actionJson = """{"type":"redirect","value":"https://pay.example/3ds"}"""

    @Test
    fun cardTokenizationRequestWithDeviceDataRoundTrips() {
        val request = POCardTokenizationRequestWithDeviceData(
            metadata = mapOf("order" to "42"),
            number = "4242424242424242", expMonth = 12, expYear = 2030, cvc = "123", name = "Ada",
            contact = POContact("1 Main St", null, "Leeds", null, "LS1", "GB"),
            preferredScheme = "visa", tokenType = null, paymentToken = null,
            deviceData = PODeviceData("en", 1080, 2400, -60)
        )
        val json = roundTrip(POCardTokenizationRequestWithDeviceData::class.java, request)
        // Re-reading the JSON as a plain Map exposes the keys that were actually written, in the
        // order written.
        val keys = read(Map::class.java, json)!!
        // token_type and payment_token are absent because their values are null and the default
        // writer drops null members.
        assertEquals(listOf("metadata", "number", "exp_month", "exp_year", "cvc", "name",
            "contact", "preferred_scheme", "device"), keys.keys.toList())
        // address2 and state are dropped in the same way.
        assertEquals(mapOf("address1" to "1 Main St", "city" to "Leeds", "zip" to "LS1",
            "country_code" to "GB"), keys["contact"])
        // Only the keys are compared, because a plain Map reads numbers back as Double.
        assertEquals(setOf("app_language", "app_screen_width", "app_screen_height",
            "app_timezone_offset"), (keys["device"] as Map<*, *>).keys)
    }

    @Test
    fun nativeApmRequestBodyRoundTrips() {
        val json = roundTrip(PONativeAPMRequestBody::class.java,
            PONativeAPMRequestBody("gway_conf_1", PONativeAPMRequestParameters(mapOf("email" to "a@b.c"))))
        // Comparing the exact text pins the key names, the nesting and the order.
        assertEquals("""{"gateway_configuration_id":"gway_conf_1","native_apm":{"parameter_values":{"email":"a@b.c"}}}""", json)
    }

    @Test
    fun nativeApmCaptureRequestRoundTrips() {
        val json = roundTrip(PONativeAlternativePaymentCaptureRequest::class.java,
            PONativeAlternativePaymentCaptureRequest("gway_conf_1"))
        assertEquals("""{"source":"gway_conf_1"}""", json)
    }

    @Test
    fun customerActionReads() {
        assertEquals(action, read(POCustomerAction::class.java, actionJson))
    }

    @Test
    fun customerResponseReads() {
        // The nested id is read by POCustomerJsonAdapter.
        assertEquals(POCustomerResponse(POCustomer("cust_1")),
            read(POCustomerResponse::class.java, """{"customer":{"id":"cust_1"}}"""))
    }

    @Test
    fun customerTokenResponseReads() {
        assertEquals(POCustomerTokenResponse(POCustomerToken("tok_1"), action),
            read(POCustomerTokenResponse::class.java, """{"token":{"id":"tok_1"},"customer_action":$actionJson}"""))
    }

    @Test
    fun gatewayConfigurationResponseReads() {
        assertEquals(POGatewayConfigurationResponse(POGatewayConfiguration("gway_conf_1")),
            read(POGatewayConfigurationResponse::class.java, """{"gateway_configuration":{"id":"gway_conf_1"}}"""))
    }

    @Test
    fun invoiceAuthorizationResponseReads() {
        assertEquals(POInvoiceAuthorizationResponse(action),
            read(POInvoiceAuthorizationResponse::class.java, """{"customer_action":$actionJson}"""))
    }

    @Test
    fun requiredKeyThatIsMissingOrNullFails() {
        // Each input must throw JsonDataException, and the JSON text serves as the assertion
        // message so a broken case is named. The cases cover a missing required key, an explicit
        // null, a missing device field, a null inside an action, a nested customer without an id,
        // and a null where an object is required.
        listOf(
            POCardTokenizationRequestWithDeviceData::class.java to """{"number":"4242"}""",
            POCardTokenizationRequestWithDeviceData::class.java to """{"name":null}""",
            PODeviceData::class.java to """{"app_language":"en","app_screen_width":1,"app_screen_height":2}""",
            POCustomerAction::class.java to """{"type":"redirect","value":null}""",
            POCustomerResponse::class.java to """{"customer":{}}""",
            POGatewayConfigurationResponse::class.java to """{"gateway_configuration":null}"""
        ).forEach { (type, json) ->
            assertThrows(json, JsonDataException::class.java) { read(type, json) }
        }
    }

    @Test
    fun absentMetadataAndDeviceTakeDefaults() {
        val request = read(POCardTokenizationRequestWithDeviceData::class.java,
            """{"name":"Ada","device":{"app_language":"en","app_screen_width":1,"app_screen_height":2,"app_timezone_offset":0}}""")!!
        // metadata defaults to null, so leaving it out is not an error.
        assertNull(request.metadata)
        assertEquals("Ada", request.name)
        assertEquals(PODeviceData("en", 1, 2, 0), request.deviceData)
        // deviceData also falls back to its default null when device is absent.
        assertNull(read(POCardTokenizationRequestWithDeviceData::class.java, """{"name":"Ada"}""")!!.deviceData)
    }

    @Test
    fun unknownKeysAreSkipped() {
        // The unknown key comes first and holds an object containing an array, which skipValue
        // consumes whole.
        assertEquals(PONativeAlternativePaymentCaptureRequest("gway_conf_1"),
            read(PONativeAlternativePaymentCaptureRequest::class.java, """{"extra":{"a":[1]},"source":"gway_conf_1"}"""))
        // county is unknown to POContactJsonAdapter and takes its -1 branch.
        assertEquals(POContact(null, null, "Leeds", null, null, null),
            read(POContact::class.java, """{"city":"Leeds","county":"West Yorkshire"}"""))
    }

    @Test
    fun absentOrNullCustomerActionReadsAsNull() {
        // An absent key and an explicit null give the same result.
        assertNull(read(POInvoiceAuthorizationResponse::class.java, "{}")!!.customerAction)
        assertNull(read(POInvoiceAuthorizationResponse::class.java, """{"customer_action":null}""")!!.customerAction)
        // With token set to null and customer_action left out, both fields read as null.
        assertEquals(POCustomerTokenResponse(null, null),
            read(POCustomerTokenResponse::class.java, """{"token":null}"""))
    }
}
