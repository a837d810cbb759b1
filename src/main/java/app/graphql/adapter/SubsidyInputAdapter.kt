package app.graphql.adapter

import app.input.MenuItemSubsidy2
import b3.JsonReader
import b3.JsonWriter
import x2.Adapter
import x2.AnyAdapter
import x2.CustomScalarAdapters
import x2.IntAdapter

object SubsidyInputAdapter : Adapter<MenuItemSubsidy2> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MenuItemSubsidy2 {
        error("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MenuItemSubsidy2) {
      writer.name("versionId")
      // versionId goes through AnyAdapter, so its JSON form follows the runtime value.
      AnyAdapter.toJson(writer, customScalarAdapters, value.versionId)
      writer.name("amountCents")
      // amountCents is an Int, so it holds at most 2,147,483,647 cents, which is 21,474,836.47
      // whole units.
      IntAdapter.toJson(writer, customScalarAdapters, value.amountCents)
    }
}
