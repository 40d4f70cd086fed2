/*
 * Converts POCardTokenizationRequestWithDeviceData to and from a JSON object with snake_case keys,
 * using Moshi adapters built once per instance for each property type. fromJson walks the object's
 * keys, hands each value to the matching per-type adapter, and records in a bit mask whether
 * metadata and device were seen. That mask then picks between the plain constructor and a
 * reflected default-argument constructor that is cached across calls. toJson writes all eleven
 * keys in a fixed order, and only name is required on input.
 */
package com.calnedor.sdk.api.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class POCardTokenizationRequestWithDeviceDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<POCardTokenizationRequestWithDeviceData>() {
    /**
     * selectName returns an index into this list, or -1 for a name not in it, so the order here
     * must match the branches of fromJson's when; index 10, device, fills the deviceData property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("metadata",
            "number", "exp_month", "exp_year", "cvc", "name", "contact",
            "preferred_scheme", "token_type", "payment_token", "device")

    /**
     * The last argument of each moshi.adapter call only names the property in error messages, so
     * one adapter serves every property of its type, such as nullableStringAdapter for number,
     * cvc, preferred_scheme, token_type and payment_token.
     */
    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            String::class.java), emptySet(), "metadata")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "number")

    /**
     * Boxed Integer type, so a JSON null yields a null Int instead of an error; used for both
     * exp_month and exp_year.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "expMonth")

    /**
     * Non-nullable String adapter, used only for name; fromJson turns a null result into an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    private val nullablePOContactAdapter: JsonAdapter<POContact?> =
            moshi.adapter(POContact::class.java, emptySet(), "contact")

    private val nullablePODeviceDataAdapter: JsonAdapter<PODeviceData?> =
            moshi.adapter(PODeviceData::class.java, emptySet(), "deviceData")

    @Volatile
    private var constructorRef: Constructor<POCardTokenizationRequestWithDeviceData>? = null

    override fun toString(): String = buildString(61) {
            append("GeneratedJsonAdapter(").append("POCardTokenizationRequestWithDeviceData")
            append(')') }

    override fun fromJson(reader: JsonReader): POCardTokenizationRequestWithDeviceData {
        var metadata: Map<String, String>? = null
        var number: String? = null
        var expMonth: Int? = null
        var expYear: Int? = null
        var cvc: String? = null
        var name: String? = null
        var contact: POContact? = null
        var preferredScheme: String? = null
        var tokenType: String? = null
        var paymentToken: String? = null
        var deviceData: PODeviceData? = null
        // Every bit starts set, and a set bit tells the synthetic constructor to use the declared
        // default at that parameter position, so clearing a bit marks the property as read from
        // JSON.
        var mask0 = -1
        reader.beginObject()
        // A repeated key overwrites the earlier value, so the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Keys not in options are skipped together with their whole value, nested
                    // objects included.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    metadata = this.nullableMapOfStringStringAdapter.fromJson(reader)
                    // Clears bit 0, the metadata position; this happens even for an explicit JSON
                    // null, so that null then replaces the default.
                    mask0 = mask0 and 1.inv()
                }
                1 -> number = this.nullableStringAdapter.fromJson(reader)
                2 -> expMonth = this.nullableIntAdapter.fromJson(reader)
                3 -> expYear = this.nullableIntAdapter.fromJson(reader)
                4 -> cvc = this.nullableStringAdapter.fromJson(reader)
                // An explicit null for name fails here with unexpectedNull, while an absent name
                // is caught after the loop with missingProperty.
                5 -> name = this.stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("name", "name", reader)
                6 -> contact = this.nullablePOContactAdapter.fromJson(reader)
                7 -> preferredScheme = this.nullableStringAdapter.fromJson(reader)
                8 -> tokenType = this.nullableStringAdapter.fromJson(reader)
                9 -> paymentToken = this.nullableStringAdapter.fromJson(reader)
                10 -> {
                    deviceData = this.nullablePODeviceDataAdapter.fromJson(reader)
                    // 1024 is bit 10, the deviceData position among the eleven constructor
                    // parameters.
                    mask0 = mask0 and 1024.inv()
                }
            }
        }
        reader.endObject()
        // -1 with bits 0 and 10 cleared is -1026, meaning both metadata and device were present
        // and the plain constructor suffices; if only metadata came, mask0 is -2 and the else
        // branch runs.
        if (mask0 == -1026) {
            return POCardTokenizationRequestWithDeviceData(
                metadata = metadata,
                number = number,
                expMonth = expMonth,
                expYear = expYear,
                cvc = cvc,
                name = name ?: throw Util.missingProperty("name", "name", reader),
                contact = contact,
                preferredScheme = preferredScheme,
                tokenType = tokenType,
                paymentToken = paymentToken,
                deviceData = deviceData
            )
        } else {
            // The Java signature is the eleven property types followed by the Int mask and the
            // DefaultConstructorMarker that Kotlin adds to default-argument constructors; two
            // threads racing on the first call may both perform the lookup.
            val localConstructor: Constructor<POCardTokenizationRequestWithDeviceData> =
                this.constructorRef ?:
            POCardTokenizationRequestWithDeviceData::class.java.getDeclaredConstructor(
                Map::class.java, String::class.java, Int::class.javaObjectType,
                Int::class.javaObjectType, String::class.java, String::class.java,
                POContact::class.java, String::class.java, String::class.java, String::class.java,
                PODeviceData::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            // Properties not read from JSON are passed as null, and the bits still set in mask0
            // make the constructor substitute declared defaults at those positions.
            return localConstructor.newInstance(
                metadata, // metadata
                number, // number
                expMonth, // expMonth
                expYear, // expYear
                cvc, // cvc
                name ?: throw Util.missingProperty("name", "name", reader), // name
                contact, // contact
                preferredScheme, // preferredScheme
                tokenType, // tokenType
                paymentToken, // paymentToken
                deviceData, // deviceData
                mask0, // mask0
                null // DefaultConstructorMarker
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: POCardTokenizationRequestWithDeviceData?) {
        // A null root value is rejected; wrapping this adapter with nullSafe() writes JSON null
        // instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null; whether such keys appear in the output
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("metadata")
        this.nullableMapOfStringStringAdapter.toJson(writer, value_.metadata)
        writer.name("number")
        this.nullableStringAdapter.toJson(writer, value_.number)
        writer.name("exp_month")
        this.nullableIntAdapter.toJson(writer, value_.expMonth)
        writer.name("exp_year")
        this.nullableIntAdapter.toJson(writer, value_.expYear)
        writer.name("cvc")
        this.nullableStringAdapter.toJson(writer, value_.cvc)
        writer.name("name")
        this.stringAdapter.toJson(writer, value_.name)
        writer.name("contact")
        this.nullablePOContactAdapter.toJson(writer, value_.contact)
        writer.name("preferred_scheme")
        this.nullableStringAdapter.toJson(writer, value_.preferredScheme)
        writer.name("token_type")
        this.nullableStringAdapter.toJson(writer, value_.tokenType)
        writer.name("payment_token")
        this.nullableStringAdapter.toJson(writer, value_.paymentToken)
        writer.name("device")
        this.nullablePODeviceDataAdapter.toJson(writer, value_.deviceData)
        writer.endObject()
    }
}
