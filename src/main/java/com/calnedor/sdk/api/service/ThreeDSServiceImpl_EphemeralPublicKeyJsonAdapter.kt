/*
 * Reads and writes EphemeralPublicKey, whose four fields crv, kty, x and y are all optional
 * strings sharing one nullable adapter. Each key read clears its own bit in a mask. The mask then
 * picks between the primary constructor and a defaults constructor, which is looked up by
 * reflection and cached.
 */
package com.calnedor.sdk.api.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ThreeDSServiceImpl_EphemeralPublicKeyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ThreeDSServiceImpl.EphemeralPublicKey>() {
  private val options: JsonReader.Options = JsonReader.Options.of("crv", "kty", "x", "y")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "crv")

  @Volatile
  private var constructorRef: Constructor<ThreeDSServiceImpl.EphemeralPublicKey>? = null

  override fun toString(): String = "GeneratedJsonAdapter(ThreeDSServiceImpl.EphemeralPublicKey)"

  override fun fromJson(reader: JsonReader): ThreeDSServiceImpl.EphemeralPublicKey {
    var crv: String? = null
    var kty: String? = null
    var x: String? = null
    var y: String? = null
    // Bit 0 stands for crv, 1 for kty, 2 for x and 3 for y. A key present with a JSON null still
    // clears its bit, so null is passed instead of the default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          crv = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          kty = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          x = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          y = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 is -1 with the low four bits cleared, which means all four keys appeared.
    if (mask0 == 0xfffffff0.toInt()) {
      // Every defaulted parameter was read, so the primary constructor can be used.
      return ThreeDSServiceImpl.EphemeralPublicKey(
          crv = crv,
          kty = kty,
          x = x,
          y = y
      )
    }
    // Some defaulted parameters are missing, use the synthetic defaults constructor.
    val localConstructor: Constructor<ThreeDSServiceImpl.EphemeralPublicKey> = this.constructorRef
        ?: ThreeDSServiceImpl.EphemeralPublicKey::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, String::class.java, String::class.java,
            Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
    // Example: if only crv and kty came in, mask0 ends as 0xfffffff3. Bits 2 and 3 stay set, so x
    // and y get their declared defaults.
    return localConstructor.newInstance(
        crv,
        kty,
        x,
        y,
        mask0,
        null
    )
  }

  /**
   * All four keys are written in a fixed order, each through the nullable adapter, so null fields
   * are handed to the writer as nulls.
   */
  override fun toJson(writer: JsonWriter, value_: ThreeDSServiceImpl.EphemeralPublicKey?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("crv")
    nullableStringAdapter.toJson(writer, value_.crv)
    writer.name("kty")
    nullableStringAdapter.toJson(writer, value_.kty)
    writer.name("x")
    nullableStringAdapter.toJson(writer, value_.x)
    writer.name("y")
    nullableStringAdapter.toJson(writer, value_.y)
    writer.endObject()
  }
}
