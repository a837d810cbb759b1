package app.graphql.adapter

import app.input.UpdateCard
import b3.JsonReader
import b3.JsonWriter
import x2.Adapter
import x2.CustomScalarAdapters
import x2.NullableBooleanAdapter
import x2.NullableStringAdapter
import x2.Optional
import x2.StringAdapter
import x2.optional

object UpdateCardInputAdapter : Adapter<UpdateCard> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateCard {
        error("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateCard) {
      // cardId is required and written first, and the two optional fields follow only when
      // Present.
      writer.name("cardId")
      StringAdapter.toJson(writer, customScalarAdapters, value.cardId)
      if (value.nickname is Optional.Present) {
         writer.name("nickname")
         NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.nickname)
      }
      // An Absent flag is left out, which is not the same as a present null sent through
      // NullableBooleanAdapter.
      if (value.makeDefaultDelivery is Optional.Present) {
         writer.name("makeDefaultDelivery")
         NullableBooleanAdapter.optional().toJson(writer, customScalarAdapters, value.makeDefaultDelivery)
      }
    }
}
