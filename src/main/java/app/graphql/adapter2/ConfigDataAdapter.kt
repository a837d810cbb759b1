/*
 * Converts the object holding a nullable config and a nullable error between JSON and
 * CalculateJalriLorCartQuery.GetConfiguration. fromJson passes each nested value to
 * PaymentProcessorAdapter or GraphqlErrorAdapter, each wrapped with obj() and nullable(). toJson
 * writes both names back in the same order.
 */
package app.graphql.adapter2

import app.graphql.CalculateJalriLorCartQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters

internal object ConfigDataAdapter : Adapter<CalculateJalriLorCartQuery.GetConfiguration> {
  private val FIELD_NAMES = listOf("config", "error")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CalculateJalriLorCartQuery.GetConfiguration {
    var config: CalculateJalriLorCartQuery.Config? = null
    var error: CalculateJalriLorCartQuery.Error? = null

    // selectName returns the index of the next name in FIELD_NAMES, or -1 once the object has no
    // more names, which ends the loop. A key that is absent or null leaves its field null.
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> config = PaymentProcessorAdapter.obj().nullable()
            .fromJson(reader, customScalarAdapters)
        1 -> error = GraphqlErrorAdapter.obj().nullable()
            .fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return CalculateJalriLorCartQuery.GetConfiguration(
      config = config,
      error = error
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CalculateJalriLorCartQuery.GetConfiguration
  ) {
    writer.name("config")
    PaymentProcessorAdapter.obj().nullable().toJson(writer,
        customScalarAdapters, value.config)

    writer.name("error")
    GraphqlErrorAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.error)
  }
}
