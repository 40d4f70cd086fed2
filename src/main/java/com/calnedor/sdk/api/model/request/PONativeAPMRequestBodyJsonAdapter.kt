/*
 * Converts PONativeAPMRequestBody to and from JSON with Moshi, mapping the two snake_case keys
 * onto the two constructor properties. Reading scans the object once, storing each known field in
 * a local and skipping unknown keys, then builds the body only after the whole object is consumed.
 * Writing emits both keys in a fixed order, delegating each value to an adapter obtained from the
 * Moshi instance at construction.
 */
package com.calnedor.sdk.api.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
internal class PONativeAPMRequestBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PONativeAPMRequestBody>() {

    /**
     * Option order fixes the indices selectName returns: 0 for gateway_configuration_id, 1 for
     * native_apm, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("gateway_configuration_id",
        "native_apm")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "gatewayConfigurationId")

    private val nativeApmAdapter: JsonAdapter<PONativeAPMRequestParameters> =
        moshi.adapter(PONativeAPMRequestParameters::class.java, emptySet(), "nativeApm")

    override fun toString(): String {
        return buildString(44) {
            append("GeneratedJsonAdapter(").append("PONativeAPMRequestBody").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): PONativeAPMRequestBody {
        var gatewayConfigurationId: String? = null
        var nativeApm: PONativeAPMRequestParameters? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws at once, and a repeated key overwrites the earlier
                // value.
                0 -> gatewayConfigurationId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("gatewayConfigurationId",
                            "gateway_configuration_id", reader)
                1 -> nativeApm = nativeApmAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("nativeApm", "native_apm", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the unknown key's value, including any nested object or
                    // array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key never seen leaves its local null, which raises missingProperty rather than
        // unexpectedNull.
        return PONativeAPMRequestBody(
            gatewayConfigurationId = gatewayConfigurationId ?: throw Util.missingProperty("gatewayConfigurationId",
                    "gateway_configuration_id", reader),
            nativeApm = nativeApm ?: throw Util.missingProperty("nativeApm", "native_apm", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PONativeAPMRequestBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("gateway_configuration_id")
        stringAdapter.toJson(writer, value_.gatewayConfigurationId)
        writer.name("native_apm")
        nativeApmAdapter.toJson(writer, value_.nativeApm)
        writer.endObject()
    }
}
