/*
 * Converts POCustomerToken to and from a JSON object keyed by id alone. fromJson keeps the matched
 * id, skips other keys and builds the token after the closing brace. toJson writes only id. The
 * String adapter is taken from Moshi once and shared by both directions.
 */
package com.calnedor.sdk.api.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class POCustomerTokenJsonAdapter(
    moshi: Moshi
) : JsonAdapter<POCustomerToken>() {

    /**
     * selectName maps "id" to 0 and any other key to -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )

    /**
     * 37 = 21 for "GeneratedJsonAdapter(" + 15 for the class name + 1 for ')'.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("POCustomerToken").append(')')
    }

    override fun fromJson(reader: JsonReader): POCustomerToken {
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null "id" throws at once with the JSON path. A missing one throws at
                // construction below.
                0 -> id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {} reaches here with id null, so missingProperty throws a JsonDataException.
        return POCustomerToken(
                id = id ?: throw Util.missingProperty("id", "id", reader)
        )
    }

    /**
     * The output object always holds exactly one member, id.
     */
    override fun toJson(writer: JsonWriter, value_: POCustomerToken?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }
}
