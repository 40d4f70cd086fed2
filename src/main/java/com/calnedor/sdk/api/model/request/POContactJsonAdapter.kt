/*
 * Converts POContact to and from a JSON object keyed address1, address2, city, state, zip and
 * country_code. fromJson fills one local per key as names are matched against options, skips any
 * other key, and builds the contact after the object closes. toJson writes the six keys in the
 * same order. One nullable String adapter, taken from Moshi at construction, reads and writes
 * every field.
 */
package com.calnedor.sdk.api.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * All six properties are nullable and none has a default, so fromJson always makes a single
 * direct constructor call, and an absent key reads as null.
 */
public class POContactJsonAdapter(moshi: Moshi) : JsonAdapter<POContact>() {
    /**
     * The index returned by selectName follows this order, and the branches in fromJson depend on
     * it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("address1", "address2",
            "city", "state", "zip", "country_code")

    /**
     * Typed String? so its result can be stored directly: a JSON null for any key becomes a null
     * field rather than an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "address1")

    /**
     * Capacity 31 is the exact length: 21 for the prefix, 9 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(31) {
            append("GeneratedJsonAdapter(").append("POContact").append(')') }

    /**
     * Example: {"city":"x","zip":null} yields a contact with city "x" and every other field null,
     * the same as if zip were left out.
     */
    override fun fromJson(reader: JsonReader): POContact {
        var address1: String? = null
        var address2: String? = null
        var city: String? = null
        var state: String? = null
        var zip: String? = null
        var countryCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the value read before it.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are skipped rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> address1 = this.nullableStringAdapter.fromJson(reader)
                1 -> address2 = this.nullableStringAdapter.fromJson(reader)
                2 -> city = this.nullableStringAdapter.fromJson(reader)
                3 -> state = this.nullableStringAdapter.fromJson(reader)
                4 -> zip = this.nullableStringAdapter.fromJson(reader)
                5 -> countryCode = this.nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return POContact(
            address1 = address1,
            address2 = address2,
            city = city,
            state = state,
            zip = zip,
            countryCode = countryCode
        )
    }

    /**
     * Every key is written even when its value is null. With Moshi's default writer, which doesn't
     * serialize nulls, a null field is dropped from the output.
     */
    override fun toJson(writer: JsonWriter, value_: POContact?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("address1")
        this.nullableStringAdapter.toJson(writer, value_.address1)
        writer.name("address2")
        this.nullableStringAdapter.toJson(writer, value_.address2)
        writer.name("city")
        this.nullableStringAdapter.toJson(writer, value_.city)
        writer.name("state")
        this.nullableStringAdapter.toJson(writer, value_.state)
        writer.name("zip")
        this.nullableStringAdapter.toJson(writer, value_.zip)
        writer.name("country_code")
        this.nullableStringAdapter.toJson(writer, value_.countryCode)
        writer.endObject()
    }
}
