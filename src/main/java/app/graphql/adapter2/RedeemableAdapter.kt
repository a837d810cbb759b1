package app.graphql.adapter2

import app.graphql.CalculateJalriLorCartQuery
import b3.f_2
import b3.g_2
import x2.b_2
import x2.d_2
import x2.q_2

object RedeemableAdapter : b_2<CalculateJalriLorCartQuery.Rule> {
    /**
     * Branch numbers in b are positions in this list: 0 is name, 1 is redeemableCents and 2 is
     * versionId.
     */
    private val RESPONSE_NAMES = listOf("name", "redeemableCents", "versionId")

    override fun b(reader: f_2, customScalarAdapters: q_2): CalculateJalriLorCartQuery.Rule {
        var name: String? = null
        var redeemableCents: Int? = null
        var versionId: String? = null

        loop@ while (true) {
            when (reader.Y0(RESPONSE_NAMES)) {
                0 -> name = d_2.a.b(reader, customScalarAdapters)
                1 -> redeemableCents = d_2.b.b(reader, customScalarAdapters)
                2 -> versionId = d_2.a.b(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // All three fields are required. If any is absent from the input, !! throws
        // NullPointerException rather than returning a partial Rule.
        return CalculateJalriLorCartQuery.Rule(
            name = name!!,
            redeemableCents = redeemableCents!!,
            versionId = versionId!!
        )
    }

    override fun a(writer: g_2, customScalarAdapters: q_2, value: CalculateJalriLorCartQuery.Rule) {
        writer.y("name")
        d_2.a.a(writer, customScalarAdapters, value.name)
        writer.y("redeemableCents")
        d_2.b.a(writer, customScalarAdapters, value.redeemableCents)
        writer.y("versionId")
        d_2.a.a(writer, customScalarAdapters, value.versionId)
    }
}
