/*
 * Serialises the scan-to-pay cart input of a GraphQL request as nested JSON. The top-level adapter
 * writes the cart fields and hands each item to CartItemInput, which passes its menu or custom
 * item to MenuItemInput or CustomItemInput. Each adapter writes only the fields of an object whose
 * braces its caller opens through obj(). Required fields are always written, and an Optional field
 * is named and written only when it is Present, so an Absent one leaves the key out.
 */
package app.graphql.adapter

import app.input.CalculateJalriLorCart
import app.input.JalriLorCartMenuItemInput
import app.input.JalriLorCustomItemInput
import app.input.JalriLorInputCartItem
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional

/**
 * Writes the scan-to-pay cart to price: eventId and items are required, couponCode is written only
 * when Present.
 */
object AddToCartInputAdapter : Adapter<CalculateJalriLorCart> {
    /**
     * Reading fails at once with IllegalStateException from error(), so this adapter can only
     * serialise.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CalculateJalriLorCart {
        error("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CalculateJalriLorCart) {
      writer.name("eventId")
      StringAdapter.toJson(writer, customScalarAdapters, value.eventId)
      // Present(null) still writes the key with a JSON null, because NullableStringAdapter accepts
      // null. Only Absent leaves couponCode out.
      if (value.couponCode is Optional.Present) {
         writer.name("couponCode")
         NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.couponCode)
      }
      writer.name("items")
      // obj() wraps each item in its own braces and list() wraps them all in an array, so an empty
      // items list is written as [].
      CartItemInput.obj().list().toJson(writer, customScalarAdapters, value.items)
    }

    /**
     * One scanned unit: eventVendorId is required, and it carries a menu item or a custom item,
     * each written only when Present.
     */
    object CartItemInput : Adapter<JalriLorInputCartItem> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JalriLorInputCartItem {
            error("Input type used in output position")
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JalriLorInputCartItem) {
          writer.name("eventVendorId")
          StringAdapter.toJson(writer, customScalarAdapters, value.eventVendorId)
          // The two checks are independent. A cart item with both values Present writes both keys,
          // and one with neither writes only eventVendorId.
          if (value.menuItem is Optional.Present) {
             writer.name("menuItem")
             // Unlike couponCode, this adapter has no nullable(), so a Present value must hold a
             // non-null menu item.
             MenuItemInput.obj().optional().toJson(writer, customScalarAdapters, value.menuItem)
          }
          if (value.customItem is Optional.Present) {
             writer.name("customItem")
             CustomItemInput.obj().optional().toJson(writer, customScalarAdapters, value.customItem)
          }
        }
    }

    object MenuItemInput : Adapter<JalriLorCartMenuItemInput> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JalriLorCartMenuItemInput {
            error("Input type used in output position")
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JalriLorCartMenuItemInput) {
          writer.name("menuItemId")
          StringAdapter.toJson(writer, customScalarAdapters, value.menuItemId)
          writer.name("priceType")
          // priceType goes through ThirdWrapperStringAdapter rather than StringAdapter, so that
          // adapter decides its written form.
          ThirdWrapperStringAdapter.toJson(writer, customScalarAdapters, value.priceType)
          writer.name("quantity")
          // quantity is a Double, so a fractional amount such as 1.5 is written as is.
          DoubleAdapter.toJson(writer, customScalarAdapters, value.quantity)
        }
    }

    object CustomItemInput : Adapter<JalriLorCustomItemInput> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JalriLorCustomItemInput {
            error("Input type used in output position")
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JalriLorCustomItemInput) {
          writer.name("name")
          StringAdapter.toJson(writer, customScalarAdapters, value.name)
          // Both money fields are whole cents held as Int. For example, 4.99 is sent as 499.
          writer.name("preTaxPriceCents")
          IntAdapter.toJson(writer, customScalarAdapters, value.preTaxPriceCents)
          writer.name("salesTaxCents")
          IntAdapter.toJson(writer, customScalarAdapters, value.salesTaxCents)
          if (value.taxCategoryId is Optional.Present) {
             writer.name("taxCategoryId")
             NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.taxCategoryId)
          }
          if (value.taxRate is Optional.Present) {
             writer.name("taxRate")
             // taxRate goes through NullableAnyAdapter, so whatever value the Present holds,
             // including null, is written as generic JSON.
             NullableAnyAdapter.optional().toJson(writer, customScalarAdapters, value.taxRate)
          }
        }
    }
}
