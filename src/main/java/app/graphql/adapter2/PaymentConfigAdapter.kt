package app.graphql.adapter2

import app.graphql.CalculateJalriLorCartQuery
import b3.f_2
import b3.g_2
import x2.b_2
import x2.d_2
import x2.q_2

object PaymentConfigAdapter : b_2<CalculateJalriLorCartQuery.PaymentProcessor> {
    private val RESPONSE_NAMES = listOf("braintreeTokenizationKey", "cardpointeUrlPrefix")

    override fun b(reader: f_2, customScalarAdapters: q_2): CalculateJalriLorCartQuery.PaymentProcessor {
        var braintreeTokenizationKey: String? = null
        var cardpointeUrlPrefix: String? = null

        // Both keys are optional. An absent key stays null and is passed on as null, so the
        // PaymentProcessor may hold neither value.
        loop@ while (true) {
            when (reader.Y0(RESPONSE_NAMES)) {
                0 -> braintreeTokenizationKey = d_2.i.b(reader, customScalarAdapters)
                1 -> cardpointeUrlPrefix = d_2.i.b(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return CalculateJalriLorCartQuery.PaymentProcessor(
            braintreeTokenizationKey = braintreeTokenizationKey,
            cardpointeUrlPrefix = cardpointeUrlPrefix
        )
    }

    /**
     * Both names are always written with whatever the value holds, including null.
     */
    override fun a(writer: g_2, customScalarAdapters: q_2, value: CalculateJalriLorCartQuery.PaymentProcessor) {
        writer.y("braintreeTokenizationKey")
        d_2.i.a(writer, customScalarAdapters, value.braintreeTokenizationKey)
        writer.y("cardpointeUrlPrefix")
        d_2.i.a(writer, customScalarAdapters, value.cardpointeUrlPrefix)
    }
}
