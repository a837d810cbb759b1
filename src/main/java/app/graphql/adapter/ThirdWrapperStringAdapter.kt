/*
 * Apollo adapter mapping PriceTypeEnum to and from a JSON string: reading resolves the string
 * through fromRawValue, writing emits the enum's value property.
 */
package app.graphql.adapter

import app.input.PriceTypeEnum
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters

object ThirdWrapperStringAdapter : Adapter<PriceTypeEnum> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PriceTypeEnum {
        // A null from nextString fails here with a NullPointerException.
        val stringValue = reader.nextString()!!
        return PriceTypeEnum.fromRawValue(stringValue)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PriceTypeEnum) {
        writer.value(value.value)
    }

}
