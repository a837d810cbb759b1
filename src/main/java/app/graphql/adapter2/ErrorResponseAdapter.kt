/*
 * Reads and writes the create-session Error object and its details entries field by field, writing
 * names only and leaving the braces to the obj() wrapper. fromJson stores each known field in a
 * local as selectName finds it, in whatever order the JSON gives, then builds the result once the
 * loop ends. toJson writes the fields back in one fixed order. The nested Detail adapter does the
 * same for each details entry.
 */
package app.graphql.adapter2

import app.graphql.CreateSessionMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Create-session error: code and message are required, details is optional and its entries go
 * through Detail below.
 */
object ErrorResponseAdapter : Adapter<CreateSessionMutation.Error> {
  /**
   * The position of each name is the index selectName returns, so the when branches below depend
   * on this order.
   */
  private val RESPONSE_NAMES = listOf("code", "message", "details")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateSessionMutation.Error {
    var code: Int? = null
    var message: String? = null
    var details: List<CreateSessionMutation.Detail>? = null

    while (true) {
      // A field that appears twice keeps its last value; the else branch ends the loop once
      // selectName reports no further listed name.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> code = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
        // A JSON null gives details = null, while each entry must be an object; for example an
        // empty array gives an empty list, not null.
        2 -> details = Detail.obj().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // An absent code or message throws NullPointerException here, after the whole object has been
    // read.
    return CreateSessionMutation.Error(
        code = code!!,
        message = message!!,
        details = details
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CreateSessionMutation.Error) {
    writer.name("code")
    IntAdapter.toJson(writer, customScalarAdapters, value.code)
    writer.name("message")
    StringAdapter.toJson(writer, customScalarAdapters, value.message)
    writer.name("details")
    // A null details is written as JSON null, so all three names are always present in the output.
    Detail.obj().list().nullable().toJson(writer, customScalarAdapters, value.details)
  }

  /**
   * One details entry, message first as the document selects it. Both fields are required.
   */
  object Detail : Adapter<CreateSessionMutation.Detail> {
    /**
     * Index 0 selects message and index 1 selects codeAsString in fromJson below.
     */
    private val RESPONSE_NAMES = listOf("message", "codeAsString")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateSessionMutation.Detail {
      var message: String? = null
      var codeAsString: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> codeAsString = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Either field missing throws NullPointerException.
      return CreateSessionMutation.Detail(
          message = message!!,
          codeAsString = codeAsString!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CreateSessionMutation.Detail) {
      writer.name("message")
      StringAdapter.toJson(writer, customScalarAdapters, value.message)
      writer.name("codeAsString")
      StringAdapter.toJson(writer, customScalarAdapters, value.codeAsString)
    }
  }
}
