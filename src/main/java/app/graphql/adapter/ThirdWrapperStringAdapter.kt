package app.graphql.adapter

import app.input.PriceTypeEnum
import b3.JsonReader
import b3.JsonWriter
import x2.Adapter
import x2.CustomScalarAdapters

object ThirdWrapperStringAdapter : Adapter<PriceTypeEnum> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PriceTypeEnum {
        // Null input throws at the !!, so fromValue only ever receives non-null text.
        val stringValue = reader.nextString()!!
        return PriceTypeEnum.fromValue(stringValue)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PriceTypeEnum) {
        writer.Z(value.value)
    }

}
