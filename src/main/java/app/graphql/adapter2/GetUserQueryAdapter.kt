/*
 * Reads and writes the top-level GetUserPayloadQuery.Data, whose single key getUser is handed to
 * AccountResultAdapter under obj() and nullable(). A null user therefore produces Data with
 * getUser set to null instead of failing.
 */
package app.graphql.adapter2

import app.graphql.GetUserPayloadQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters

internal object GetUserQueryAdapter : Adapter<GetUserPayloadQuery.Data> {
  private val FIELD_NAMES = listOf("getUser")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetUserPayloadQuery.Data {
    var getUser: GetUserPayloadQuery.GetUser? = null

    // Only index 0, getUser, is matched, and the loop ends when selectName returns -1 after the
    // last name of the object.
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> getUser = AccountResultAdapter.obj().nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }

    return GetUserPayloadQuery.Data(
      getUser = getUser
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetUserPayloadQuery.Data
  ) {
    writer.name("getUser")
    AccountResultAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.getUser)
  }
}
