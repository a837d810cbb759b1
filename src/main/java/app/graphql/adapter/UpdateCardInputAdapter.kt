/*
 * Writes an UpdateCard as input fields. cardId is required, and nickname and makeDefaultDelivery
 * are optional. The caller opens the object, and fromJson throws.
 */
package app.graphql.adapter

import app.input.UpdateCard
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.optional

object UpdateCardInputAdapter : Adapter<UpdateCard> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateCard {
        error("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateCard) {
      // cardId is always written, so even an update with both optional fields Absent still sends
      // "cardId":"…".
      writer.name("cardId")
      StringAdapter.toJson(writer, customScalarAdapters, value.cardId)
      // StringAdapter is not nullable, so a Present nickname must hold a non-null string. To leave
      // it unchanged, use Absent rather than null.
      if (value.nickname is Optional.Present) {
         writer.name("nickname")
         StringAdapter.optional().toJson(writer, customScalarAdapters, value.nickname)
      }
      // BooleanAdapter is likewise not nullable. A Present value must be true or false, and the
      // key is omitted when Absent.
      if (value.makeDefaultDelivery is Optional.Present) {
         writer.name("makeDefaultDelivery")
         BooleanAdapter.optional().toJson(writer, customScalarAdapters, value.makeDefaultDelivery)
      }
    }
}
