/*
 * Converts CheckReloginQuery.CheckReloginError, which holds a required integer code, a required
 * message and an optional details list, between JSON and Kotlin. The list elements are
 * CheckReloginQuery.CheckReloginDetail, imported as CodeMessage. CodeMessageAdapter handles each
 * element inside obj(), with list() and nullable() covering the array and a JSON null.
 */
package app.graphql.adapter2

import app.graphql.CheckReloginQuery
import app.graphql.CheckReloginQuery.CheckReloginDetail as CodeMessage
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters

internal object ValidationErrorAdapter : Adapter<CheckReloginQuery.CheckReloginError> {
  private val FIELD_NAMES = listOf("code", "message", "details")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CheckReloginQuery.CheckReloginError {
    var code: Int? = null
    var message: String? = null
    var details: List<CodeMessage>? = null

    // Keys may arrive in any order: each matched index assigns its local, and -1 from selectName
    // ends the object.
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> code = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> details = CodeMessageAdapter.obj().list().nullable()
            .fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Without code or message the !! throws a NullPointerException. details is passed through as
    // read, either null or a list.
    return CheckReloginQuery.CheckReloginError(
      code = code!!,
      message = message!!,
      details = details
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CheckReloginQuery.CheckReloginError
  ) {
    writer.name("code")
    IntAdapter.toJson(writer, customScalarAdapters, value.code)

    writer.name("message")
    StringAdapter.toJson(writer, customScalarAdapters, value.message)

    writer.name("details")
    CodeMessageAdapter.obj().list().nullable().toJson(writer,
        customScalarAdapters, value.details)
  }
}
