/*
 * Writes the sign-in mutation's variables as a single input field built by the same-named adapter
 * in app.graphql.adapter. fromJson always throws.
 */
package app.graphql.adapter2

import app.graphql.CreateSessionMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj

object SignInInputAdapter : Adapter<CreateSessionMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = throw IllegalStateException("Input type used in output position")
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateSessionMutation) {
    writer.name("input")
    // Writing object here
    app.graphql.adapter.SignInInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
