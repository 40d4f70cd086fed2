/*
 * Serializes a POGatewayConfigurationResponse as a JSON object with one required
 * "gateway_configuration" key. The key's content is handled by the POGatewayConfiguration adapter
 * looked up from Moshi. fromJson walks all the keys and keeps the configuration when its name
 * matches. It skips any other key together with its value, and checks that the configuration was
 * seen only after endObject. toJson writes the same snake_case name back, so a round trip keeps
 * the wire format.
 */
package com.calnedor.sdk.api.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class POGatewayConfigurationResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<POGatewayConfigurationResponse>() {

    /**
     * selectName returns 0 for this name and -1 for any other name, which is why the when below
     * has only those two branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("gateway_configuration")

    private val pOGatewayConfigurationAdapter: JsonAdapter<POGatewayConfiguration> =
            moshi.adapter(
                    POGatewayConfiguration::class.java,
                    emptySet(),
                    "gatewayConfiguration"
            )

    /**
     * The capacity of 52 is 21 prefix characters, plus 30 for the type name, plus the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("POGatewayConfigurationResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): POGatewayConfigurationResponse {
        var gatewayConfiguration: POGatewayConfiguration? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The first argument is the Kotlin property name and the second is the JSON key,
                // so the error names both. An explicit null fails here, before the rest of the
                // object is read.
                0 -> gatewayConfiguration = pOGatewayConfigurationAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                                "gatewayConfiguration",
                                "gateway_configuration",
                                reader
                        )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return POGatewayConfigurationResponse(
                gatewayConfiguration = gatewayConfiguration
                        ?: throw Util.missingProperty(
                                "gatewayConfiguration",
                                "gateway_configuration",
                                reader
                        )
        )
    }

    override fun toJson(writer: JsonWriter, value_: POGatewayConfigurationResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("gateway_configuration")
        pOGatewayConfigurationAdapter.toJson(writer, value_.gatewayConfiguration)
        writer.endObject()
    }
}
