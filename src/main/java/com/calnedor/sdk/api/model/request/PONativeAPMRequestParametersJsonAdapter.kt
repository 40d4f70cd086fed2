/*
 * Converts PONativeAPMRequestParameters to and from JSON with Moshi, mapping the JSON key
 * parameter_values to the parameterValues string map. Reading walks the object once and matches
 * each name against a one-entry option table. Writing emits that single key. The map contents
 * themselves go through a delegate adapter that is built once for each instance of this adapter.
 */
package com.calnedor.sdk.api.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PONativeAPMRequestParametersJsonAdapter(moshi: Moshi) : JsonAdapter<PONativeAPMRequestParameters>() {

    /**
     * selectName returns index 0 for parameter_values and -1 for any name not in this table.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("parameter_values")

    /**
     * Created once in the constructor and reused for every read and write of the map field.
     */
    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter<Map<String, String>>(
            Types.newParameterizedType(
                MutableMap::class.java,
                String::class.java,
                String::class.java
            ), emptySet(), "parameterValues"
        )

    override fun toString(): String = "GeneratedJsonAdapter(PONativeAPMRequestParameters)"

    override fun fromJson(reader: JsonReader): PONativeAPMRequestParameters {
        var parameterValues: Map<String, String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails here instead of being treated as absent; if the
                    // key appears twice, the later value overwrites the earlier one.
                    parameterValues = mapOfStringStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "parameterValues",
                            "parameter_values",
                            reader
                        )
                }

                -1 -> {
                    // Unknown keys are dropped together with their values, so extra fields in the
                    // input do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key throws, so {} fails here, while {"parameter_values":{}} yields an empty
        // map.
        return PONativeAPMRequestParameters(
            parameterValues = parameterValues ?: throw Util.missingProperty(
                "parameterValues",
                "parameter_values", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: PONativeAPMRequestParameters?) {
        // Null is rejected outright; callers that need null written must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("parameter_values")
        mapOfStringStringAdapter.toJson(writer, value_.parameterValues)
        writer.endObject()
    }
}
