/*
 * Reads and writes ChallengeResponse with Moshi streaming calls: body is a required string and url
 * an optional one. Whether url was present is tracked in a bit mask. When url was read, the
 * primary constructor is used; otherwise the mask is passed to the defaults constructor, which is
 * found by reflection once and then cached.
 */
package com.calnedor.sdk.api.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ThreeDSServiceImpl_ChallengeResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ThreeDSServiceImpl.ChallengeResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("body", "url")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "body")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "url")

  /**
   * Volatile so that a constructor looked up on one thread is seen by the others.
   */
  @Volatile
  private var constructorRef: Constructor<ThreeDSServiceImpl.ChallengeResponse>? = null

  override fun toString(): String = "GeneratedJsonAdapter(ThreeDSServiceImpl.ChallengeResponse)"

  override fun fromJson(reader: JsonReader): ThreeDSServiceImpl.ChallengeResponse {
    var body: String? = null
    var url: String? = null
    // All bits start set and only bit 1 (url) is ever cleared. Each bit still set at the end tells
    // the defaults constructor to use that parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's index in options, or -1 for an unlisted key. A repeated key
      // overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> body = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body", "body",
            reader)
        1 -> {
          url = nullableStringAdapter.fromJson(reader)
          // Clear the bit of "url" to mark it as present.
          mask0 = mask0 and (1 shl 1).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"body":"a","url":null} clears bit 1, so mask0 equals ~2 and url is passed as an
    // explicit null. {"body":"a"} leaves mask0 at -1, so url takes its declared default.
    if (mask0 == (1 shl 1).inv()) {
      // Every defaulted parameter was read, so the primary constructor can be used.
      return ThreeDSServiceImpl.ChallengeResponse(
          body = body ?: throw Util.missingProperty("body", "body", reader),
          url = url
      )
    }
    // Some defaulted parameters are missing, use the synthetic defaults constructor.
    val localConstructor: Constructor<ThreeDSServiceImpl.ChallengeResponse> = this.constructorRef
        ?: ThreeDSServiceImpl.ChallengeResponse::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
    return localConstructor.newInstance(
        body ?: throw Util.missingProperty("body", "body", reader),
        url,
        mask0,
        null
    )
  }

  /**
   * Both keys are always written; url goes through the nullable adapter even when it is null.
   */
  override fun toJson(writer: JsonWriter, value_: ThreeDSServiceImpl.ChallengeResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("body")
    stringAdapter.toJson(writer, value_.body)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}
