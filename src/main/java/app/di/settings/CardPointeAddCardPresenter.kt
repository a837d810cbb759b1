/*
 * Presenter contract: addCard takes the card details to tokenize, on top of the BaseView members.
 */
package app.di.settings

import com.bolt.consumersdk.domain.CCConsumerCardInfo
import allalor.BaseView

interface CardPointeAddCardPresenter : BaseView {
    fun addCard(consumerCardInfo: CCConsumerCardInfo)
}
