/*
 * Converts a POCustomerAction to and from a JSON object with two required string keys, "type" and
 * "value". fromJson reads every key into local variables and builds the object only after
 * endObject, so key order does not matter. toJson writes both keys in a fixed order through the
 * same string adapter.
 */
package com.calnedor.sdk.api.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class POCustomerActionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<POCustomerAction>() {

    /**
     * The index of each name drives the when branches below: 0 is "type" and 1 is "value".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "rawType"
    )

    /**
     * The capacity of 38 is the label's exact length: 21 characters of prefix, 16 for the type
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("POCustomerAction").append(')')
    }

    override fun fromJson(reader: JsonReader): POCustomerAction {
        var rawType: String? = null
        var value: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> rawType = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("rawType", "type", reader)
                1 -> value = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("value__", "value", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This runs after the whole object has been read, so {"value":"x"} with no "type" key
        // fails here with a missing-property error for rawType.
        return POCustomerAction(
                rawType = rawType
                        ?: throw Util.missingProperty("rawType", "type", reader),
                value = value
                        ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: POCustomerAction?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.rawType)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
