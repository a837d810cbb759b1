/*
 * Runs the account settings screen by wiring the view to the user repository, the phone verifier,
 * several use cases and the session and account managers. start registers this presenter as the
 * verifier's completion listener and subscribes to the repository's per-field streams, pushing
 * each distinct value to the view on the main thread and re-evaluating the phone and e-mail icons.
 * A one-shot user fetch sets profileReady, which saveProfile requires before sending an update.
 * Password change, account deletion, session creation and relogin checks are handed to use cases
 * or the repository, and their results become view calls. All Rx subscriptions share one
 * CompositeDisposable that dispose clears while also unregistering the listener, so each start
 * needs a matching dispose.
 */
package app.settings.account

import app.order.session.SessionManager as AccountManager
import app.common.pair.AnalyticsEvent
import android.content.res.Resources
import app.api.service.AuthApiClient
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import com.qualafen.pelteria.R
import com.qualafen.pelteria.data.api.model.rest.response.user.RestUserResponse
import error.ErrorMessageResolver
import app.graphql.CheckReloginQuery
import app.graphql.CreateSessionMutation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.logging.RemoteLogger
import password.SetNewPasswordUseCase
import app.sharedpreferences.SharedPreferencesManager
import allalor.BasePresenter
import app.result3.Result
import session.SessionManager
import tracking2.AnalyticsTracker
import io.reactivex.rxjava3.observers.DisposableSingleObserver
import app.session.usecase.CheckForReloginUseCase
import app.session.usecase.CreateSessionUseCase
import app.user.UserRepository
import phoneverify.PhoneVerifierImpl as PhoneVerification
import phoneverify.PhoneVerifier
import com.apollographql.apollo3.api.ApolloResponse
import retrofit2.Call

/**
 * Two PhoneVerifier instances are injected: verificationManager drives the icons and the
 * completion listener, while iVerificationManager only receives the user status after a session is
 * created.
 */
class SettingsAccountPresenter(
    private val view: SettingsAccountView,
    private val accountManager: AccountManager,
    private val iUserManager: UserRepository,
    private val verificationManager: PhoneVerifier,
    private val errorMessageManager: ErrorMessageResolver,
    private val trackingManager: AnalyticsTracker,
    private val resource: Resources,
    private val setNewPasswordUseCase: SetNewPasswordUseCase,
    private val loginApiService: AuthApiClient,
    private val pelteriaLogger: RemoteLogger,
    private val checkForReloginUseCase: CheckForReloginUseCase,
    private val preferencesManager: SharedPreferencesManager,
    private val createSessionUseCase: CreateSessionUseCase,
    private val iVerificationManager: PhoneVerifier,
    private val sessionManager: SessionManager
) : BasePresenter(view, errorMessageManager, resource), SettingsAccountActions,
    PhoneVerification.CompletionListener {
    /**
     * Holds every Rx subscription made here; dispose calls clear rather than dispose, so the
     * container stays usable and a later start can add to it again.
     */
    private val disposables = CompositeDisposable()
    private var pendingRequest: Call<Void>? = null

    /**
     * Set only by the initial fetch's success; while it is false, saveProfile does nothing and
     * gives the view no feedback.
     */
    private var profileReady = false

    override fun start() {
        pelteriaLogger.logInfoMessage("user_log_out", AnalyticsEvent("logout_attempt_result", "success"))
        view.setToolbarTitle(R.string.profile)
        trackingManager.trackScreen(resource.getString(R.string.analytics_screen_profile))
        // The listener is added here and removed only in dispose, so starting twice without
        // disposing would register it twice.
        verificationManager.addCompletionListener(this)
        subscribeToAccountUpdates()
    }

    /**
     * The phone icon is updated first, then the e-mail icon.
     */
    override fun onComplete() {
        updatePhoneIcon()
        updateEmailIcon()
    }

    private fun updateEmailIcon() {
        // A blank name wins over a locked phone; the checkmark shows only when neither applies.
        if (accountManager.customerName.isNullOrBlank()) {
            view.clearEmailIcon()
        } else if (verificationManager.isPhoneLocked) {
            view.showEmailError()
        } else {
            view.showEmailValid()
        }
    }

    /**
     * A null or blank customerAddress clears the icon whatever the verification state is;
     * otherwise needsVerification picks between the error icon and the valid icon.
     */
    private fun updatePhoneIcon() {
        if (accountManager.customerAddress.isNullOrBlank()) {
            view.clearPhoneIcon()
        } else if (verificationManager.needsVerification()) {
            view.showPhoneError()
        } else {
            view.showPhoneValid()
        }
    }

    /**
     * Each field stream drops consecutive equal values so the view is not redrawn for repeats, and
     * observeOn moves delivery to the main thread where view calls run.
     */
    private fun subscribeToAccountUpdates() {
        disposables.add(
            iUserManager.emailStream
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    view.showEmail(it)
                }
        )
        disposables.add(
            iUserManager.lastNameStream
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    view.showLastName(it)
                }
        )
        disposables.add(
            iUserManager.firstNameStream
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // The e-mail icon is re-evaluated on every first-name emission, before the name
                    // is shown.
                    updateEmailIcon()
                    view.showFirstName(it)
                }
        )
        disposables.add(
            iUserManager.phoneNumberStream
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // The phone icon is re-evaluated on every phone emission, before the phone is
                    // shown.
                    updatePhoneIcon()
                    view.showPhone(it)
                }
        )
        // The fetch result goes to createSaveObserver, which hides progress and marks the profile
        // ready; no progress is shown before it starts.
        disposables.add(iUserManager.fetchUser()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(createSaveObserver()))
    }

    override fun emailClicked() {
        view.openEditEmail()
    }

    override fun phoneNumberClicked() {
        view.openEditPhoneNumber()
    }

    override fun changePasswordClicked() {
        view.showChangePasswordDialog()
    }

    override fun deleteAccountClicked() {
        view.showDeleteAccountDialog()
    }

    /**
     * The confirmation is checked locally, so "abc1" against "abc2" shows the mismatch and sends
     * no request; matching values are passed, all three, to the use case, and the inherited
     * execute runs it with the success lambda.
     */
    override fun changePassword(currentPassword: String, password: String, confirmPassword: String) {
        if (password != confirmPassword) {
            view.showPasswordsMismatch()
        } else {
            execute(
                setNewPasswordUseCase.invoke(
                    currentPassword,
                    password,
                    confirmPassword
                ),
                {
                    view.showSuccessMessage()
                })
        }
    }

    override fun close() {
        view.finish()
    }

    override fun openHelpCenter() {
        view.openUrl(resource.getString(R.string.help_center_url))
    }

    override fun openPrivacyPolicy() {
        view.openUrl(resource.getString(R.string.privacy_url))
    }

    /**
     * The e-mail argument is always null here, and the customerAddress stored in the account
     * manager is sent along with the edited names and phone.
     */
    override fun saveProfile(first: String, last: String, phone: String?) {
        if (profileReady) {
            showProgress()
            disposables.add(
                iUserManager.updateUser(
                    null,
                    first,
                    last,
                    phone,
                    accountManager.customerAddress
                )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(createUpdateProfileObserver())
            )
        }
    }

    override fun onProfileSaved() {
        view.navigateBackAfterSave()
    }

    /**
     * On success, progress is hidden, the view is told, the update is tracked and verification is
     * reloaded, in that order; on failure, progress is hidden before the inherited handleError
     * runs.
     */
    private fun createUpdateProfileObserver(): DisposableSingleObserver<RestUserResponse> {
        return object : DisposableSingleObserver<RestUserResponse>() {
            override fun onSuccess(userResponse: RestUserResponse) {
                hideProgress()
                view.showSuccessMessage()
                trackingManager.broadcastProperty(
                    "Profile",
                    "Update Profile"
                )
                view.reloadVerification()
            }

            public override fun onError(e: Throwable) {
                hideProgress()
                handleError(e)
            }
        }
    }

    /**
     * Clears the Rx work, cancels pendingRequest if one is set and unregisters from the verifier,
     * so onComplete no longer reaches a finished view.
     */
    override fun dispose() {
        disposables.clear()
        pendingRequest?.cancel()
        verificationManager.removeCompletionListener(this)
    }

    /**
     * Both branches call showProfileReady, so the view leaves its loading state even when the
     * fetch fails, but only success sets profileReady and so allows saving.
     */
    private fun createSaveObserver(): DisposableSingleObserver<RestUserResponse> {
        return object : DisposableSingleObserver<RestUserResponse>() {
            override fun onSuccess(userResponse: RestUserResponse) {
                hideProgress()
                profileReady = true
                view.showProfileReady()
            }

            public override fun onError(e: Throwable) {
                // true is passed as the second argument to the inherited showErrorFor before
                // progress is hidden.
                showErrorFor(e, true)
                hideProgress()
                view.showProfileReady()
            }
        }
    }

    /**
     * Collects the use case flow in the presenter's coroutine scope; each emission that holds a
     * session is applied, and results with no value or no session are ignored with no view call.
     */
    override fun createSession(token: String) {
        launch {
            createSessionUseCase.createSession(token).collect(object : FlowCollector<Result<CreateSessionMutation.CreateSession>> {
                override suspend fun emit(value: Result<CreateSessionMutation.CreateSession>) {
                    value.value?.session?.let {
                        val id = it.user.id
                        val sessionToken = it.token
                        val email = it.user.email
                        val firstName = it.user.firstName
                        val lastName = it.user.lastName
                        val phone = it.user.uuid
                        val referralCode = it.user.referralCode
                        val priceSubsidyMin = it.user.rewardsPhoneNumber?.digits
                        // The session manager receives the user's braintreeTokenizationKey, while
                        // the session's own token goes to createOrder below.
                        sessionManager.setSessionToken(it.user.braintreeTokenizationKey)

                        // Each flag is on when either the local forced preference or the server
                        // flag is set, so isRewardsForcedEnabled true with rewardsEnabled false
                        // still gives true; a null featureFlags skips updateFlags.
                        it.user.featureFlags?.apply {
                            val rewardsEnabled =
                                preferencesManager.isRewardsForcedEnabled ||
                                        this.rewardsEnabled

                            val referralsEnabled =
                                preferencesManager.isReferralsForcedEnabled ||
                                        this.referralsEnabled

                            val nearbyPopupsEnabled =
                                preferencesManager.isNearbyPopupsForcedEnabled ||
                                        this.nearbyPopupsEnabled

                            val subsidyEnabled =
                                preferencesManager.isSubsidiesForcedEnabled ||
                                        this.subsidyEnabled

                            sessionManager.updateFlags(
                                rewardsEnabled,
                                referralsEnabled,
                                nearbyPopupsEnabled,
                                subsidyEnabled,
                            )
                        }

                        // The account manager is updated after the flags, with phone taken from
                        // the user's uuid, priceSubsidyMin from the rewards phone digits and a
                        // final argument of true.
                        accountManager.createOrder(
                            id.toLong(),
                            email,
                            firstName,
                            lastName,
                            sessionToken,
                            priceSubsidyMin,
                            phone,
                            referralCode,
                            true
                        )
                        pelteriaLogger.logInfoMessage(
                            "user_login",
                            AnalyticsEvent("login_attempt_result", "success")
                        )
                        // The second verifier is updated last, from the same user object.
                        iVerificationManager.updateFromStatus(it.user)
                    }
                }
            })
        }
    }

    /**
     * Only a needsRelogin value of exactly true acts; false, null data or a failed result do
     * nothing.
     */
    override fun checkForRelogin() {
        launch {
            checkForReloginUseCase.checkForRelogin().collect(object : FlowCollector<Result<ApolloResponse<CheckReloginQuery.CheckReloginData>>> {
                override suspend fun emit(value: Result<ApolloResponse<CheckReloginQuery.CheckReloginData>>) {
                    if (value.value?.data?.checkReloginQuery?.needsRelogin == true) {
                        // Turn the login URL into a relogin URL that returns to the app's callback
                        if (preferencesManager.isSelectedEndpointDefault && !preferencesManager.universalSignup.isNullOrBlank()) {
                            val url = preferencesManager.universalSignup
                            view.openLoginUrl(
                                url.replace("login", "relogin")
                                    .replace("https://relogin/", "https://logincallback")
                            )
                        } else {
                            // Used when the selected endpoint is not the default or
                            // universalSignup is blank, with the same rewrite applied to the
                            // endpoint's universalLoginUrl.
                            val url = preferencesManager.selectedEndpoint.universalLoginUrl
                            view.openLoginUrl(
                                url.replace("login", "relogin")
                                    .replace("https://relogin/", "https://logincallback")
                            )
                        }
                    }
                }
            })
        }
    }

    /**
     * Deletion succeeds only when there is no transport error and the response carries no error
     * field; progress is hidden before either branch runs.
     */
    override fun confirmDeleteAccount() {
        showProgress()
        disposables.add(
            iUserManager.requestConsumerDataRemoval()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { response, error -> val operationError = response?.error
                    hideProgress()
                    if (operationError == null && error == null) {
                        // The screen is closed first and the stored order is cleared after it.
                        view.finish() // close screen
                        accountManager.clearOrder()
                    } else {
                        // Any failure, including a network error, shows the already-deleted dialog
                        // rather than a generic error.
                        view.showAlreadyDeletedDialog()
                    }
                }
        )
    }

    /**
     * These overrides send messages, errors and close requests straight to the view, with no other
     * processing.
     */
    override fun showMessage(message: String) {
        view.displayMessage(message)
    }

    override fun showErrorMessage(message: String) {
        view.displayError(message)
    }

    override fun closeView() {
        view.finish()
    }
}
