/*
 * Maps a POCustomerTokenResponse to and from JSON with two optional keys, "token" and
 * "customer_action". Each key is handled by its own nested adapter from the shared Moshi instance.
 * Unlike the other response adapters here, fromJson raises no missing-property or unexpected-null
 * errors. A key that is absent leaves its field null. toJson always writes both names and passes
 * null fields to the nested adapters.
 */
package com.calnedor.sdk.api.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class POCustomerTokenResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<POCustomerTokenResponse>() {

    /**
     * "customer_action" is the wire name of the customerAction property, and index 1 selects it
     * below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("token", "customer_action")

    private val pOCustomerTokenAdapter: JsonAdapter<POCustomerToken?> = moshi.adapter(
        POCustomerToken::class.java,
        emptySet(),
        "token"
    )

    private val pOCustomerActionAdapter: JsonAdapter<POCustomerAction?> = moshi.adapter(
        POCustomerAction::class.java,
        emptySet(),
        "customerAction"
    )

    /**
     * The capacity of 45 is 21 prefix characters, plus 23 for the type name, plus the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("POCustomerTokenResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): POCustomerTokenResponse {
        var token: POCustomerToken? = null
        var customerAction: POCustomerAction? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> token = pOCustomerTokenAdapter.fromJson(reader)
                // The result is stored with no null check, so a JSON null here leaves
                // customerAction null. If the key appears twice, the later value wins.
                1 -> customerAction = pOCustomerActionAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return POCustomerTokenResponse(
                token = token,
                customerAction = customerAction
        )
    }

    override fun toJson(writer: JsonWriter, value_: POCustomerTokenResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        pOCustomerTokenAdapter.toJson(writer, value_.token)
        writer.name("customer_action")
        pOCustomerActionAdapter.toJson(writer, value_.customerAction)
        writer.endObject()
    }
}
