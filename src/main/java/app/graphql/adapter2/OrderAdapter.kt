/*
 * Converts the order object of the cancel-mobile-ordering-order-by-user mutation to Order and
 * back. fromJson walks the object's names once, dispatching each to a scalar adapter or to a
 * nested object adapter (IdNameAdapter, CardDetailsAdapter, MobileOrderingCartItemAdapter,
 * DeliveryInfoAdapter, PickupSlotAdapter), then builds Order and fails if any required field was
 * not seen. cardDetails, location and canceledAt are the only fields allowed to be null or absent.
 * toJson emits all nineteen names in list order, calling the same adapters with the same wrappers,
 * so a value that is read and then written keeps its shape.
 */
package app.graphql.adapter2

import app.graphql.CancelMobileOrderingOrderByUserMutation.Account
import app.graphql.CancelMobileOrderingOrderByUserMutation.CardDetails
import app.graphql.CancelMobileOrderingOrderByUserMutation.Location2
import app.graphql.CancelMobileOrderingOrderByUserMutation.Order
import app.graphql.CancelMobileOrderingOrderByUserMutation.PickupInfo
import app.graphql.adapter.TaxCategoryEnumAdapter
import app.input.OrderStatus
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object OrderAdapter : Adapter<Order> {
    /**
     * Position in this list is the branch number in fromJson: id is 0 and state is 18. Inserting a
     * name anywhere but the end shifts every later index, and the when block must be changed to
     * match.
     */
    private val RESPONSE_NAMES = listOf(
        "id",
        "eventId",
        "requestId",
        "account",
        "cardDetails",
        "items",
        "location",
        "pickupInfo",
        "vendorName",
        "couponDiscountCents",
        "subsidyDiscountCents",
        "subtotalCents",
        "taxCents",
        "totalPaidCents",
        "canceledAt",
        "cancellableForUser",
        "canceledByUser",
        "lockVersion",
        "state"
    )

    /**
     * Each local starts null so the constructor call below can tell a field the response never
     * sent from one it did.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Order {
        var id: String? = null
        var eventId: String? = null
        var requestId: String? = null
        var account: Account? = null
        var cardDetails: CardDetails? = null
        var items: List<app.graphql.CancelMobileOrderingOrderByUserMutation.Item>? = null
        var location: Location2? = null
        var pickupInfo: PickupInfo? = null
        var vendorName: String? = null
        var couponDiscountCents: Int? = null
        var subsidyDiscountCents: Int? = null
        var subtotalCents: Int? = null
        var taxCents: Int? = null
        var totalPaidCents: Int? = null
        var canceledAt: Any? = null
        var cancellableForUser: Boolean? = null
        var canceledByUser: Boolean? = null
        var lockVersion: Int? = null
        var state: OrderStatus? = null

        // selectName matches by name, so key order in the response does not matter; unknown keys
        // are skipped, and -1 at the end of the object breaks the loop.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> eventId = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> requestId = StringAdapter.fromJson(reader, customScalarAdapters)
                // obj() opens and closes the nested object around IdNameAdapter, which itself
                // reads only the names inside it.
                3 -> account = IdNameAdapter.obj().fromJson(reader, customScalarAdapters)
                // nullable() returns null for a JSON null instead of handing it to
                // CardDetailsAdapter, so a null cardDetails decodes to null rather than failing.
                4 -> cardDetails = CardDetailsAdapter.obj().nullable()
                    .fromJson(reader, customScalarAdapters)
                // items is a required array: list() reads each element through obj(), and an empty
                // array gives an empty list, not null.
                5 -> items = MobileOrderingCartItemAdapter.obj().list()
                    .fromJson(reader, customScalarAdapters)
                6 -> location = DeliveryInfoAdapter.obj().nullable()
                    .fromJson(reader, customScalarAdapters)
                7 -> pickupInfo = PickupSlotAdapter.obj().fromJson(reader, customScalarAdapters)
                8 -> vendorName = StringAdapter.fromJson(reader, customScalarAdapters)
                9 -> couponDiscountCents = IntAdapter.fromJson(reader, customScalarAdapters)
                10 -> subsidyDiscountCents = IntAdapter.fromJson(reader, customScalarAdapters)
                11 -> subtotalCents = IntAdapter.fromJson(reader, customScalarAdapters)
                12 -> taxCents = IntAdapter.fromJson(reader, customScalarAdapters)
                13 -> totalPaidCents = IntAdapter.fromJson(reader, customScalarAdapters)
                // canceledAt is kept as an untyped value: NullableAnyAdapter accepts null or any
                // JSON value, so null and a string both decode without a type check.
                14 -> canceledAt = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                15 -> cancellableForUser = BooleanAdapter.fromJson(reader, customScalarAdapters)
                16 -> canceledByUser = BooleanAdapter.fromJson(reader, customScalarAdapters)
                17 -> lockVersion = IntAdapter.fromJson(reader, customScalarAdapters)
                18 -> state = TaxCategoryEnumAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // For example, a response with every field except location yields an Order with location =
        // null, while one missing vendorName throws NullPointerException at vendorName!!.
        return Order(
            id = id!!,
            eventId = eventId!!,
            requestId = requestId!!,
            account = account!!,
            cardDetails = cardDetails,
            items = items!!,
            location = location,
            pickupInfo = pickupInfo!!,
            vendorName = vendorName!!,
            couponDiscountCents = couponDiscountCents!!,
            subsidyDiscountCents = subsidyDiscountCents!!,
            subtotalCents = subtotalCents!!,
            taxCents = taxCents!!,
            totalPaidCents = totalPaidCents!!,
            canceledAt = canceledAt,
            cancellableForUser = cancellableForUser!!,
            canceledByUser = canceledByUser!!,
            lockVersion = lockVersion!!,
            state = state!!
        )
    }

    /**
     * Every key is written, including cardDetails, location and canceledAt as JSON null when their
     * values are null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Order) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("eventId")
        StringAdapter.toJson(writer, customScalarAdapters, value.eventId)
        writer.name("requestId")
        StringAdapter.toJson(writer, customScalarAdapters, value.requestId)
        writer.name("account")
        IdNameAdapter.obj().toJson(writer, customScalarAdapters, value.account)
        writer.name("cardDetails")
        // The wrapper chains here must match those in fromJson; dropping nullable() would pass a
        // null cardDetails straight to CardDetailsAdapter.
        CardDetailsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.cardDetails)
        writer.name("items")
        MobileOrderingCartItemAdapter.obj().list().toJson(writer, customScalarAdapters, value.items)
        writer.name("location")
        DeliveryInfoAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.location)
        writer.name("pickupInfo")
        PickupSlotAdapter.obj().toJson(writer, customScalarAdapters, value.pickupInfo)
        writer.name("vendorName")
        StringAdapter.toJson(writer, customScalarAdapters, value.vendorName)
        writer.name("couponDiscountCents")
        IntAdapter.toJson(writer, customScalarAdapters, value.couponDiscountCents)
        writer.name("subsidyDiscountCents")
        IntAdapter.toJson(writer, customScalarAdapters, value.subsidyDiscountCents)
        writer.name("subtotalCents")
        IntAdapter.toJson(writer, customScalarAdapters, value.subtotalCents)
        writer.name("taxCents")
        IntAdapter.toJson(writer, customScalarAdapters, value.taxCents)
        writer.name("totalPaidCents")
        IntAdapter.toJson(writer, customScalarAdapters, value.totalPaidCents)
        writer.name("canceledAt")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.canceledAt)
        writer.name("cancellableForUser")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.cancellableForUser)
        writer.name("canceledByUser")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.canceledByUser)
        writer.name("lockVersion")
        IntAdapter.toJson(writer, customScalarAdapters, value.lockVersion)
        writer.name("state")
        // state is written through the same TaxCategoryEnumAdapter used to read it.
        TaxCategoryEnumAdapter.toJson(writer, customScalarAdapters, value.state)
    }
}
