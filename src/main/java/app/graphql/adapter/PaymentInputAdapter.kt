package app.graphql.adapter

import app.input.OrderRequestPayment
import b3.JsonReader
import b3.JsonWriter
import x2.Adapter
import x2.CustomScalarAdapters
import x2.StringAdapter

object PaymentInputAdapter : Adapter<OrderRequestPayment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OrderRequestPayment {
        // Never read back, and this always throws.
        error("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OrderRequestPayment) {
      // paymentId and paymentType are both required and always written.
      writer.name("paymentId")
      StringAdapter.toJson(writer, customScalarAdapters, value.paymentId)
      writer.name("paymentType")
      // paymentType has no nullable or optional wrapper, so a value must always be supplied.
      PaymentTypeEnumAdapter.toJson(writer, customScalarAdapters, value.paymentType)
    }
}
