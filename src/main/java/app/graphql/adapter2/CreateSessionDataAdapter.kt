/*
 * Converts the top-level data object of the create-session mutation to and from JSON. It delegates
 * its single createSession field to SessionResultAdapter, which is wrapped to handle the object
 * boundaries and JSON null.
 */
package app.graphql.adapter2

import app.graphql.CreateSessionMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object CreateSessionDataAdapter : Adapter<CreateSessionMutation.Data> {
  private val RESPONSE_NAMES = listOf("createSession")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateSessionMutation.Data {
    var createSession: CreateSessionMutation.CreateSession? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // An absent key and a JSON null both leave createSession null, so an empty data object
        // still parses.
        0 -> createSession = SessionResultAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return CreateSessionMutation.Data(
        createSession = createSession
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CreateSessionMutation.Data) {
    // The key is always written, with a null value when createSession is null.
    writer.name("createSession")
    SessionResultAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.createSession)

  }
}
