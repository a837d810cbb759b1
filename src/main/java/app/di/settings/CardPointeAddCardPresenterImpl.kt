/*
 * Turns entered card details into an account token through the CCConsumer SDK and reports the
 * outcome to CardPointeAddCardView. addCard points the shared SDK API at an endpoint, then starts
 * tokenization with this object as the callback. The result therefore arrives at one of the two
 * CCConsumerTokenCallback methods.
 */
package app.di.settings

import android.content.res.Resources
import app.sharedpreferences.SharedPreferencesManager
import com.bolt.consumersdk.CCConsumer
import com.bolt.consumersdk.CCConsumerTokenCallback
import com.bolt.consumersdk.domain.CCConsumerAccount
import com.bolt.consumersdk.domain.CCConsumerCardInfo
import com.bolt.consumersdk.domain.CCConsumerError
import com.qualafen.pelteria.R
import error.ErrorMessageResolver
import javax.inject.Inject
import allalor.BasePresenter

class CardPointeAddCardPresenterImpl @Inject constructor(
    private val view: CardPointeAddCardView,
    private val sharedPreferencesManager: SharedPreferencesManager,
    errorMessageManager: ErrorMessageResolver,
    private val resources: Resources
) : BasePresenter(view, errorMessageManager, resources),
    CardPointeAddCardPresenter,
    CCConsumerTokenCallback {

    override fun onCCConsumerTokenResponse(consumerAccount: CCConsumerAccount) {
        view.showCardToken(consumerAccount.token, consumerAccount.expirationDate, consumerAccount.postalCode)
    }

    override fun onCCConsumerTokenResponseError(error: CCConsumerError) {
        view.showError(error.responseMessage)
    }

    override fun addCard(consumerCardInfo: CCConsumerCardInfo) {
        // The endpoint is set before every request because the API comes from a shared singleton.
        // The resource string is used as a format pattern, filled with the prefix read from
        // preferences at call time.
        CCConsumer.getInstance().api.setEndPoint(
            String.format(resources.getString(R.string.cardpointe_url), sharedPreferencesManager.cardpointePrefixUrl))
        CCConsumer.getInstance().api.generateAccountForCard(consumerCardInfo, this)
    }
}
