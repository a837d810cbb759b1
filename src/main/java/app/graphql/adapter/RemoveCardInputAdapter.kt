/*
 * Writes a DeleteCard as its single required string field, cardId. The caller opens the
 * surrounding object, and fromJson throws, so this adapter only serializes.
 */
package app.graphql.adapter

import app.input.DeleteCard
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter

object RemoveCardInputAdapter : Adapter<DeleteCard> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteCard {
        error("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteCard) {
      // The output is just "cardId":"…" inside the caller's braces.
      writer.name("cardId")
      StringAdapter.toJson(writer, customScalarAdapters, value.cardId)
    }
}
