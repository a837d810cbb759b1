/*
 * Drives the account options screen and pairs its lifecycle calls. onStart fills the view from
 * AccountMenuSource, shows the version, registers as session and payment listener, and subscribes
 * to the loading flag and to navigation reselection; onPause undoes each of these and cancels a
 * pending logout. onResume starts a relogin check whose results LoginStateCollector turns into a
 * web-view redirect. Each loading-flag change diffs fresh profile items against the shown list and
 * hands the diff to the view, while navigation, dialogs and error display are delegated to the
 * parent CouponsView.
 */
package accountoptions

import io.reactivex.rxjava3.observers.DisposableSingleObserver
import retrofit2.Response
import android.content.res.Resources
import androidx.recyclerview.widget.DiffUtil
import app.account.menu.AccountMenuSource
import account.menu.UiUserAccountItem
import app.common.pair.AnalyticsEvent
import app.api.service.AuthApiClient
import app.coupons.CouponsView
import app.extensions.observeOnMainObservable
import app.extensions.observeOnMainSingle
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.graphql.CheckReloginQuery
import app.logging.RemoteLogger
import app.password.validation.StringUtils
import app.payment2.PaymentContract
import app.session.usecase.CheckForReloginUseCase
import app.sharedpreferences.SharedPreferencesManager
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import com.qualafen.pelteria.R
import device.info.DeviceInfoProvider
import diff.ItemDiffCallback
import error.ErrorMessageResolver
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import allalor.BasePresenter
import schedule2.ScheduleManager
import session.SessionManager
import tracking2.AnalyticsTracker
import com.apollographql.apollo3.api.ApolloResponse
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import retrofit2.Callback
import retrofit2.Call

class AccountOptionsPresenter(
    private val view: AccountOptionsView,
    private val parentPresenter: CouponsView,
    private val userAccountModelMapper: AccountMenuSource,
    private val loginApiService: AuthApiClient,
    private val scheduleManager: ScheduleManager,
    private val cardManager: PaymentContract,
    private val sessionManager: SessionManager,
    private val accountManager: app.order.session.SessionManager,
    private val errorMessageManager: ErrorMessageResolver,
    private val trackingManager: AnalyticsTracker,
    private val deviceInfoManager: DeviceInfoProvider,
    private val resources: Resources,
    private val disposables: CompositeDisposable,
    private val pelteriaLogger: RemoteLogger,
    private val checkForReloginUseCase: CheckForReloginUseCase,
    private val preferencesManager: SharedPreferencesManager
) : BasePresenter(view, errorMessageManager, resources), AccountOptionsActions,
    SessionManager.SessionListener, PaymentContract.Listener {

    /**
     * Kept so onPause can cancel a logout request still in flight; each logout call overwrites it.
     */
    private var logoutCall: Call<Void>? = null

    /**
     * Held apart from disposables so loadOptions can drop a diff still pending before starting the
     * next; onPause disposes it too.
     */
    private var optionsDisposable: Disposable? = null

    /**
     * The list last applied to the view through a diff; it starts empty and is replaced only after
     * a diff succeeds.
     */
    private var options: List<UiUserAccountItem> = listOf()

    override fun onResume() {
        // Each result emitted by the relogin flow is handled by LoginStateCollector, which may
        // open the relogin web view.
        launch {
            checkForReloginUseCase.checkForRelogin().collect(LoginStateCollector())
        }
    }

    override fun onPause() {
        sessionManager.removeListener(this)
        cardManager.removeListener(this)
        // clear rather than dispose, so the same container can collect the subscriptions made by
        // the next onStart.
        disposables.clear()
        optionsDisposable?.dispose()
        logoutCall?.cancel()
    }

    override fun onStart() {
        // Initial content is pushed directly; later profile changes arrive as diffs through
        // observeLoginState and loadOptions.
        view.showUserInfo(userAccountModelMapper.getProfileItems())
        view.showOptions(userAccountModelMapper.getSupportItems())
        // A version name of 3.4.1 is shown as v3.4.1.
        view.setVersionText("v${deviceInfoManager.getVersionName()}")
        // These registrations are undone in onPause, so each onStart needs a matching onPause to
        // avoid duplicate listeners.
        sessionManager.addListener(this)
        cardManager.addListener(this)
        observeLoginState()
        observeNavigationReselection()
        trackingManager.trackScreen(resources.getString(R.string.analytics_screen_account))
    }

    override fun onLogoutClicked() {
        // Only asks for confirmation; the request itself is sent by logout.
        view.showLogoutDialog()
    }

    override fun logout() {
        view.showProgress()
        trackingManager.broadcastProperty("Auth", "Logout")
        // The returned Call is stored so onPause can cancel it. Both callbacks hide the progress
        // shown above and log the outcome to the remote logger.
        logoutCall = loginApiService.logOut(object : Callback<Void> {
            override fun onFailure(call: Call<Void>, t: Throwable) {
                view.hideProgress()
                // A cancel from onPause also arrives in onFailure; this check keeps it from
                // showing an error, though it is still logged as a failure.
                if (!call.isCanceled) {
                    val message = errorMessageManager.toUserMessage(t)
                    parentPresenter.showErrorMessage(message)
                }
                pelteriaLogger.logInfoMessage("user_log_out",
                    AnalyticsEvent("logout_attempt_result", "failure"))
            }

            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                view.hideProgress()
                // Retrofit calls onResponse for any HTTP response, error status codes included, so
                // this path runs whenever the server answered.
                accountManager.clearOrder()
                parentPresenter.dismissDialog()
                pelteriaLogger.logInfoMessage("user_log_out",
                    AnalyticsEvent("logout_attempt_result", "success"))
            }
        })
    }

    override fun openUrl(url: String) {
        parentPresenter.openUrl(url)
    }

    override fun onOptionSelected(option: UiUserAccountItem.AccountOption) {
        // All routing is delegated to parentPresenter; this presenter keeps no navigation state.
        when (option) {
            UiUserAccountItem.AccountOption.PROFILE -> parentPresenter.openProfile()
            UiUserAccountItem.AccountOption.PAYMENT -> parentPresenter.openPayment()
            UiUserAccountItem.AccountOption.PAY_BY_PHONE -> parentPresenter.openPayByPhone()
            UiUserAccountItem.AccountOption.LOCATIONS -> parentPresenter.openLocations()
            UiUserAccountItem.AccountOption.NOTIFICATIONS -> parentPresenter.openNotifications()
            UiUserAccountItem.AccountOption.REFERRAL -> parentPresenter.openReferral()
            UiUserAccountItem.AccountOption.CONTACT_SUPPORT -> parentPresenter.contactSupport()
            UiUserAccountItem.AccountOption.TERMS_OF_USE -> parentPresenter.showDialog()
            UiUserAccountItem.AccountOption.PRIVACY_POLICY -> parentPresenter.showPrivacyDialog()
            UiUserAccountItem.AccountOption.THIRD_PARTY_LICENSING -> parentPresenter.openThirdPartyLicensing()
        }
    }

    private fun loadOptions() {
        val newItems = userAccountModelMapper.getProfileItems()
        // Disposing the previous subscription stops a stale diff from being applied after a newer
        // one.
        optionsDisposable?.dispose()
        optionsDisposable = createDiffResult(ItemDiffCallback(options, newItems))
            .observeOnMainSingle()
            .subscribeWith(object : DisposableSingleObserver<DiffUtil.DiffResult>() {

                override fun onSuccess(result: DiffUtil.DiffResult) {
                    // options is updated together with the view, so the next diff starts from what
                    // the view was last given.
                    options = newItems
                    view.applyDiffResult(newItems, result)
                }

                // A failed diff leaves options and the view unchanged.
                override fun onError(e: Throwable) {
                }
            })
    }

    private fun createDiffResult(diffCallback: DiffUtil.Callback): Single<DiffUtil.DiffResult> {
        // subscribeOn the main thread means calculateDiff itself runs on the UI thread, not in the
        // background.
        return Single.create<DiffUtil.DiffResult> { emitter -> emitDiff(diffCallback, emitter) }.subscribeOn(AndroidSchedulers.mainThread())
    }

    private fun emitDiff(diffCallback: DiffUtil.Callback, emitter: SingleEmitter<DiffUtil.DiffResult>) {
        // Skips the work if the subscriber was already disposed, for example by a newer
        // loadOptions or by onPause.
        if (!emitter.isDisposed) {
            // true asks DiffUtil to detect moved items as well, at extra cost.
            val result = DiffUtil.calculateDiff(diffCallback, true)
            emitter.onSuccess(result)
        }
    }

    private fun observeLoginState() {
        // Reloads options on every distinct loading value, true or false; distinctUntilChanged
        // turns true, true, false into true, false, so two reloads run.
        scheduleManager.loadingSubject
            .distinctUntilChanged()
            .observeOnMainObservable()
            .subscribe(object : Observer<Boolean> {

                override fun onSubscribe(d: Disposable) {
                    // Added to disposables so onPause ends this subscription.
                    disposables.add(d)
                }

                override fun onNext(t: Boolean) {
                    loadOptions()
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }
            })
    }

    private fun observeNavigationReselection() {
        // Scrolls the list to the top when the emitted id is R.id.action_account; other ids are
        // ignored, and stream errors are logged with the stream and scene names.
        parentPresenter.observeCytaLix()
            .observeOnMainObservable()
            .subscribe(object : Observer<Int> {

                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onNext(t: Int) {
                    if (t == R.id.action_account) {
                        view.scrollToTop()
                    }
                }

                override fun onError(e: Throwable) {
                    pelteriaLogger.logError("rx_java_error",
                        e,
                        AnalyticsEvent("observable_name", "navigation_item_reselection_stream"),
                        AnalyticsEvent("scene_name", "user_account_options")
                    )
                }

                override fun onComplete() {
                }
            })
    }

    // Opens the relogin page when the relogin check flags the current session.
    private inner class LoginStateCollector :
        FlowCollector<app.result3.Result<ApolloResponse<CheckReloginQuery.CheckReloginData>>> {
        override suspend fun emit(value: app.result3.Result<ApolloResponse<CheckReloginQuery.CheckReloginData>>) {
            // Does nothing when the result has no value, no data or no checkReloginQuery.
            value.value?.data?.checkReloginQuery?.let {
                // Compared with true so a null needsRelogin counts as no relogin.
                if (it.needsRelogin == true) {
                    // The universalSignup preference is the base only when the default endpoint is
                    // selected and the preference is non-empty; otherwise the selected endpoint's
                    // universalLoginUrl is used.
                    if (preferencesManager.isSelectedEndpointDefault && !StringUtils.isEmpty(
                            preferencesManager.universalSignup
                        )) {
                        view.openWebView(preferencesManager.universalSignup
                            .replace("login", "relogin")
                            .replace("https://relogin/", "https://logincallback"))
                    } else {
                        // Same two replacements applied to the endpoint's login URL.
                        view.openWebView(preferencesManager.selectedEndpoint.universalLoginUrl
                            .replace("login", "relogin")
                            .replace("https://relogin/", "https://logincallback"))
                    }

                }
            }
        }
    }

}
