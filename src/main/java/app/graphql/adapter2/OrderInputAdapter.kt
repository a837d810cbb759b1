/*
 * Writes the variables of DeleteCardMutation as a single input key, whose value
 * RemoveCardInputAdapter serializes inside obj().
 */
package app.graphql.adapter2

import app.graphql.DeleteCardMutation
import app.graphql.adapter.RemoveCardInputAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters

internal object OrderInputAdapter : Adapter<DeleteCardMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DeleteCardMutation {
    // This adapter only writes: fromJson always throws IllegalStateException via error(), so it
    // cannot be used to parse a response.
    error("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DeleteCardMutation
  ) {
    writer.name("input")
    RemoveCardInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
