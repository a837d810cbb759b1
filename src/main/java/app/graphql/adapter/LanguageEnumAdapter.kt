/*
 * Converts PaymentGateway to and from a JSON string. The outgoing string comes from the value
 * property; incoming strings go through fromRawValue.
 */
package app.graphql.adapter

import app.input.PaymentGateway
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters

object LanguageEnumAdapter : Adapter<PaymentGateway> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentGateway {
        // nextString()!! throws NullPointerException when the response holds JSON null.
        return PaymentGateway.fromRawValue(reader.nextString()!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaymentGateway) {
        writer.value(value.value)
    }
}
