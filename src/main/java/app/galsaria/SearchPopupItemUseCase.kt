/*
 * Turns a popup menu search into a priced cart. It looks up the searched item, turns the search
 * result into a cart input item, appends it to the caller's cart and asks the repository to
 * recalculate that cart. It then picks the payment method to show, either a saved default card or
 * a Google Pay entry. It emits the recalculated cart, the new item, and the tokenization key
 * paired with that payment method as one result. Progress and errors arrive as a stream of Result
 * values that ends with Empty on both the normal and the AppException paths.
 */
package app.galsaria

import android.content.res.Resources
import app.card.CreditCard
import app.cards.CardsRepository
import app.graphql.CalculateJalriLorCartQuery
import app.graphql.SearchPopupMenuItemQuery
import app.input.JalriLorCartMenuItemInput
import app.input.JalriLorCustomItemInput
import app.input.JalriLorInputCartItem
import app.input.SearchPopupMenuItemInput
import app.payment.dropin.PaymentMethod2
import app.result3.AppException
import app.result3.Result
import app.sharedpreferences.SharedPreferencesManager
import com.apollographql.apollo3.api.Optional
import com.qualafen.pelteria.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Holds no mutable state of its own; each call to invoke works only from its arguments and the
 * injected repositories, preferences and resources.
 */
class SearchPopupItemUseCase (
    private val jalriLorRepository: JalriLorRepository,
    private val cardsRepository: CardsRepository,
    private val sharedPreferencesManager: SharedPreferencesManager,
    private val resources: Resources
) {
    /**
     * The menu and custom parts are filled independently, so an item may carry a menu item, a
     * custom item, both or neither; each missing part becomes Optional.absent.
     */
    private fun buildCartItem(searchResult: SearchPopupMenuItemQuery.SearchResult): JalriLorInputCartItem =
        JalriLorInputCartItem(
            eventVendorId = searchResult.eventVendorId,
            menuItem = searchResult.menuItem?.let {
                // Quantity is converted to Double for the input, so a quantity of 2 is sent as
                // 2.0.
                Optional.present(JalriLorCartMenuItemInput(
                    it.itemId,
                    it.priceType,
                    it.quantity.toDouble()
                ))
            } ?: Optional.absent(),
            customItem = searchResult.customItem?.let {
                // Missing amounts count as zero cents
                val priceCents = it.preTaxPriceCents?.toString()?.toDouble()?.toInt() ?: 0
                // Like the price above, the value passes through its string form and a Double
                // before toInt, which drops any fraction toward zero, so 12.9 becomes 12.
                val taxCents = it.salesTaxCents?.toString()?.toDouble()?.toInt() ?: 0
                // Tax category and rate are wrapped as present even when they are null, so they
                // are always included rather than omitted.
                Optional.present(JalriLorCustomItemInput(
                    it.name,
                    priceCents,
                    taxCents,
                    Optional.present(it.taxCategoryId),
                    Optional.present(it.taxRate)
                ))
            } ?: Optional.absent()
        )

    /**
     * The returned flow is cold: no lookup, cart or card work happens until it is collected, and
     * each collection runs the whole sequence again.
     */
    operator fun invoke(
        searchPopupMenuItemInput: SearchPopupMenuItemInput,
        existingCart: List<JalriLorInputCartItem>,
        accountId: String,
        forGooglePayment: Boolean
    ): Flow<Result<Triple<CalculateJalriLorCartQuery.Cart, JalriLorInputCartItem, Pair<String?, CreditCard>>>> =
        flow {
            try {
                emit(Result.Loading())
                // If the response data or its search result is null, the let block is skipped and
                // collectors see only Loading, then Empty.
                val result = jalriLorRepository.fetchPaymentStatus(
                    searchPopupMenuItemInput
                )
                result.data?.searchPopupMenuItem?.searchResult?.let { searchResult ->
                    val newCartItem = buildCartItem(searchResult)
                    // A fresh list is built, so the caller's existingCart is left unchanged and
                    // the new item lands last.
                    val newCart: MutableList<JalriLorInputCartItem> =
                        mutableListOf<JalriLorInputCartItem>().apply {
                            addAll(existingCart)
                            add(newCartItem)
                        }
                    val cartResponse = jalriLorRepository.updateCart(
                        searchPopupMenuItemInput.popupEventId,
                        newCart,
                        Optional.absent()
                    )
                    
                    // Fetch user's cards and get the default payment method
                    val defaultPaymentMethod = if (forGooglePayment) {
                        // The card list is fetched only when forGooglePayment is true. The first
                        // card flagged as default wins, and with none flagged the Google Pay entry
                        // is used.
                        cardsRepository.updateCard(accountId, false).cards.firstOrNull { it.isDefaultCardValue }
                            ?: CreditCard.create(
                                0L,
                                resources.getString(R.string.google_pay),
                                resources.getString(R.string.google_pay),
                                R.drawable.bt_ic_google_pay,
                                true,
                                false
                            )
                    } else {
                        // Create Google Pay payment method
                        CreditCard.create(
                            0L,
                            resources.getString(R.string.google_pay),
                            resources.getString(R.string.google_pay),
                            R.drawable.bt_ic_google_pay,
                            true,
                            false
                        )
                    }
                    
                    // If payment method was set to Google Pay, use Google Pay as the default
                    val paymentMethod = if (sharedPreferencesManager.defaultPaymentMethod == PaymentMethod2.GOOGLE_PAY) {
                        // A stored GOOGLE_PAY preference overrides whatever was chosen above,
                        // including a saved default card.
                        CreditCard.create(
                            0L,
                            resources.getString(R.string.google_pay),
                            resources.getString(R.string.google_pay),
                            R.drawable.bt_ic_google_pay,
                            true,
                            false
                        )
                    } else {
                        defaultPaymentMethod
                    }
                    
                    // If the recalculated cart is null, return@let leaves the block without
                    // emitting Success. The tokenization key may still be null and is passed on as
                    // it is.
                    val cart =
                        cartResponse.data?.getConfiguration?.config?.paymentProcessor?.braintreeTokenizationKey to
                                (cartResponse.data?.calculateJalriLorCart?.cart ?: return@let)
                    emit(Result.Success(Triple(
                        cart.second,
                        newCartItem,
                        cart.first to paymentMethod
                    )))
                }
                // Reached both after Success and when the block was skipped or left early, so
                // Empty is the last value on these paths.
                emit(Result.Empty())
            } catch (exception: AppException) {
                // Only AppException is caught here; any other exception escapes the flow to its
                // collector.
                emit(Result.Failure(exception))
                emit(Result.Empty())
            }
        }


}
