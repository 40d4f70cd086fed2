/*
 * Converts POInvoiceAuthorizationResponse to and from a JSON object whose one known key,
 * customer_action, holds a nested customer action. fromJson hands that nested object to the
 * POCustomerAction adapter that Moshi supplies, skips any other key, and builds the response even
 * when no action was read. toJson writes the action back under the same key.
 */
package com.calnedor.sdk.api.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class POInvoiceAuthorizationResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<POInvoiceAuthorizationResponse>() {

    /**
     * Position 0 gives the selectName index of "customer_action".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("customer_action")

    /**
     * Typed POCustomerAction? so its result is stored without a check. The nested object's
     * required fields are enforced inside that adapter, so an action whose type or value is
     * missing makes the whole read fail.
     */
    private val pOCustomerActionAdapter: JsonAdapter<POCustomerAction?> = moshi.adapter(
        POCustomerAction::class.java,
        emptySet(),
        "customerAction"
    )

    /**
     * 52 = 21 for "GeneratedJsonAdapter(" + 30 for the class name + 1 for ')'.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("POInvoiceAuthorizationResponse").append(')')
    }

    /**
     * A repeated customer_action key keeps the last action read, and a nested object such as
     * {"type":"a","value":"b"} becomes POCustomerAction("a", "b").
     */
    override fun fromJson(reader: JsonReader): POInvoiceAuthorizationResponse {
        var customerAction: POCustomerAction? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null check here, so a JSON null or an absent key leaves the field
                // null, which the constructor accepts.
                0 -> customerAction = pOCustomerActionAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return POInvoiceAuthorizationResponse(
                customerAction = customerAction
        )
    }

    override fun toJson(writer: JsonWriter, value_: POInvoiceAuthorizationResponse?) {
        // Only the top-level value must be non-null. A null field is passed on to its own adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The key is always written. With a null action, Moshi's default writer, which doesn't
        // serialize nulls, leaves the member out.
        writer.beginObject()
        writer.name("customer_action")
        pOCustomerActionAdapter.toJson(writer, value_.customerAction)
        writer.endObject()
    }
}
