/*
 * Reads and writes a POCustomerResponse as a JSON object with one required "customer" key. The
 * nested object is passed to the POCustomer adapter taken from the shared Moshi instance. fromJson
 * skips any extra key and checks for the customer only after the object closes. toJson refuses a
 * null root value instead of writing JSON null.
 */
package com.calnedor.sdk.api.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class POCustomerResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<POCustomerResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("customer")

    private val pOCustomerAdapter: JsonAdapter<POCustomer> = moshi.adapter(
        POCustomer::class.java,
        emptySet(),
        "customer"
    )

    /**
     * The capacity of 40 is 21 prefix characters, plus 18 for the type name, plus the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("POCustomerResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): POCustomerResponse {
        var customer: POCustomer? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit "customer": null fails here as an unexpected null. A key that is
                // absent fails later as a missing property.
                0 -> customer = pOCustomerAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("customer", "customer", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return POCustomerResponse(
                customer = customer
                        ?: throw Util.missingProperty("customer", "customer", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: POCustomerResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("customer")
        pOCustomerAdapter.toJson(writer, value_.customer)
        writer.endObject()
    }
}
