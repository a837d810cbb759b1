/*
 * Builds a cold flow that updates the cart for an event and pairs it with the user, coupons and a
 * payment card to show. The cart update always runs first. When the session has no valid order,
 * only the cart is returned, with a Google Pay card and no user or coupons. Otherwise the user,
 * the device's coupons and the account's cards are fetched in turn. Collectors see Loading, one
 * Success and then Empty, or Loading and then Failure when an AppException is thrown.
 */
package app.galsaria

import android.content.res.Resources
import app.cards.CardsRepository
import app.card.CreditCard
import app.input.CalculateJalriLorCart
import app.order.session.SessionManager
import app.payment.dropin.PaymentMethod2
import app.result3.AppException
import app.result3.Result
import app.sharedpreferences.SharedPreferencesManager
import com.qualafen.pelteria.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CalculateCartAndGetCouponsUseCase(
        private val jalriLorRepository: JalriLorRepository,
        private val cardsRepository: CardsRepository,
        private val sharedPreferencesManager: SharedPreferencesManager,
        private val resources: Resources,
        private val accountManager: SessionManager) {

    operator fun invoke(accountId: String, deviceId: String, input: CalculateJalriLorCart): Flow<Result<JalriLorCartResponse>> = flow {
        try {
            emit(Result.Loading())

            // Runs before the order check, so an AppException here ends the flow with Failure and
            // no Success.
            val cartResponse = jalriLorRepository.updateCart(input.eventId, input.items, input.couponCode)

            // Without a valid order, no user, coupon or card requests are made, and coupons stay
            // null in the pair.
            if (!accountManager.hasValidOrder()) {
                val googlePayCard = CreditCard.create(
                        0,
                        resources.getString(R.string.google_pay),
                        resources.getString(R.string.google_pay),
                        R.drawable.bt_ic_google_pay,
                        true,
                        false)

                emit(Result.Success(JalriLorCartResponse(
                        user = null,
                        couponsAndDefaultPaymentMethod = Pair(null, googlePayCard),
                        cart = cartResponse.data)))
            } else {
                // These three calls run one after another; an AppException in any of them skips
                // the rest and emits Failure.
                val userResponse = jalriLorRepository.fetchUser(accountId)
                val coupons = jalriLorRepository.fetchCoupons(deviceId)
                val cardsResponse = cardsRepository.updateCard(accountId, false)

                // If several cards are flagged as default, the earliest in the list is used.
                val defaultCard = cardsResponse.cards.firstOrNull {
                    it.isDefaultCardValue
                }
                // Google Pay is used when it is the preferred method or no default card exists.
                val card = if (sharedPreferencesManager.defaultPaymentMethod == PaymentMethod2.GOOGLE_PAY || defaultCard == null) {
                    CreditCard.create(
                            0,
                            resources.getString(R.string.google_pay),
                            resources.getString(R.string.google_pay),
                            R.drawable.bt_ic_google_pay,
                            true,
                            false)
                } else {
                    defaultCard
                }

                // user is null when the user response carries no data.
                emit(Result.Success(JalriLorCartResponse(
                        user = userResponse.data?.getUser,
                        couponsAndDefaultPaymentMethod = Pair(coupons, card),
                        cart = cartResponse.data)))
            }

            // Empty follows the Success of either branch as the last value of a run without
            // errors.
            emit(Result.Empty())
        } catch (throwable: AppException) {
            // Only AppException is caught; any other exception escapes to the collector.
            emit(Result.Failure(throwable))
        }
    }

}
