package app.graphql

import app.graphql.adapter2.CancelOrderDataAdapter
import app.graphql.adapter2.CheckoutInputAdapter
import app.input.CancelMobileOrderingOrder
import app.input.CardIssuer2
import app.input.OrderRequestErrorCode
import app.input.OrderStatus
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

@Suppress("BooleanLiteralArgument", "ConstPropertyName", "EmptyClassBlock",
    "EmptyFunctionBlock", "RemoveToStringInStringTemplate", "RemoveToStringInStringTemplate",
    "SpellCheckingInspection")
data class CancelMobileOrderingOrderByUserMutation(
    val input: CancelMobileOrderingOrder
) : Mutation<CancelMobileOrderingOrderByUserMutation.Data> {
    /**
     * Apollo sends this value as the operation identifier, for example for persisted queries, and
     * expects it to correspond to the text of QUERY_DOCUMENT. Editing either one alone leaves the
     * two out of step.
     */
    override fun id(): String =
        "833058ed714e571d65aab61bd9cb4957ba2fcac7f8b25ab967439ddcf41e9f50"

    override fun document(): String = Document.QUERY_DOCUMENT

    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Writes the input to the variables JSON under the name $input that QUERY_DOCUMENT
        // declares as non-null.
        CheckoutInputAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * obj() wraps the adapter for an object value. CancelOrderDataAdapter builds Data from the
     * response.
     */
    override fun adapter(): Adapter<Data> = CancelOrderDataAdapter.obj()

    /**
     * Either field may be null, and so may both. Callers check error and order separately rather
     * than treating one as implying the other.
     */
    class CancelOrderResult(
        val error: Error?,
        val order: Order?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if(other !is CancelOrderResult) return false

            if(error != other.error) return false
            if(order != other.order) return false

            return true
        }

        override fun hashCode(): Int {
            // A null field adds 0 to the hash, so equal objects with null fields still hash the
            // same.
            var result = error?.hashCode() ?: 0
            // Each field is folded in as 31 * result + field hash, with Int overflow wrapping
            // silently. For Account("a", "b") this gives 31 * 97 + 98 = 3105.
            result = 31 * result + (order?.hashCode() ?: 0)
            return result
        }

        // The printed label is the response field name, not the class name, so logs show
        // "CancelMobileOrderingOrderByUser(...)".
        override fun toString(): String = """CancelMobileOrderingOrderByUser(error=$error, order=$order)"""
    }

    /**
     * Being a data class, its equality delegates to the hand-written equals of CancelOrderResult,
     * so every nested type needs a matching equals and hashCode.
     */
    data class Data(
        val cancelMobileOrderingOrderByUser: CancelOrderResult?
    ) : Mutation.Data

    companion object Document {
        /**
         * The \$ escapes keep Kotlin from treating $input as a string template. Every selected
         * field here corresponds to a property in the classes below, so adding or removing a field
         * means changing the matching class as well.
         */
        val QUERY_DOCUMENT: String = "mutation CancelMobileOrderingOrderByUser(\$input: CancelMobileOrderingOrder!) { cancelMobileOrderingOrderByUser(input: \$input) { error { code message details { __typename ... on MobileOrderingOrderRequestErrorDetail { code codeAsString message } } } order { id eventId requestId account { id name } cardDetails { cardType last4 } items { id name preTaxCents customizationDescription napkins silverware selectionGroups { id namePublic options { id name postTaxCents preTaxCents taxCents } } } location { name building { name } cafeLocation { id name } } pickupInfo { pickupId pickupTime } vendorName couponDiscountCents subsidyDiscountCents subtotalCents taxCents totalPaidCents canceledAt cancellableForUser canceledByUser lockVersion state } } }"

        const val OPERATION_NAME: String = "CancelMobileOrderingOrderByUser"
    }

    /**
     * The code here is a plain Int. The typed OrderRequestErrorCode appears only inside details.
     */
    class Error(
        val code: Int,
        val message: String,
        val details: List<Detail>?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if(other !is Error) return false

            if(code != other.code) return false
            if(message != other.message) return false
            if(details != other.details) return false

            return true
        }

        override fun hashCode(): Int {
            var result = code.hashCode()
            result = 31 * result + message.hashCode()
            result = 31 * result + (details?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String = """Error(code=$code, message=$message, details=$details)"""
    }

    /**
     * __typename is always present. The fragment field is filled only when the detail is a
     * MobileOrderingOrderRequestErrorDetail, as selected by the inline fragment, and is null for
     * any other type.
     */
    class Detail(
        val __typename: String,
        val onMobileOrderingOrderRequestErrorDetail: OnMobileOrderingOrderRequestErrorDetail?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if(other !is Detail) return false

            if(__typename != other.__typename) return false
            if(onMobileOrderingOrderRequestErrorDetail != other.onMobileOrderingOrderRequestErrorDetail) return false

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (onMobileOrderingOrderRequestErrorDetail?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String = """Detail(__typename=$__typename, onMobileOrderingOrderRequestErrorDetail=$onMobileOrderingOrderRequestErrorDetail)"""
    }

    class OnMobileOrderingOrderRequestErrorDetail(
        val code: OrderRequestErrorCode,
        val codeAsString: String,
        val message: String
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if(other !is OnMobileOrderingOrderRequestErrorDetail) return false

            if(code != other.code) return false
            if(codeAsString != other.codeAsString) return false
            if(message != other.message) return false

            return true
        }

        override fun hashCode(): Int {
            var result = code.hashCode()
            result = 31 * result + codeAsString.hashCode()
            result = 31 * result + message.hashCode()
            return result
        }

        override fun toString(): String = """OnMobileOrderingOrderRequestErrorDetail(code=$code, codeAsString=$codeAsString, message=$message)"""
    }

    /**
     * The cents fields hold whole cents, so 1250 means 12.50 in the major unit. Nothing in this
     * class checks that the subtotal, discounts and tax add up to totalPaidCents.
     */
    class Order(
        val id: String,
        val eventId: String,
        val requestId: String,
        val account: Account,
        val cardDetails: CardDetails?,
        val items: List<Item>,
        val location: Location2?,
        val pickupInfo: PickupInfo,
        val vendorName: String,
        val couponDiscountCents: Int,
        val subsidyDiscountCents: Int,
        val subtotalCents: Int,
        val taxCents: Int,
        val totalPaidCents: Int,
        val canceledAt: Any?,
        val cancellableForUser: Boolean,
        val canceledByUser: Boolean,
        val lockVersion: Int,
        val state: OrderStatus
    ) {
        /**
         * Equality compares all nineteen fields, so two snapshots of one order id are unequal once
         * any field such as state or lockVersion differs.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if(other !is Order) return false

            if(id != other.id) return false
            if(eventId != other.eventId) return false
            if(requestId != other.requestId) return false
            if(account != other.account) return false
            if(cardDetails != other.cardDetails) return false
            if(items != other.items) return false
            if(location != other.location) return false
            if(pickupInfo != other.pickupInfo) return false
            if(vendorName != other.vendorName) return false
            if(couponDiscountCents != other.couponDiscountCents) return false
            if(subsidyDiscountCents != other.subsidyDiscountCents) return false
            if(subtotalCents != other.subtotalCents) return false
            if(taxCents != other.taxCents) return false
            if(totalPaidCents != other.totalPaidCents) return false
            if(canceledAt != other.canceledAt) return false
            if(cancellableForUser != other.cancellableForUser) return false
            if(canceledByUser != other.canceledByUser) return false
            if(lockVersion != other.lockVersion) return false
            if(state != other.state) return false

            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + eventId.hashCode()
            result = 31 * result + requestId.hashCode()
            result = 31 * result + account.hashCode()
            result = 31 * result + (cardDetails?.hashCode() ?: 0)
            result = 31 * result + items.hashCode()
            result = 31 * result + (location?.hashCode() ?: 0)
            result = 31 * result + pickupInfo.hashCode()
            result = 31 * result + vendorName.hashCode()
            result = 31 * result + couponDiscountCents.hashCode()
            result = 31 * result + subsidyDiscountCents.hashCode()
            result = 31 * result + subtotalCents.hashCode()
            result = 31 * result + taxCents.hashCode()
            result = 31 * result + totalPaidCents.hashCode()
            // canceledAt and pickupTime hash through Any, so their contribution depends on the
            // concrete runtime type.
            result = 31 * result + (canceledAt?.hashCode() ?: 0)
            result = 31 * result + cancellableForUser.hashCode()
            result = 31 * result + canceledByUser.hashCode()
            result = 31 * result + lockVersion.hashCode()
            result = 31 * result + state.hashCode()
            return result
        }

        override fun toString(): String = """Order(id=$id, eventId=$eventId, requestId=$requestId, account=$account, cardDetails=$cardDetails, items=$items, location=$location, pickupInfo=$pickupInfo, vendorName=$vendorName, couponDiscountCents=$couponDiscountCents, subsidyDiscountCents=$subsidyDiscountCents, subtotalCents=$subtotalCents, taxCents=$taxCents, totalPaidCents=$totalPaidCents, canceledAt=$canceledAt, cancellableForUser=$cancellableForUser, canceledByUser=$canceledByUser, lockVersion=$lockVersion, state=$state)"""
    }

    class Account(
        val id: String,
        val name: String
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if(other !is Account) return false

            if(id != other.id) return false
            if(name != other.name) return false

            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + name.hashCode()
            return result
        }

        override fun toString(): String = """Account(id=$id, name=$name)"""
    }

    /**
     * cardDetails on Order is nullable, and cardType within it is nullable too.
     */
    class CardDetails(
        val cardType: CardIssuer2?,
        val last4: Int
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if(other !is CardDetails) return false

            if(cardType != other.cardType) return false
            if(last4 != other.last4) return false

            return true
        }

        override fun hashCode(): Int {
            var result = cardType?.hashCode() ?: 0
            result = 31 * result + last4.hashCode()
            return result
        }

        override fun toString(): String = """CardDetails(cardType=$cardType, last4=$last4)"""
    }

    /**
     * When selectionGroups is null it compares unequal to an empty list, so null and empty are
     * distinct states here.
     */
    class Item(
        val id: String,
        val name: String,
        val preTaxCents: Int,
        val customizationDescription: String?,
        val napkins: Boolean,
        val silverware: Boolean,
        val selectionGroups: List<SelectionGroup>?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if(other !is Item) return false

            if(id != other.id) return false
            if(name != other.name) return false
            if(preTaxCents != other.preTaxCents) return false
            if(customizationDescription != other.customizationDescription) return false
            if(napkins != other.napkins) return false
            if(silverware != other.silverware) return false
            if(selectionGroups != other.selectionGroups) return false

            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + name.hashCode()
            result = 31 * result + preTaxCents.hashCode()
            result = 31 * result + (customizationDescription?.hashCode() ?: 0)
            result = 31 * result + napkins.hashCode()
            result = 31 * result + silverware.hashCode()
            result = 31 * result + (selectionGroups?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String = """Item(id=$id, name=$name, preTaxCents=$preTaxCents, customizationDescription=$customizationDescription, napkins=$napkins, silverware=$silverware, selectionGroups=$selectionGroups)"""
    }

    class SelectionGroup(
        val id: String,
        val namePublic: String,
        val options: List<Option>?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if(other !is SelectionGroup) return false

            if(id != other.id) return false
            if(namePublic != other.namePublic) return false
            if(options != other.options) return false

            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + namePublic.hashCode()
            result = 31 * result + (options?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String = """SelectionGroup(id=$id, namePublic=$namePublic, options=$options)"""
    }

    /**
     * Prices are given both before and after tax, plus the tax itself. All three values are
     * compared in equals.
     */
    class Option(
        val id: String,
        val name: String,
        val postTaxCents: Int,
        val preTaxCents: Int,
        val taxCents: Int
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if(other !is Option) return false

            if(id != other.id) return false
            if(name != other.name) return false
            if(postTaxCents != other.postTaxCents) return false
            if(preTaxCents != other.preTaxCents) return false
            if(taxCents != other.taxCents) return false

            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + name.hashCode()
            result = 31 * result + postTaxCents.hashCode()
            result = 31 * result + preTaxCents.hashCode()
            result = 31 * result + taxCents.hashCode()
            return result
        }

        override fun toString(): String = """Option(id=$id, name=$name, postTaxCents=$postTaxCents, preTaxCents=$preTaxCents, taxCents=$taxCents)"""
    }

    /**
     * The suffix 2 keeps this name apart from another Location type. toString still prints
     * "Location(...)".
     */
    class Location2(
        val name: String,
        val building: Building,
        val cafeLocation: CafeLocation?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if(other !is Location2) return false

            if(name != other.name) return false
            if(building != other.building) return false
            if(cafeLocation != other.cafeLocation) return false

            return true
        }

        override fun hashCode(): Int {
            var result = name.hashCode()
            result = 31 * result + building.hashCode()
            result = 31 * result + (cafeLocation?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String = """Location(name=$name, building=$building, cafeLocation=$cafeLocation)"""
    }

    class Building(
        val name: String
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if(other !is Building) return false

            if(name != other.name) return false

            return true
        }

        override fun hashCode(): Int = name.hashCode()

        override fun toString(): String = """Building(name=$name)"""
    }

    class CafeLocation(
        val id: String,
        val name: String
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if(other !is CafeLocation) return false

            if(id != other.id) return false
            if(name != other.name) return false

            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + name.hashCode()
            return result
        }

        override fun toString(): String = """CafeLocation(id=$id, name=$name)"""
    }

    /**
     * pickupTime is non-null even though its type is Any. A missing value cannot be represented
     * here.
     */
    class PickupInfo(
        val pickupId: String,
        val pickupTime: Any
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if(other !is PickupInfo) return false

            if(pickupId != other.pickupId) return false
            if(pickupTime != other.pickupTime) return false

            return true
        }

        override fun hashCode(): Int {
            var result = pickupId.hashCode()
            // Unlike the other nullable custom scalar, pickupTime is hashed directly without a
            // null check, since the property is non-null.
            result = 31 * result + pickupTime.hashCode()
            return result
        }

        override fun toString(): String = """PickupInfo(pickupId=$pickupId, pickupTime=$pickupTime)"""
    }
}
