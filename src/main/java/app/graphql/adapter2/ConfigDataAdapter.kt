package app.graphql.adapter2

import app.graphql.CalculateJalriLorCartQuery
import b3.f_2
import b3.g_2
import x2.b_2
import x2.d_2
import x2.q_2

/**
 * Both fields are optional. An input with neither key gives a GetConfiguration with config and
 * error both null.
 */
internal object ConfigDataAdapter : b_2<CalculateJalriLorCartQuery.GetConfiguration> {
  private val FIELD_NAMES = listOf("config", "error")

  override fun b(reader: f_2, customScalarAdapters: q_2):
      CalculateJalriLorCartQuery.GetConfiguration {
    var config: CalculateJalriLorCartQuery.Config? = null
    var error: CalculateJalriLorCartQuery.Error? = null

    while (true) {
      // Indices 0 and 1 follow FIELD_NAMES. Any other result ends reading, and a repeated key
      // overwrites the earlier value.
      when (reader.Y0(FIELD_NAMES)) {
        0 -> config = d_2.b(d_2.d(PaymentProcessorAdapter, false, 1, null))
            .b(reader, customScalarAdapters)
        1 -> error = d_2.b(d_2.d(GraphqlErrorAdapter, false, 1, null))
            .b(reader, customScalarAdapters)
        else -> break
      }
    }

    return CalculateJalriLorCartQuery.GetConfiguration(
      config = config,
      error = error
    )
  }

  override fun a(
    writer: g_2,
    customScalarAdapters: q_2,
    value: CalculateJalriLorCartQuery.GetConfiguration
  ) {
    // Both keys are always written, whatever their values.
    writer.y("config")
    d_2.b(d_2.d(PaymentProcessorAdapter, false, 1, null)).a(writer,
        customScalarAdapters, value.config)

    writer.y("error")
    d_2.b(d_2.d(GraphqlErrorAdapter, false, 1, null)).a(writer, customScalarAdapters,
        value.error)
  }
}
