/*
 * Converts PONativeAlternativePaymentCaptureRequest to and from JSON with Moshi, carrying the
 * Kotlin field gatewayConfigurationId under the key source. Parsing reads one object, keeps the
 * last source value seen and skips every other key. Writing produces an object with that single
 * key.
 */
package com.calnedor.sdk.api.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PONativeAlternativePaymentCaptureRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<PONativeAlternativePaymentCaptureRequest>() {

    /**
     * selectName returns 0 for source and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("source")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "gatewayConfigurationId")

    override fun toString(): String =
        "GeneratedJsonAdapter(PONativeAlternativePaymentCaptureRequest)"

    override fun fromJson(reader: JsonReader): PONativeAlternativePaymentCaptureRequest {
        var gatewayConfigurationId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit "source": null throws here rather than counting as missing.
                    gatewayConfigurationId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "gatewayConfigurationId",
                            "source",
                            reader
                        )
                }

                -1 -> {
                    // Any other field is skipped, so input such as {"source":"x","extra":1} still
                    // parses.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Throws when source never appeared, for example with input {"other":1}.
        return PONativeAlternativePaymentCaptureRequest(
            gatewayConfigurationId = gatewayConfigurationId ?: throw Util.missingProperty(
                "gatewayConfigurationId",
                "source",
                reader
            )
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: PONativeAlternativePaymentCaptureRequest?
    ) {
        // A null request is refused; use nullSafe() on this adapter to write JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("source")
        stringAdapter.toJson(writer, value_.gatewayConfigurationId)
        writer.endObject()
    }
}
