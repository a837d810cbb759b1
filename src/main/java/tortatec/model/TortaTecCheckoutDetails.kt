/*
 * Holds one checkout's state and turns it into a create-order request. buildCreateRequest takes
 * the subsidy, coupon discount, per-item subsidy rules and due amount from cartResponse, and
 * builds item requests from itemsRelation.cartItems, attaching each line's matching options.
 * selectedCreditCard and pickupTime are mutable and are read when the request is built, while the
 * idempotency key stays fixed per instance.
 */
package tortatec.model

import app.popup.Coupon
import app.popup.TortaTecItemsRelation
import com.qualafen.pelteria.data.api.model.graph_ql.request.mobile_order_request.CreateMobileOrderRequest
import com.qualafen.pelteria.data.api.model.graph_ql.request.mobile_order_request.MenuItemSubsidy
import com.qualafen.pelteria.data.api.model.graph_ql.request.mobile_order_request.MobileOrderCouponRequest
import com.qualafen.pelteria.data.api.model.graph_ql.request.mobile_order_request.MobileOrderItemRequest
import com.qualafen.pelteria.data.api.model.graph_ql.request.mobile_order_request.MobileOrderPaymentRequest
import com.qualafen.pelteria.data.api.model.graph_ql.request.mobile_order_request.MobileOrderSubsidyRequest
import com.qualafen.pelteria.data.api.model.graph_ql.request.mobile_order_request.MobileOrderingOrderRequestChildItem
import com.qualafen.pelteria.data.api.model.graph_ql.response.calculate_mo_order.MobileOrderingCartResponse
import com.qualafen.pelteria.data.api.model.rest.response.cart.CreditCardResponse
import org.joda.time.DateTime
import java.util.UUID

/**
 * The pickupTime default reads the first pickup slot, so omitting it needs a non-empty slot list;
 * the idempotencyKey default is a new random UUID per instance, reused by every request that
 * instance builds.
 */
class TortaTecCheckoutDetails(
  val cartResponse: MobileOrderingCartResponse,
  val itemsRelation: TortaTecItemsRelation,
  val coupons: List<Coupon>,
  var selectedCreditCard: CreditCardResponse,
  private val selectedCouponCode: String,
  private val options: List<MobileOrderingOrderRequestChildItem>,
  private val idempotencyKey: String = UUID.randomUUID().toString(),
  var pickupTime: String? = cartResponse.pickupTimeSlots[0]?.time,
  var rewardsEnabled: Boolean
) {
  /**
   * Computed once at construction; later changes to pickupTime or the clock do not update it.
   */
  val isPickupTimePassed = DateTime.now().compareTo(DateTime(pickupTime)) > 0

  fun buildCreateRequest(useNonce: Boolean): CreateMobileOrderRequest {

    // Null when the cart has no subsidy.
    val subsidy = cartResponse.subsidy?.let {
      MobileOrderSubsidyRequest(
        amountCents = it.amountCents,
        redemptionCode = it.code
      )
    }

    // Sent only when the cart applied a discount, so a selected code with zero discount is
    // dropped.
    val discountType = if (cartResponse.couponDiscountCents > 0)
      MobileOrderCouponRequest(
        cartResponse.couponDiscountCents,
        selectedCouponCode
      )
    else
      null

    val items = arrayListOf<MobileOrderItemRequest>()

    // Each line adds the same request object quantity times; quantity 0 adds nothing and a
    // negative quantity makes List() throw.
    itemsRelation.cartItems.forEach { cartItem ->

      val needNapkins = !cartItem.isNoNapkinsSelected

      val needSilverware = !cartItem.isNoSilverwareSelected

      // Rules from every cart-response item with this menu item id, flattened; empty when none
      // match.
      val subsidyRules = cartResponse.items
        .filter { it.id == cartItem.menuItemId }
        .flatMap { it.rules }
        .map {
          MenuItemSubsidy(
            versionId = it.versionId,
            amountCents = it.redeemableCents
          )
        }

      // Matching on both ids keeps options separate for two cart lines of the same menu item.
      val optionsChildItems = options.filter {
        cartItem.menuItemId == it.menuItemId && cartItem.cartItemId == it.cartItemId
      }.map {
        it.toRequest()
      }

      // Sales tax is post-tax minus pre-tax price, e.g. 1080 and 1000 cents give 80; otherTaxCents
      // passes through unchanged.
      val itemRequest = MobileOrderItemRequest(
        id = cartItem.menuItemId,
        otherTaxCents = cartItem.otherTaxCents,
        postTaxPriceCents = cartItem.postTaxPriceCents,
        preTaxPriceCents = cartItem.priceCents,
        salesTaxCents = cartItem.postTaxPriceCents - cartItem.priceCents,
        napkins = needNapkins,
        subsidies = subsidyRules,
        silverware = needSilverware,
        customization = cartItem.customizations,
        options = optionsChildItems
      )

      // the same request is repeated once per unit ordered
      items.addAll(
        List(cartItem.quantity) { itemRequest }
      )
    }

    // No payment when nothing is due; useNonce chooses a nonce payment without a card id,
    // otherwise a token payment that also sends the card id as a string.
    val payment =
      if (cartResponse.hasDueAmount()) {
        if (useNonce) MobileOrderPaymentRequest(
          type = "BRAINTREE_PAYMENT_NONCE",
          token = selectedCreditCard.token
        ) else MobileOrderPaymentRequest(
          cardId = selectedCreditCard.id.toString(),
          type = "BRAINTREE_CC_TOKEN",
          token = selectedCreditCard.token
        )
      } else
        null

    return CreateMobileOrderRequest(
      eventVendorId = itemsRelation.tortaTec.id,
      subsidy = subsidy,
      coupon = discountType,
      items = items,
      payment = payment,
      pickupTime = pickupTime,
      idempotencyKey = idempotencyKey
    )
  }

  /**
   * True only when cents are due and the selected card id is -1.
   */
  fun needsNewCreditCard(): Boolean {
    return cartResponse.dueAmountCents > 0 && selectedCreditCard.id == -1L
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TortaTecCheckoutDetails) return false

    // Equality covers every constructor value including the idempotency key, so separately built
    // instances with default keys differ.
    if (cartResponse != other.cartResponse) return false
    if (itemsRelation != other.itemsRelation) return false
    if (coupons != other.coupons) return false
    if (selectedCreditCard != other.selectedCreditCard) return false
    if (selectedCouponCode != other.selectedCouponCode) return false
    if (options != other.options) return false
    if (idempotencyKey != other.idempotencyKey) return false
    if (pickupTime != other.pickupTime) return false
    if (rewardsEnabled != other.rewardsEnabled) return false

    return true
  }

  override fun hashCode(): Int {
    var result = cartResponse.hashCode()
    result = 31 * result + itemsRelation.hashCode()
    result = 31 * result + coupons.hashCode()
    result = 31 * result + selectedCreditCard.hashCode()
    result = 31 * result + selectedCouponCode.hashCode()
    result = 31 * result + options.hashCode()
    result = 31 * result + idempotencyKey.hashCode()
    result = 31 * result + (pickupTime?.hashCode() ?: 0)
    result = 31 * result + rewardsEnabled.hashCode()
    return result
  }

  override fun toString(): String {
    return "TortaTecCheckoutDetails(" +
      "mobileOrderingCartResponse=$cartResponse, " +
      "tortaTecItemsRelation=$itemsRelation, " +
      "coupons=$coupons, " +
      "selectedCreditCard=$selectedCreditCard, " +
      "selectedCouponCode=$selectedCouponCode, " +
      "options=$options, " +
      "idempotencyKey=$idempotencyKey, " +
      "pickupTime=$pickupTime, " +
      "isRewardsEnabled=$rewardsEnabled" +
      ")"
  }

}
