/*
 * Converts PODeviceData to and from a JSON object with four snake_case keys: one string for the
 * app language and three integers for screen width, screen height and timezone offset. fromJson
 * reads keys in any order into local nullable holders and skips unknown ones. Only after the
 * object closes does it check that all four were found before building the value. toJson writes
 * the four keys back in a fixed order, and since no property has a fallback, any missing key fails
 * the whole read.
 */
package com.calnedor.sdk.api.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PODeviceDataJsonAdapter(moshi: Moshi) : JsonAdapter<PODeviceData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("app_language",
            "app_screen_width", "app_screen_height", "app_timezone_offset")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "appLanguage")

    /**
     * Primitive int adapter shared by the width, height and offset fields; the name argument only
     * labels error messages.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "appScreenWidth")

    override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("PODeviceData").append(')') }

    override fun fromJson(reader: JsonReader): PODeviceData {
        var appLanguage: String? = null
        var appScreenWidth: Int? = null
        var appScreenHeight: Int? = null
        var appTimeZoneOffSet: Int? = null
        reader.beginObject()
        // A later duplicate of a key replaces the earlier value, and the null check runs for each
        // occurrence, so a null anywhere fails with unexpectedNull naming both the Kotlin and the
        // JSON name.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> appLanguage = this.stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("appLanguage", "app_language", reader)
                1 -> appScreenWidth = this.intAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("appScreenWidth", "app_screen_width", reader)
                2 -> appScreenHeight = this.intAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("appScreenHeight", "app_screen_height", reader)
                3 -> appTimeZoneOffSet = this.intAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("appTimeZoneOffSet", "app_timezone_offset", reader)
            }
        }
        // The missing-key checks come after endObject, once the reader has consumed the whole
        // object; a payload without app_timezone_offset, for example, throws missingProperty for
        // appTimeZoneOffSet.
        reader.endObject()
        return PODeviceData(
            appLanguage = appLanguage ?: throw Util.missingProperty("appLanguage",
                "app_language", reader),
            appScreenWidth = appScreenWidth ?: throw Util.missingProperty("appScreenWidth",
                "app_screen_width", reader),
            appScreenHeight = appScreenHeight ?: throw Util.missingProperty("appScreenHeight",
                "app_screen_height", reader),
            appTimeZoneOffSet = appTimeZoneOffSet ?: throw Util.missingProperty("appTimeZoneOffSet",
                "app_timezone_offset", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PODeviceData?) {
        // A null root value is refused; wrap this adapter with nullSafe() to write JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("app_language")
        this.stringAdapter.toJson(writer, value_.appLanguage)
        writer.name("app_screen_width")
        this.intAdapter.toJson(writer, value_.appScreenWidth)
        writer.name("app_screen_height")
        this.intAdapter.toJson(writer, value_.appScreenHeight)
        writer.name("app_timezone_offset")
        this.intAdapter.toJson(writer, value_.appTimeZoneOffSet)
        writer.endObject()
    }
}
