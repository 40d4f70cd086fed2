/*
 * Reads and writes ThreeDS2AuthenticationRequest, where all six fields are required and non-null.
 * Five of them are strings sharing one adapter; the nested ephemeral key is delegated to whatever
 * adapter Moshi supplies for EphemeralPublicKey. None of the fields has a default, so no bit mask
 * or reflective constructor is needed and the primary constructor is always called.
 */
package com.calnedor.sdk.api.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ThreeDSServiceImpl_ThreeDS2AuthenticationRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ThreeDSServiceImpl.ThreeDS2AuthenticationRequest>() {
  /**
   * The order here fixes the indices 0 to 5 that selectName returns in fromJson, so changing it
   * means renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("deviceChannel", "sdkAppID",
      "sdkEncData", "sdkEphemPubKey", "sdkReferenceNumber", "sdkTransID")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "deviceChannel")

  private val ephemeralPublicKeyAdapter:
      JsonAdapter<ThreeDSServiceImpl.EphemeralPublicKey> = moshi.adapter(
      ThreeDSServiceImpl.EphemeralPublicKey::class.java, emptySet(), "sdkEphemPubKey")

  override fun toString(): String =
      "GeneratedJsonAdapter(ThreeDSServiceImpl.ThreeDS2AuthenticationRequest)"

  override fun fromJson(reader: JsonReader): ThreeDSServiceImpl.ThreeDS2AuthenticationRequest {
    var deviceChannel: String? = null
    var sdkAppID: String? = null
    var sdkEncData: String? = null
    var sdkEphemPubKey: ThreeDSServiceImpl.EphemeralPublicKey? = null
    var sdkReferenceNumber: String? = null
    var sdkTransID: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key present with a JSON null fails at once with unexpectedNull. Unknown keys are
      // skipped, and a repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> deviceChannel = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("deviceChannel", "deviceChannel", reader)
        1 -> sdkAppID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sdkAppID",
            "sdkAppID", reader)
        2 -> sdkEncData = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sdkEncData",
            "sdkEncData", reader)
        3 -> sdkEphemPubKey = ephemeralPublicKeyAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("sdkEphemPubKey", "sdkEphemPubKey", reader)
        4 -> sdkReferenceNumber = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("sdkReferenceNumber", "sdkReferenceNumber", reader)
        5 -> sdkTransID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sdkTransID",
            "sdkTransID", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared fails with missingProperty only after endObject, so the whole
    // object has been consumed by then. Fields are checked in argument order, so the first absent
    // one is the one reported.
    return ThreeDSServiceImpl.ThreeDS2AuthenticationRequest(
        deviceChannel = deviceChannel ?: throw Util.missingProperty("deviceChannel",
            "deviceChannel", reader),
        sdkAppID = sdkAppID ?: throw Util.missingProperty("sdkAppID", "sdkAppID", reader),
        sdkEncData = sdkEncData ?: throw Util.missingProperty("sdkEncData", "sdkEncData", reader),
        sdkEphemPubKey = sdkEphemPubKey ?: throw Util.missingProperty("sdkEphemPubKey",
            "sdkEphemPubKey", reader),
        sdkReferenceNumber = sdkReferenceNumber ?: throw
            Util.missingProperty("sdkReferenceNumber", "sdkReferenceNumber", reader),
        sdkTransID = sdkTransID ?: throw Util.missingProperty("sdkTransID", "sdkTransID", reader)
    )
  }

  /**
   * Writes all six keys in a fixed order; the nested key goes through the same EphemeralPublicKey
   * adapter that is used for reading.
   */
  override fun toJson(writer: JsonWriter, value_: ThreeDSServiceImpl.ThreeDS2AuthenticationRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deviceChannel")
    stringAdapter.toJson(writer, value_.deviceChannel)
    writer.name("sdkAppID")
    stringAdapter.toJson(writer, value_.sdkAppID)
    writer.name("sdkEncData")
    stringAdapter.toJson(writer, value_.sdkEncData)
    writer.name("sdkEphemPubKey")
    ephemeralPublicKeyAdapter.toJson(writer, value_.sdkEphemPubKey)
    writer.name("sdkReferenceNumber")
    stringAdapter.toJson(writer, value_.sdkReferenceNumber)
    writer.name("sdkTransID")
    stringAdapter.toJson(writer, value_.sdkTransID)
    writer.endObject()
  }
}
