/*
 * Converts the config object of CalculateJalriLorCartQuery, which holds only a nullable
 * paymentProcessor, to Config and back, handing the nested object to PaymentConfigAdapter through
 * obj().nullable().
 */
package app.graphql.adapter2

import app.graphql.CalculateJalriLorCartQuery.Config
import app.graphql.CalculateJalriLorCartQuery.PaymentProcessor
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object PaymentProcessorAdapter : Adapter<Config> {
    private val RESPONSE_NAMES = listOf("paymentProcessor")

    /**
     * A missing paymentProcessor and a JSON null both give Config(paymentProcessor = null); no
     * field here is required, so {} decodes.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Config {
        var paymentProcessor: PaymentProcessor? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> paymentProcessor =
                    PaymentConfigAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return Config(
            paymentProcessor = paymentProcessor
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Config) {
        writer.name("paymentProcessor")
        // A null processor is written as "paymentProcessor": null rather than left out.
        PaymentConfigAdapter.obj().nullable()
            .toJson(writer, customScalarAdapters, value.paymentProcessor)
    }
}
