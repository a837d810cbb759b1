/*
 * Writes an OrderRequestPayment as two required fields. paymentId is a string, and paymentType is
 * delegated to PaymentTypeEnumAdapter. The caller supplies the braces, and fromJson throws.
 */
package app.graphql.adapter

import app.input.OrderRequestPayment
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter

object PaymentInputAdapter : Adapter<OrderRequestPayment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OrderRequestPayment {
        error("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OrderRequestPayment) {
      writer.name("paymentId")
      StringAdapter.toJson(writer, customScalarAdapters, value.paymentId)
      writer.name("paymentType")
      // There is no nullable or optional wrapper, so paymentType must be set and is written as the
      // enum's raw string.
      PaymentTypeEnumAdapter.toJson(writer, customScalarAdapters, value.paymentType)
    }
}
