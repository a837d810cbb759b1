/*
 * Drives the onboarding screen. It sends login either to a web flow or to a native screen, based
 * on a stored auth preference. At startup it decides between going home and showing the intro, and
 * it finishes login by turning a created session into stored account data. checkAuthentication
 * refreshes that preference from a remote feature flag, and onLoginClicked reads it, so a click
 * uses whatever value was last stored. logInWithNonce runs the session request, and
 * handleLoginSuccess saves flags and user data before navigating home.
 */
package onboarding

import android.content.res.Resources
import app.analytics2.EcommerceAnalytics
import app.cards2.GetFeatureFlagUseCase
import app.coupons2.CouponManager
import app.graphql.CreateSessionMutation.CreateSession
import app.input.GetFeatureFlag as FeatureFlagInput
import app.logging.RemoteLogger
import app.password.validation.StringUtils
import app.session.usecase.CreateSessionUseCase
import app.sharedpreferences.SharedPreferencesManager
import com.qualafen.pelteria.R
import deeplink.AppLifecycleObserver2
import error.ErrorMessageResolver
import app.common.pair.AnalyticsEvent as LogAttribute
import allalor.BasePresenter
import phoneverify.PhoneVerifier
import app.order.session.SessionManager
import tracking2.AnalyticsTracker

internal class OnboardingPresenter(
    private val view: OrderDetailView,
    private val accountManager: SessionManager,
    private val deeplinkManager: AppLifecycleObserver2,
    private val trackingManager: AnalyticsTracker,
    private val resources: Resources,
    private val getFeatureFlagUseCase: GetFeatureFlagUseCase,
    private val createSessionUseCase: CreateSessionUseCase,
    private val preferencesManager: SharedPreferencesManager,
    private val firebaseAnalyticsManager: EcommerceAnalytics,
    private val sessionManager: session.SessionManager,
    private val couponsDataManager: CouponManager,
    private val pelteriaLogger: RemoteLogger,
    private val iVerificationManager: PhoneVerifier,
    errorMessageManager: ErrorMessageResolver
) : BasePresenter(view, errorMessageManager, resources), OrderSummaryView {

    override fun onLoginClicked() {
        trackingManager.broadcastProperty("Onboarding", "Login");
        // Only a stored true selects web login; any other value opens the native login screen.
        if (preferencesManager.getUseAuth0Authentication() == true) {
            // The universal signup URL is used only on the default endpoint and only when it is
            // non-empty. Otherwise the selected endpoint's own login URL applies.
            if(preferencesManager.isSelectedEndpointDefault() && !StringUtils.isEmpty(preferencesManager.getUniversalSignup())) {
                view.openWebLogin(preferencesManager.getUniversalSignup())
            } else {
                view.openWebLogin(preferencesManager.getSelectedEndpoint().universalLoginUrl)
            }
        } else {
            view.openNativeLogin()
        }
    }

    override fun checkAuthentication() {
        deeplinkManager.initSession()
        // Navigation is chosen from local order state first. The feature-flag request runs
        // afterwards and only changes the stored auth preference used by later login clicks.
        if (accountManager.hasValidOrder()) {
            view.navigateToHome()
        } else {
            trackingManager.trackScreen(resources.getString(R.string.analytics_screen_splash))
            view.showIntro()
        }
        execute(getFeatureFlagUseCase(FeatureFlagInput("use_auth0_authentication"))) {
            // A missing response, flag object or field counts as disabled, so the preference is
            // turned off.
            if (it.data?.getFeatureFlag?.featureFlag?.enabled == true) {
                preferencesManager.enableUseAuth0Authentication()
            } else {
                preferencesManager.disableUseAuth0Authentication()
            }
        }
    }

    override fun logInWithNonce(nonce: String) {
        execute(createSessionUseCase.createSession(nonce)) {
            handleLoginSuccess(it)
        }
    }

    override fun onGetStartedClicked() {
        trackingManager.broadcastProperty("Onboarding", "GetStarted");
        view.openLocationSearch()
    }

    private fun handleLoginSuccess(result: CreateSession) {
        // When the result carries no session, nothing is stored and no navigation happens.
        result.session?.let { session ->
            val user = session.user
            val id = user.id
            val token = session.token
            val email = user.email
            val firstName = user.firstName
            val lastName = user.lastName
            val uuid = user.uuid
            val fuel = user.referralCode
            val rewardsPhoneNumber = user.rewardsPhoneNumber?.digits
            // setSessionToken receives the user's braintreeTokenizationKey. The session's token
            // goes to createOrder below.
            user.braintreeTokenizationKey.apply {
                sessionManager.setSessionToken(this)
            }
            // Each flag is on if either the local forced-enable preference or the server flag is
            // set. When the user has no featureFlags, updateFlags is not called and the stored
            // flags stay as they were.
            user.featureFlags?.let { featureFlag ->
                val rewardsEnabled = preferencesManager.isRewardsForcedEnabled() || featureFlag.rewardsEnabled
                val referralsEnabled = preferencesManager.isReferralsForcedEnabled() || featureFlag.referralsEnabled
                val qrCouponEnabled = preferencesManager.isQrCouponsEnabled() || featureFlag.nearbyPopupsEnabled
                val subsidiesEnabled = preferencesManager.isSubsidiesForcedEnabled() || featureFlag.subsidyEnabled
                sessionManager.updateFlags(rewardsEnabled, referralsEnabled, qrCouponEnabled, subsidiesEnabled)
            }
            // The account is stored first. Verification status, the coupon reload, home navigation
            // and the login analytics event follow in that order.
            accountManager.createOrder(id.toLong(), email, firstName, lastName, token, rewardsPhoneNumber, uuid, fuel, true)
            pelteriaLogger.logInfoMessage("user_login", LogAttribute("login_attempt_result", "success"))
            iVerificationManager.updateFromStatus(user)
            couponsDataManager.load(true)
            view.navigateToHome()
            firebaseAnalyticsManager.logLogin()
        }
    }
}
