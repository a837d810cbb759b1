/*
 * Writes a MenuItemSubsidy as two required fields. It adds no braces of its own, so
 * OrderItemInputAdapter wraps it with obj() for each list element. fromJson throws.
 */
package app.graphql.adapter

import app.input.MenuItemSubsidy
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter

object SubsidyInputAdapter : Adapter<MenuItemSubsidy> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MenuItemSubsidy {
        error("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MenuItemSubsidy) {
      writer.name("versionId")
      // AnyAdapter writes versionId as whatever JSON value it holds. The value is required but not
      // restricted to one JSON type.
      AnyAdapter.toJson(writer, customScalarAdapters, value.versionId)
      writer.name("amountCents")
      IntAdapter.toJson(writer, customScalarAdapters, value.amountCents)
    }
}
