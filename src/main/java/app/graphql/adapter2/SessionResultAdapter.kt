/*
 * Reads and writes the result object of the create-session mutation. The object holds an optional
 * error, decoded by ErrorResponseAdapter, and an optional session, decoded by AuthPayloadAdapter,
 * and both keys are matched by position.
 */
package app.graphql.adapter2

import app.graphql.CreateSessionMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object SessionResultAdapter : Adapter<CreateSessionMutation.CreateSession> {
  /**
   * Index 0 is error and index 1 is session, matching the when branches below.
   */
  private val RESPONSE_NAMES = listOf("error", "session")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateSessionMutation.CreateSession {
    var error: CreateSessionMutation.Error? = null
    var session: CreateSessionMutation.Session? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Each field is wrapped in nullable, so JSON null or a missing key leaves it null. Nothing
        // here requires that exactly one of error and session be present.
        0 -> error = ErrorResponseAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        1 -> session = AuthPayloadAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return CreateSessionMutation.CreateSession(
        error = error,
        session = session
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CreateSessionMutation.CreateSession) {
    // toJson always writes both keys, in list order, emitting null for an absent value.
    writer.name("error")
    ErrorResponseAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.error)
    writer.name("session")
    AuthPayloadAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.session)

  }
}
