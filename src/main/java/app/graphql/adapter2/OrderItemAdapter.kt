/*
 * Reads and writes one line item of the popup-order-details query: a required id, name and
 * quantity plus a userPrice object that TotalsAdapter decodes into the UserPrice type, imported as
 * UserPrice2. The caller's obj() wrapper supplies the enclosing braces, and this adapter handles
 * only the four names inside.
 */
package app.graphql.adapter2

import app.graphql.GetPopupOrderDetailsQuery.Item
import app.graphql.GetPopupOrderDetailsQuery.UserPrice as UserPrice2
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.obj

object OrderItemAdapter : Adapter<Item> {
    private val FIELD_NAMES = listOf(
        "id",
        "name",
        "quantity",
        "userPrice"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Item {
        var id: String? = null
        var name: String? = null
        var quantity: Int? = null
        var userPrice: UserPrice2? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> quantity = IntAdapter.fromJson(reader, customScalarAdapters)
                // obj() opens the nested userPrice object before TotalsAdapter reads its fields
                // and closes it afterwards.
                3 -> userPrice = TotalsAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // All four fields are required: a response like {"id":"1","name":"Tea","quantity":2} that
        // lacks userPrice throws NullPointerException at userPrice!!.
        return Item(
            id = id!!,
            name = name!!,
            quantity = quantity!!,
            userPrice = userPrice!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Item) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("quantity")
        IntAdapter.toJson(writer, customScalarAdapters, value.quantity)
        writer.name("userPrice")
        // userPrice is written through the same obj() wrapper, so it appears as a nested object.
        TotalsAdapter.obj().toJson(writer, customScalarAdapters, value.userPrice)
    }
}
