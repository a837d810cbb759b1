/*
 * Converts the session object of the sign-in mutation between JSON and
 * CreateSessionMutation.Session. It reads a required token string and a required nested user, and
 * hands the user object to UserAdapter through obj().
 */
package app.graphql.adapter2

import app.graphql.CreateSessionMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.obj

object AuthPayloadAdapter : Adapter<CreateSessionMutation.Session> {
  private val RESPONSE_FIELDS = listOf("token", "user")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateSessionMutation.Session {
    var _token: String? = null
    var _user: CreateSessionMutation.User? = null
    while (true) {
      // Keys can arrive in any order because the index into RESPONSE_FIELDS picks the slot, and a
      // repeated key overwrites the earlier value.
      when (reader.selectName(RESPONSE_FIELDS)) {
        0 -> _token = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _user = UserAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If the token or user key never appeared, its slot is still null, so !! throws here and no
    // Session is built.
    return CreateSessionMutation.Session(
      token = _token!!,
      user = _user!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateSessionMutation.Session) {
    writer.name("token")
    StringAdapter.toJson(writer, customScalarAdapters, value.token)
    writer.name("user")
    UserAdapter.obj().toJson(writer, customScalarAdapters, value.user)
  }
}
