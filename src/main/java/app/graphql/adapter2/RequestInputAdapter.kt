/*
 * Writes the variables of UpdateCardMutation as one input key, whose object UpdateCardInputAdapter
 * serializes inside the obj() wrapper.
 */
package app.graphql.adapter2

import app.graphql.UpdateCardMutation
import app.graphql.adapter.UpdateCardInputAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters

internal object RequestInputAdapter : Adapter<UpdateCardMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdateCardMutation {
    // Parsing is unsupported: fromJson throws IllegalStateException through error() on every call,
    // so only toJson is usable.
    error("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UpdateCardMutation
  ) {
    writer.name("input")
    UpdateCardInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
