/*
 * Shows the account's saved payment methods and lets the user pick a default, delete a card or add
 * one through the gateway stored in preferences. Each load fetches the server cards, appends a
 * Google Pay entry and shows the list. The shared `cards` list is replaced by each load and read
 * by the click handlers. Every server change (set default, delete, create) ends by calling
 * loadCards, so the view shows the server's state again. The gateway preference is written only by
 * the feature flag callback that clearCart starts, so onAddClick uses whatever value was stored
 * last.
 */
package order

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import app.common.pair.AnalyticsEvent
import app.card.CreditCard
import app.cards2.CreateCardUseCase
import app.cards2.DeleteCardUseCase
import app.cards2.GetCardsUseCase
import app.cards2.SetCardAsDefaultUseCase
import app.di.createcard.FeatureFlagFetcher
import app.input.CreateCard
import app.input.CreateCardAddressInput
import app.input.PaymentGateway
import app.logging.RemoteLogger
import app.password.validation.CollectionUtils
import app.input.PaymentGateway as PaymentProvider
import app.payment.dropin.DropInGateway
import app.payment.dropin.PaymentMethod2
import app.sharedpreferences.SharedPreferencesManager
import error.ErrorMessageResolver
import com.qualafen.pelteria.R
import com.qualafen.pelteria.data.api.model.graph_ql.request.get_feature_flag.GetFeatureFlagRequest
import com.qualafen.pelteria.data.api.model.graph_ql.request.get_feature_flag.GetFeatureFlagRequestVariables
import com.qualafen.pelteria.data.api.model.graph_ql.response.get_feature_flag.GetFeatureFlagPayload
import session.SessionManager
import tracking2.AnalyticsTracker
import io.reactivex.rxjava3.observers.DisposableSingleObserver
import com.apollographql.apollo3.api.Optional
import kotlinx.coroutines.launch
import allalor.BasePresenter

class SettingsCardPaymentPresenter(
  private val view: OrderListView,
  private val braintreeManager: DropInGateway,
  private val sessionManager: SessionManager,
  errorMessageManager: ErrorMessageResolver,
  private val trackingManager: AnalyticsTracker,
  private val resources: Resources,
  private val pelteriaLogger: RemoteLogger,
  private val context: Context,
  private val sharedPreferencesManager: SharedPreferencesManager,
  private val paymentManager: FeatureFlagFetcher,
  private val accountManager: app.order.session.SessionManager,
  private val getCardsUseCase: GetCardsUseCase,
  private val deleteCardUseCase: DeleteCardUseCase,
  private val createCardUseCase: CreateCardUseCase,
  private val setCardAsDefaultUseCase: SetCardAsDefaultUseCase
) : BasePresenter(view, errorMessageManager, resources),
  OrderDetailView {

  /**
   * Flipped by toggleEditing. While true, taps that would pick a default are ignored. It is also
   * passed to the card fetch.
   */
  private var editing = false
  /**
   * Holds the server cards followed by the Google Pay entry, which has id 0. Each load reassigns
   * it inside its callback.
   */
  private var cards: MutableList<CreditCard> = ArrayList()
  /**
   * Holds only the feature flag subscription, so showEmptyState can drop it.
   */
  private val disposables = CompositeDisposable()

  init {
    sessionManager.refreshSession()
  }

  private fun loadFeatureFlag() {
    // Asks for the "use_cardpointe" flag. The result is delivered on the main thread to
    // featureFlagCallback.
    disposables.add(paymentManager.fetchFeatureFlag(
      GetFeatureFlagRequestVariables(GetFeatureFlagRequest("use_cardpointe"))
    ).observeOn(AndroidSchedulers.mainThread())
      .subscribeWith(featureFlagCallback()))
  }

  private fun loadCards() {
    // The list is emptied at once but refilled only in the callback. Until then, isDefaultCard
    // returns false and id lookups find nothing.
    cards.clear()
    // Read before the coroutine starts, so the preference at call time decides the default even if
    // it changes before the result arrives.
    val defaultPaymentMethod = sharedPreferencesManager.defaultPaymentMethod

    launch(launchContext()) { // Start a coroutine
      subscribe(getCardsUseCase.invoke(accountManager.getTimestamp().toString(), editing)) {
        cards = it.cards.toMutableList()

        // With Google Pay as the stored default, every server default flag is cleared so that only
        // the Google Pay entry shows as default.
        if (defaultPaymentMethod === PaymentMethod2.GOOGLE_PAY) {
          cards = cards.map { card -> card.withDefaultCard(card, false) }.toMutableList()
        }

        // The Google Pay entry is default when the server returned no cards or the preference is
        // Google Pay. For example, an empty server list with CREDIT_CARD stored still makes Google
        // Pay the default. isEmpty is checked before the add, so it sees only server cards.
        cards.add(
          CreditCard.create(
            0,
            resources.getString(R.string.google_pay),
            resources.getString(R.string.google_pay),
            R.drawable.bt_ic_google_pay,
            CollectionUtils.isEmpty(cards) || defaultPaymentMethod == PaymentMethod2.GOOGLE_PAY,
            false
          )
        )
        sharedPreferencesManager.setCardpointePrefixUrl(it.cardpointeUrlPrefix)
        view.showItems(cards)
      }
    }
  }

  /**
   * Returns false for an id that is not in the list, as well as for a card that is not the
   * default.
   */
  private fun isDefaultCard(id: Long) = cards.any { it.idValue == id && it.isDefaultCardValue }

  override fun navigateToDetail(id: Long) {
    if (editing) {
      return
    }
    if (isDefaultCard(id)) {
      return
    }
    // Clears every default flag locally first, so only the chosen entry ends up marked.
    for (card in cards) {
      cards[cards.indexOf(card)] = card.withDefaultCard(card, false)
    }

    for (card in cards) {
      if (card.idValue == id) {
        if (card.isDefaultCardValue) {
          continue
        }

        showProgress()

        // The Google Pay entry is recognised by its display name, not its id. It is handled only
        // on the device, with no server call.
        if (card.name == resources.getString(R.string.google_pay)) {
          cards[cards.indexOf(card)] = card.withDefaultCard(card, true)
          hideProgress()
          sharedPreferencesManager.setDefaultPaymentMethod("GOOGLE_PAY")
          view.showItems(cards)
        } else {
          // The preference is written before the server call. The list is redrawn only once the
          // server confirms, through loadCards.
          sharedPreferencesManager.setDefaultPaymentMethod("CREDIT_CARD")

          launch(launchContext()) {
            subscribe(setCardAsDefaultUseCase.invoke(id.toString())) {
              loadCards()
            }
          }
        }
        return
      }
    }
  }

  override fun toggleEditing() {
    // The title shows "done" while editing and "edit" otherwise. Each card copy then gets the same
    // editing flag.
    editing = !editing
    view.showTitle(
      resources.getString(if (editing) R.string.done else R.string.edit)
    )

    for (i in cards.indices) {
      cards[i] = cards[i].withEditing(cards[i], editing)
    }
    view.showItems(cards)
  }

  override fun onAddClick() {
    // A gateway value other than the two handled ones does nothing.
    when (sharedPreferencesManager.paymentGateway) {
      PaymentProvider.BRAINTREE -> {
        val intent = braintreeManager.createDropInIntent(context)
        // With no drop-in intent, the session is refreshed, the failure is logged and an error is
        // shown instead.
        if (intent != null) {
          view.startForResult(intent)
        } else {
          sessionManager.refreshSession()
          pelteriaLogger.logErrorMessage(
            "add_payment_fail", AnalyticsEvent("reason", "BraintreeDropInRequest null")
          )
          view.showDetails(
            resources.getString(R.string.were_sorry),
            resources.getString(R.string.could_not_init_payment_try_again)
          )
        }
      }
      PaymentProvider.CARDPOINTE -> {
        view.showAddCard()
      }
      else -> {}
    }
  }

  /**
   * Deletes the card with this id on the server, then reloads the list.
   */
  override fun navigateToOrder(id: Long) {
    // When the default card is deleted, Google Pay becomes the default first, so a deleted default
    // card is not left as the preference.
    if (isDefaultCard(id)) {
      sharedPreferencesManager.setDefaultPaymentMethod("GOOGLE_PAY")
    }
    launch(launchContext()) { // Start a coroutine
      subscribe(deleteCardUseCase.invoke(id.toString())) {
        loadCards()
      }
    }
  }

  /**
   * Creates a CARDPOINTE card from the token, expiry and zip code. It is marked as default and
   * default delivery, then the list is reloaded.
   */
  override fun showMessage(cardToken: String, expirationDate: String, zipCode: String) {
    launch(launchContext()) { // Start a coroutine
      subscribe(createCardUseCase.invoke(CreateCard(cardToken = cardToken,
        expiration = Optional.present(expirationDate), processor = PaymentGateway.CARDPOINTE,
        makeDefault = Optional.present(true), makeDefaultDelivery = Optional.present(true),
        address =
        CreateCardAddressInput(
          zipCode = zipCode
        )
      ))) {
        loadCards()
      }
    }
  }

  fun close2() {
    view.finish()
  }

  /**
   * Drops the pending feature flag subscription and calls cancel() from the base presenter.
   */
  override fun showEmptyState() {
    disposables.clear()
    cancel()
  }

  /**
   * Sets the title, records the screen view and starts a card load.
   */
  override fun showRetry() {
    view.showCount(R.string.payment)
    trackingManager.trackScreen(resources.getString(R.string.analytics_screen_credit_cards))
    loadCards()
  }

  /**
   * Until this fetch succeeds, onAddClick uses the gateway stored earlier.
   */
  override fun clearCart() {
    loadFeatureFlag()
  }

  override fun onBackPressed() {
    view.finish()
  }

  /**
   * Forwards the id to the view only if it is in the current list. Unknown ids are ignored, and
   * break stops at the first match.
   */
  override fun removeItem(id: Long) {
    for (card in cards) {
      if (card.idValue == id) {
        view.navigateToItem(id)
        break
      }
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent) {
    // Request code 1 is the Braintree drop-in result
    if (requestCode == 1) {
      try {
        // A null nonce leaves the screen unchanged. An exception thrown here goes to handleError.
        val nonce = braintreeManager.handleDropInResult(resultCode, data)

        if (nonce != null) {
          view.showProgress()

          launch(launchContext()) {
            subscribe(createCardUseCase.invoke(
              CreateCard(
                cardToken = nonce,
                processor = PaymentGateway.BRAINTREE,
                makeDefault = Optional.present(true),
                makeDefaultDelivery = Optional.present(true),
                address = CreateCardAddressInput(
                  zipCode = " "
                )
              )
            )) {
              // Success is logged only after the server has created the card.
              pelteriaLogger.logInfoMessage("add_payment_success")
              loadCards()
            }
          }
        }
      } catch (e: Exception) {
        handleError(e)
      }
    }
  }

  private fun featureFlagCallback(): DisposableSingleObserver<GetFeatureFlagPayload> {
    return object : DisposableSingleObserver<GetFeatureFlagPayload>() {
      override fun onSuccess(getFeatureFlagPayload: GetFeatureFlagPayload) {
        // A successful response always stores one of the two gateways: enabled gives CARDPOINTE,
        // anything else gives BRAINTREE.
        sharedPreferencesManager.setPaymentGateway(
          if (getFeatureFlagPayload.featureFlag.enabled) PaymentProvider.CARDPOINTE else PaymentProvider.BRAINTREE
        )
      }

      override fun onError(e: Throwable) {
        // On failure the stored gateway is left as it was.
        handleError(e)
      }
    }
  }
}
