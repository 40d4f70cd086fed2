/*
 * Converts LogRequest to and from a JSON object with the keys level, simple_class_name, message,
 * timestamp and attributes. fromJson walks the object key by key, matches each name against
 * options and hands the value to the adapter for its type, then builds the request once the object
 * is closed. toJson writes all five keys in the same fixed order. The three field adapters are
 * fetched from the Moshi instance once, at construction, and every call reuses them.
 */
package com.calnedor.sdk.api.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * All five properties are required and none has a default, so fromJson always makes a single
 * direct constructor call.
 */
internal class LogRequestJsonAdapter(moshi: Moshi) : JsonAdapter<LogRequest>() {
    /**
     * The index returned by selectName follows this order, and the branches in fromJson depend on
     * it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("level", "simple_class_name",
            "message", "timestamp", "attributes")

    /**
     * One String adapter serves level, simple_class_name and message, although it is requested
     * under the name of the first.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "level")

    /**
     * Long::class.java is Kotlin's primitive long here, and Moshi reads it with nextLong, so a
     * value such as 1.5 fails instead of being rounded.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
        "timestamp")

    /**
     * Requested with a parameterized Map<String, String> type, so Moshi supplies a map adapter
     * that reads each attribute value as a String.
     */
    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            String::class.java), emptySet(), "attributes")

    /**
     * Capacity 32 is the exact length: 21 for the prefix, 10 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(32) {
            append("GeneratedJsonAdapter(").append("LogRequest").append(')') }

    /**
     * An explicit null fails at its key through unexpectedNull. A missing key fails only after the
     * whole object is read, through missingProperty.
     */
    override fun fromJson(reader: JsonReader): LogRequest {
        // Each slot stays null until its key is read, which lets the final checks tell an absent
        // key from a present one.
        var level: String? = null
        var simpleClassName: String? = null
        var message: String? = null
        var timestamp: Long? = null
        var attributes: Map<String, String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice is read twice, and the later value overwrites the earlier
            // one.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are skipped rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> level = this.stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("level", "level", reader)
                1 -> simpleClassName = this.stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("simpleClassName", "simple_class_name", reader)
                2 -> message = this.stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("message", "message", reader)
                3 -> timestamp = this.longAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("timestamp", "timestamp", reader)
                4 -> attributes = this.mapOfStringStringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("attributes", "attributes", reader)
            }
        }
        reader.endObject()
        // Construction waits until the whole object is consumed, so the order of keys in the JSON
        // doesn't matter.
        return LogRequest(
            level = level ?: throw Util.missingProperty("level", "level", reader),
            simpleClassName = simpleClassName ?: throw Util.missingProperty("simpleClassName",
                "simple_class_name", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader),
            timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
            attributes = attributes ?: throw Util.missingProperty("attributes", "attributes",
                reader)
        )
    }

    /**
     * Always writes all five keys in options order, so the output has the shape fromJson expects.
     */
    override fun toJson(writer: JsonWriter, value_: LogRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("level")
        this.stringAdapter.toJson(writer, value_.level)
        writer.name("simple_class_name")
        this.stringAdapter.toJson(writer, value_.simpleClassName)
        writer.name("message")
        this.stringAdapter.toJson(writer, value_.message)
        writer.name("timestamp")
        this.longAdapter.toJson(writer, value_.timestamp)
        writer.name("attributes")
        this.mapOfStringStringAdapter.toJson(writer, value_.attributes)
        writer.endObject()
    }
}
