/*
 * Runs a search screen where the user finds accounts, selects some, and continues to enrollment,
 * web sign-up or the built-in sign-up form. A query goes one of two ways. With location
 * permission, it first asks for a GPS fix through LocationCallback, which then runs a proximity
 * search. Without permission, it goes straight to a name search. Both searches clear and refill
 * the shared `locations` list, hand it to the view, and store their request in `currentCall` so a
 * newer search cancels the older one. Selection state lives on the list items and is read back
 * when the user confirms. A received nonce creates a session, fills the session and account
 * managers from it, and then navigates home.
 */
package search

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.location.Location
import android.os.Bundle
import android.text.SpannableString
import app.analytics2.EcommerceAnalytics
import app.api.service.TortaTecFragmentBinding
import app.coupons2.CouponManager
import app.graphql.CreateSessionMutation
import app.logging.RemoteLogger
import app.mapping.locations.LocationMapper
import app.password.validation.CollectionUtils
import app.password.validation.DisposableUtils
import app.password.validation.PermissionHelper
import app.password.validation.PhoneValidator
import app.password.validation.StringUtils
import app.session.usecase.CreateSessionUseCase
import app.sharedpreferences.SharedPreferencesManager
import error.ErrorMessageResolver
import app.common.pair.AnalyticsEvent
import location.CardMessage
import com.qualafen.pelteria.R
import com.qualafen.pelteria.data.api.model.rest.response.BaseApiResponse
import com.qualafen.pelteria.data.api.model.rest.response.search.AccountsResponse
import com.qualafen.pelteria.manager.enrollment.EnrollmentManager
import com.qualafen.pelteria.ui.search.SearchActivity
import com.qualafen.pelteria.ui.search.model.UiSignupLocation
import listitem.ListItem
import allalor.BasePresenter
import phoneverify.PhoneVerifier
import timber.log.Timber
import app.order.session.SessionManager as AccountManager
import tracking2.AnalyticsTracker
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Locale

/**
 * `errorMessageManager` is not kept as a property; it only reaches BasePresenter. The presenter
 * registers itself with `enrollmentManager` on construction, so `onDestroy` must run to remove
 * that listener again.
 */
class SearchPresenter(private val context: Context,
                      private val view: SearchLocationView,
                      private val enrollmentManager: EnrollmentManager,
                      private val signupLocationMapper: LocationMapper,
                      private val searchApiService: TortaTecFragmentBinding,
                      private val accountManager: AccountManager,
                      errorMessageManager: ErrorMessageResolver,
                      private val trackingManager: AnalyticsTracker,
                      private val preferencesManager: SharedPreferencesManager,
                      private val resources: Resources,
                      private val sessionManager: session.SessionManager,
                      private val createSessionUseCase: CreateSessionUseCase,
                      private val couponsDataManager: CouponManager,
                      private val pelteriaLogger: RemoteLogger,
                      private val iVerificationManager: PhoneVerifier,
                      private val locationManager: CardMessage,
                      private val firebaseAnalyticsManager: EcommerceAnalytics) : BasePresenter(view, errorMessageManager, resources), SearchLocationPresenter, EnrollmentManager.LoadingListener {
    /**
     * Read once at construction. It is shown in the search field while results are based on the
     * current location, and `onSearchTextChanged` compares the field text against it.
     */
    private val currentLocationLabel: String = resources.getString(R.string.current_location)
    /**
     * Only one request is tracked at a time. Each search cancels the previous call before storing
     * its own, and `onDestroy` cancels whatever is left.
     */
    private var currentCall: Call<*>? = null
    /**
     * Result count of the last completed search, set to 0 when nothing was found. Later analytics
     * events, such as email support and help, report it as their value.
     */
    private var resultCount: Long = 0
    /**
     * Cleared at the start of every search and refilled only from a successful response. Rows with
     * `itemType` 0 are treated as UiSignupLocation everywhere in this class.
     */
    private val locations = ArrayList<ListItem>()
    /**
     * Builds a new list on every access, keeping the order of `locations`. An empty or unselected
     * list gives an empty result.
     */
    private val selectedLocations: ArrayList<UiSignupLocation>
        get() {
            val list = ArrayList<UiSignupLocation>()
            for (item in locations) {
                // The cast below is only correct because `itemType` 0 marks location rows. Any
                // other row type is skipped.
                if (item.itemType == 0) {
                    val location = item as UiSignupLocation

                    if (location.isSelected) {
                        list.add(location)
                    }
                }
            }
            return list
        }

    /**
     * Returns true if any of the locations specified is selected.
     */
    private val isSelected: Boolean
        get() {
            // Returns at the first selected location row. An empty list, or one without location
            // rows, gives false.
            for (item in locations) {
                if (item.itemType == 0 && (item as UiSignupLocation).isSelected) {
                    return true
                }
            }
            return false
        }

    /**
     * Screen name attached to every analytics event here. It is "Add Location" for a user who
     * already has a valid order and "Onboarding" otherwise, matching the enrollment branch in
     * `onSelectLocationsClicked`.
     */
    private fun getAnalyticsScreen(): String {
        return if (accountManager.hasValidOrder()) {
            "Add Location"
        } else {
            "Onboarding"
        }
    }

    /**
     * Paired with `removeLoadingListener` in `onDestroy`. Without it, `onLoadStarted` and
     * `onLoadFinished` would never reach this presenter.
     */
    init {
        enrollmentManager.addLoadingListener(this)
    }

    /**
     * Requests a GPS refresh.
     *
     * @param query Search query initiating the request.
     */
    private fun searchNearbyLocations(query: String?) {
        // The query travels with the callback so that, if the fix fails, it can still search near
        // the last location or by name.
        locationManager.fetchLocation(LocationCallback(query, this))
    }

    /**
     * Does nothing when the response has no session. Otherwise it stores the tokenization key and
     * flags, creates the order, logs the login, updates verification, loads coupons, and only then
     * navigates home.
     */
    private fun handleLoginResponse(response: CreateSessionMutation.CreateSession) {
        val session = response.session
        if (session != null) {
            val user = session.user
            val userId = user.id
            val token = session.token
            val userEmail = user.email
            val userFirstName = user.firstName
            val userLastName = user.lastName
            val userUuid = user.uuid
            val userReferralCode = user.referralCode
            val userRewardsPhoneNumber = user.rewardsPhoneNumber
            // Null when the user has no rewards phone number; the null is passed on to
            // `createOrder`.
            val userPhoneNumber = userRewardsPhoneNumber?.digits
            val sessionToken = user.braintreeTokenizationKey
            sessionManager.sessionToken = sessionToken

            val featureFlags = user.featureFlags
            // Flags are updated only when the server sends them. Each flag is true if it is forced
            // on in preferences or enabled by the server.
            if (featureFlags != null) {
                val rewardsEnabled = preferencesManager.isRewardsForcedEnabled || featureFlags.rewardsEnabled
                val referralsEnabled = preferencesManager.isReferralsForcedEnabled || featureFlags.referralsEnabled
                val nearbyEnabled = preferencesManager.isNearbyPopupsForcedEnabled || featureFlags.nearbyPopupsEnabled
                val subsidyEnabled = preferencesManager.isSubsidiesForcedEnabled || featureFlags.subsidyEnabled

                sessionManager.updateFlags(rewardsEnabled, referralsEnabled, nearbyEnabled, subsidyEnabled)
            }


            // The server id is converted with `toLong()`, so a non-numeric id would throw here
            // before navigation happens.
            accountManager.createOrder(
                    userId.toLong(),
                    userEmail,
                    userFirstName,
                    userLastName,
                    token,
                    userPhoneNumber,
                    userUuid,
                    userReferralCode,
                    true)

            pelteriaLogger.logInfoMessage("user_login", AnalyticsEvent("login_attempt_result", "success"))
            iVerificationManager.updateFromStatus(user)

            couponsDataManager.load(true)
            view.navigateToHome()
            firebaseAnalyticsManager.logLogin()
        }
    }

    private fun showSupportMessage(message: String) {
        val stillHavingTrouble = resources.getString(R.string.still_having_trouble)
        val supportEmail = resources.getString(R.string.email_pelteria_support)
        val text = String.format("%s %s.", stillHavingTrouble, supportEmail)
        val start = text.length - 1 - supportEmail.length
        val end = text.length - 1
        val supportMessage = SpannableString.valueOf(text)

        view.showNoLocationsError(message, supportMessage, start, end)
    }

    /**
     * Searches for accounts based on the query provided.
     *
     * @param query Character sequence to search for.
     */
    private fun searchAccountsByName(query: String?) {
        // Clearing and refreshing before the request stops stale rows from showing while the new
        // search is pending.
        locations.clear()
        view.refreshSearchResults()

        DisposableUtils.cancelIfActive(currentCall)
        // Null latitude and longitude make this a name-only search.
        currentCall = searchApiService.searchAccounts(null, null, query, object : Callback<BaseApiResponse<AccountsResponse>> {
            override fun onResponse(call: Call<BaseApiResponse<AccountsResponse>>, response: Response<BaseApiResponse<AccountsResponse>>) {
                hideProgress()

                val accountsDataResponse = response.body()
                val accounts = accountsDataResponse!!.data.accounts
                // An empty result shows the support message instead of a list, and `resultCount`
                // becomes 0 for the analytics event below.
                if (CollectionUtils.isEmpty(accounts)) {
                    resultCount = 0
                    showSupportMessage(resources.getString(R.string.no_locations_found))
                } else {
                    val size = accounts.size
                    resultCount = size.toLong()
                    // Uses the unsorted mapping, unlike the proximity search, but still passes the
                    // last known location to the mapper.
                    locations.addAll(signupLocationMapper.mapAccounts(accounts, locationManager.lastLocation))
                    view.showLocations(locations)
                }
                firebaseAnalyticsManager.logSearch(query!!)
                trackingManager.broadcastEvent(
                        getAnalyticsScreen(),
                        "Account Search",
                        query,
                        resultCount)
            }

            override fun onFailure(call: Call<BaseApiResponse<AccountsResponse>>, t: Throwable) {
                hideProgress()

                // A call canceled by a newer search or by `onDestroy` fails quietly, so the user
                // sees no error for it.
                if (!call.isCanceled) {
                    handleError(t)
                }
            }
        })
    }

    /**
     * Searches for accounts near the currently configured search location.
     *
     * @param query Character sequence to search for.
     */
    private fun searchAccountsNearLocation(latitude: Double, longitude: Double, query: String?) {
        locations.clear()
        view.refreshSearchResults()

        DisposableUtils.cancelIfActive(currentCall)
        currentCall = searchApiService.searchAccounts(latitude, longitude, query, object : Callback<BaseApiResponse<AccountsResponse>> {
            override fun onResponse(call: Call<BaseApiResponse<AccountsResponse>>, response: Response<BaseApiResponse<AccountsResponse>>) {
                hideProgress()

                val accountsDataResponse = response.body()
                val accounts = accountsDataResponse!!.data.accounts
                if (CollectionUtils.isEmpty(accounts)) {
                    resultCount = 0
                    showSupportMessage(resources.getString(R.string.no_locations_near_you))
                } else {
                    resultCount = accounts.size.toLong()
                    // The proximity path uses the sorted mapping.
                    locations.addAll(signupLocationMapper.mapAccountsSorted(accounts, locationManager.lastLocation))
                    view.showLocations(locations)
                }
                val analyticsScreen = getAnalyticsScreen()
                // The label is built from `locationManager.lastLocation`, not from the coordinates
                // passed in. Locale.US keeps a dot as the decimal separator, and `%f` prints six
                // decimals, for example "37.774900,-122.419400".
                val eventLabel = String.format(Locale.US, "%f,%f", locationManager.lastLocation.latitude, locationManager.lastLocation.longitude)
                trackingManager.broadcastEventWithValue(analyticsScreen, "Account Location Search", eventLabel, resultCount)
            }

            override fun onFailure(call: Call<BaseApiResponse<AccountsResponse>>, t: Throwable) {
                hideProgress()

                if (!call.isCanceled) {
                    handleError(t)
                }
            }
        })
    }

    /**
     * Updates start only with permission; `onStop` stops them.
     */
    private fun requestLocationUpdates() {
        if (PermissionHelper.hasLocationPermission(context)) {
            locationManager.startUpdates()
        }
    }

    override fun onRequestLocationPermission() {
        view.requestLocationPermission()
    }

    /**
     * The view is closed as soon as enrollment starts loading.
     */
    override fun onLoadStarted() {
        view.hideProgress()
        view.close()
    }

    /**
     * Progress is hidden in both outcomes, but only a failure reaches `handleError`.
     */
    override fun onLoadFinished(success: Boolean, throwable: Throwable) {
        view.hideProgress()

        if (!success) {
            handleError(throwable)
        }
    }

    /**
     * Checks in priority order: no selection shows an error; an existing valid order enrolls the
     * selection directly; the auth0 preference opens a web sign-up page; otherwise the built-in
     * sign-up form opens.
     */
    override fun onSelectLocationsClicked() {
        if (!isSelected) {
            view.showSelectLocationError(resources.getString(R.string.please_select_location))
            return
        }
        // order existing, associate accounts as an enrollment
        if (accountManager.hasValidOrder()) {
            enrollmentManager.enrollSelected(selectedLocations)
            return
        }
        // authenticate with auth0
        if (preferencesManager.useAuth0Authentication) {
            val selectedLocations = selectedLocations
            val locationString = ArrayList<String>()
            for (location in selectedLocations) {
                // Each selected location becomes a flag such as "account_12_building_34".
                locationString.add("account_" + location.accountId + "_building_" + location.buildingId)
            }
            // The universal login URL (the web sign-up page) is used only when the default endpoint
            // is selected and universalLogin is non-empty. Otherwise the selected endpoint's
            // sign-up URL is used.
            val baseAuthUrl = if (!preferencesManager.isSelectedEndpointDefault || StringUtils.isEmpty(preferencesManager.universalLogin)) {
                preferencesManager.selectedEndpoint.signupUrl
            } else {
                preferencesManager.universalLogin
            }
            // Flags join the base URL's query string, or start one.
            val url = baseAuthUrl + (if (baseAuthUrl.contains("?")) "&" else "?") + "flags=" + locationString.joinToString(",")
            view.openWebView(url)
            return
        }
        // authenticate with build-in form
        val selectedLocations = selectedLocations
        view.navigateToSignup(selectedLocations)
    }

    override fun onEmailSupportClicked() {
        // The event reports the last search's result count before the send chooser opens.
        trackingManager.broadcastMetric(getAnalyticsScreen(), "Email Support", resultCount)
        val supportIntent = Intent(Intent.ACTION_SEND)
        supportIntent.type = "text/html"
        supportIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(resources.getString(R.string.pelteria_info_support_email)))
        view.launchChooser(supportIntent, resources.getString(R.string.cannot_find_location))
    }

    override fun onCantFindLocationClicked() {
        trackingManager.broadcastEvent(getAnalyticsScreen(), "Help", "Dont see my company", resultCount)
        view.showCantFindLocationDialog()
    }

    override fun onSearchQueryChanged(query: String?) {
        // An invalid query shows an error and starts no request, so any previous results stay in
        // place.
        if (!PhoneValidator.isValidQuery(query)) {
            view.showError(resources.getString(R.string.error_input_more_characters_into_search_query))
            return
        }
        // Progress is shown before the branch; every search path hides it again in its callbacks
        // or fallback.
        showProgress()
        if (PermissionHelper.hasLocationPermission(context)) { // If we currently have permissions, look up accounts by proximity and valid gps.
            searchNearbyLocations(query)
        } else { // If we lost permissions, or never had them, look up accounts by name.
            searchAccountsByName(query)
        }
    }

    override fun onDestroy() {
        // Cancels the in-flight search so its callbacks do not update a destroyed view.
        DisposableUtils.cancelIfActive(currentCall)
        enrollmentManager.removeLoadingListener(this)
    }

    override fun onStart() {
        // With permission, it shows the current-location label, starts updates and searches nearby
        // with no query. Without permission, the explanation dialog appears only until a
        // permission response has been recorded once.
        if (PermissionHelper.hasLocationPermission(context)) {
            view.hideLocationServices()
            view.showCurrentLocationButton()
            view.setSearchText(currentLocationLabel)

            requestLocationUpdates()
            searchNearbyLocations(null)
        } else if (!preferencesManager.isReceivedLocationPermissionResponse) {
            view.showFindaPelteriaDialog()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int) {
        view.dismissFindaPelteriaDialog()
        // Only request code 1 is handled. It records that a response arrived, which stops
        // `onStart` from showing the dialog again and lets `onCreate` show the location services
        // prompt when permission is missing.
        if (requestCode == 1) {
            preferencesManager.setReceivedLocationPermissionResponse()
            if (PermissionHelper.hasLocationPermission(context)) {
                trackingManager.broadcastProperty(
                        "Location",
                        "Granted")
            } else {
                view.showLocationServicesPrompt()
                trackingManager.broadcastProperty(
                        "Location",
                        "Denied")
            }
        } else {
            Timber.w("Unknown Requested Permissions result")
        }
    }

    override fun onFocusSearch() {
        view.focusSearchField()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (accountManager.hasValidOrder()) {
            view.showEnrollButton()
        }
        trackingManager.trackScreen(resources.getString(R.string.analytics_screen_search))
        if (savedInstanceState != null) {
            if (savedInstanceState.getBoolean(SearchActivity.DEEPLINK_STATUS_KEY, false)) {
                view.handleDeepLinkStatus()
            }
        }
        // Shown only to users who have already answered the permission request and still lack
        // permission.
        if (!PermissionHelper.hasLocationPermission(context) && preferencesManager.isReceivedLocationPermissionResponse) {
            view.showLocationServicesPrompt()
        }
    }

    override fun onStop() {
        // Stops updates started in `onStart` and dismisses the dialog so it does not outlive the
        // visible screen.
        locationManager.stopUpdates()
        view.dismissFindaPelteriaDialog()
    }

    override fun onDeviceSettingsClicked() {
        trackingManager.broadcastProperty(getAnalyticsScreen(), "Device Settings")
        view.openAppSettings()
    }

    override fun onNonceReceived(nonce: String) {
        // The created session is handled in `handleLoginResponse`, which navigates home only when
        // a session is present.
        subscribe(createSessionUseCase.createSession(nonce)) { this.handleLoginResponse(it) }
    }

    override fun onLocationToggled(signupLocation: UiSignupLocation) {
        val size = locations.size
        // Finds the row by equality, flips the argument's `isSelected`, and refreshes that row by
        // index i. Only the first match is toggled; an item not in the list changes nothing.
        for (i in 0 until size) {
            val item = locations[i]
            if (item.itemType == 0) {
                val location = item as UiSignupLocation

                if (location == signupLocation) {
                    signupLocation.isSelected = !signupLocation.isSelected
                    view.notifyLocationChanged(i)
                    break
                }
            }
        }
    }

    override fun onClose() {
        view.close()
    }

    override fun onSearchTextChanged(text: String?) {
        // When the field text equals the current-location label exactly, the field is cleared, so
        // the label itself is never used as a query.
        if (!StringUtils.isEmpty(text) && text == currentLocationLabel) {
            view.setSearchText(null)
        }
    }

    override fun onSearchCleared() {
        // Restores the label and searches nearby again. Without permission, it only hides the
        // progress it just showed.
        showProgress()
        view.setSearchText(currentLocationLabel)
        if (PermissionHelper.hasLocationPermission(context)) {
            searchNearbyLocations(null)
        } else {
            hideProgress()
        }
    }

    /**
     * Holds the query and the presenter so a GPS result can continue the search that started it.
     */
    class LocationCallback(private val query: String?, private val presenter: SearchPresenter) : CardMessage.LocationListener {

        override fun onSuccess(location: Location) {
            presenter.searchAccountsNearLocation(location.latitude, location.longitude, query)

            val analyticsScreen = presenter.getAnalyticsScreen()
            // Formatted with Locale.US, matching the proximity search label.
            val eventValue = String.format(Locale.US, "%f,%f", location.latitude, location.longitude)

            presenter.trackingManager.broadcastEventWithLabel(
                    analyticsScreen,
                    "Location success",
                    eventValue)
        }

        override fun onFailure(latestException: Exception) {
            // Fallback order: search near the last known location, then search by name if a query
            // exists, and otherwise show an error.
            val lastLocation = presenter.locationManager.lastLocation
            if (lastLocation != null) {
                presenter.searchAccountsNearLocation(lastLocation.latitude, lastLocation.longitude, query)
            } else if (!StringUtils.isEmpty(query)) {
                presenter.searchAccountsByName(query)
            } else {
                presenter.hideProgress()

                // An exception whose message equals the GPS error string shows the GPS disabled
                // dialog. It returns early, so that case skips the failure event below.
                if (presenter.resources.getString(R.string.error_gps_location) == latestException.message) {
                    presenter.view.showGpsDisabledDialog()
                    return
                }
                presenter.handleError(latestException)
            }
            presenter.trackingManager.broadcastProperty(
                    presenter.getAnalyticsScreen(),
                    "Location failure")
        }
    }
}
