/*
 * Presents one account-options row. bind stores the item and picks one of three displays; the
 * contact-support option gets a message with two clickable ranges. Help and contact taps both load
 * the enrollment for the previously selected account on the io scheduler. They build the contact
 * form URL from session data and that enrollment, then pass it to the parent presenter, logging
 * tracking and analytics events along the way. onBackClicked forwards the bound option to the
 * parent, so bind must run first.
 */
package app.account.support

import account.menu.UiUserAccountItem
import account.menu.UiUserAccountItem.AccountOption
import android.content.res.Resources
import android.text.SpannableString
import accountoptions.AccountOptionsActions
import app.analytics2.EcommerceAnalytics
import app.order.session.SessionManager
import app.popup.EnrollmentEntity
import app.sharedpreferences.SharedPreferencesManager
import io.reactivex.rxjava3.disposables.CompositeDisposable
import com.qualafen.pelteria.R
import com.qualafen.pelteria.manager.enrollment.EnrollmentManager
import tracking2.AnalyticsTracker
import io.reactivex.rxjava3.observers.DisposableSingleObserver
import io.reactivex.rxjava3.schedulers.Schedulers

class ContactSupportPresenterImpl(

    private val view: ContactSupportView,

    private val parentPresenter: AccountOptionsActions,

    private val accountManager: SessionManager,
    private val enrollmentManager: EnrollmentManager,
    private val sharedPreferencesManager: SharedPreferencesManager,
    private val resources: Resources,

    private val trackingManager: AnalyticsTracker,
    private val firebaseAnalyticsManager: EcommerceAnalytics

) : ContactSupportPresenter {

    /**
     * Set by bind. Because it is lateinit, reading it before the first bind throws.
     */
    private lateinit var data: UiUserAccountItem

    /**
     * Holds pending enrollment loads. Each load's callback clears the whole composite, which also
     * disposes any other load still pending from an earlier tap.
     */
    private val disposables = CompositeDisposable()

    override fun bind(data: UiUserAccountItem) {
        this.data = data
        // This check comes before hasOption, so the contact-support item always gets the formatted
        // message, even when hasOption is true.
        if (data.option == AccountOption.CONTACT_SUPPORT) {
            showWeLoveToHearFromYou()
        } else if (data.hasOption) {
            view.showEmphasizedItem(data)
        } else {
            view.showStandardItem(data)
        }
    }

    /**
     * Opens the same form as onContactSupportClicked; only the last tracking label and the
     * analytics call differ. The events are sent without waiting for the enrollment load to
     * finish.
     */
    override fun onHelpClicked() {
        loadEnrollmentAndOpenContactForm()
        trackingManager.broadcastScreenEvent("Outbound links", "Tap support", "Profile support")
        trackingManager.broadcastScreenEvent("Outbound links", "Tap support", "we're here to help")
        firebaseAnalyticsManager.logTapSupportHelpLink()
    }

    override fun onContactSupportClicked() {
        loadEnrollmentAndOpenContactForm()
        trackingManager.broadcastScreenEvent("Outbound links", "Tap support", "Profile support")
        trackingManager.broadcastScreenEvent("Outbound links", "Tap support", "love to hear from you")
        firebaseAnalyticsManager.logTapSupportFeedback()
    }

    override fun onBackClicked() {
        // A null option does nothing.
        data.option?.run {
            parentPresenter.onOptionSelected(this)
        }
    }

    private fun showWeLoveToHearFromYou() {
        val prefix = resources.getString(R.string.we_love_to_hear_from_you_prefix)
        val firstClickable = resources.getString(R.string.we_love_to_hear_from_you_first_clickable)
        val mid = resources.getString(R.string.we_love_to_hear_from_you_mid)
        val secondClickable = resources.getString(R.string.we_love_to_hear_from_you_second_clickable)
        val suffix = resources.getString(R.string.we_love_to_hear_from_you_suffix)

        // The five parts are joined with single spaces, so the offsets below count one separator
        // between each pair.
        val fullMessage = String.format("%s %s %s %s %s",
            prefix,
            firstClickable,
            mid,
            secondClickable,
            suffix
        )

        // Offsets of the two clickable parts within the joined message
        val firstStart = prefix.length + 1
        // Example: a prefix of length 2, clickable parts of lengths 3 and 5, a mid of 4 and a
        // suffix of 6 give a 24-character message. The first range is 3 to 6 and the second is 12
        // to 17, with end offsets exclusive.
        val firstEnd = firstStart + firstClickable.length

        // Skips the space after the first clickable part, then mid, then the space after mid.
        val secondStart = firstEnd + mid.length + 2
        // Measured back from the end, dropping the suffix and the space before it.
        val secondEnd = fullMessage.length - suffix.length - 1

        val spannable = SpannableString.valueOf(fullMessage)
        view.setFormattedText(spannable, firstStart, firstEnd, secondStart, secondEnd)
    }

    /**
     * Reads the contact value from the session before subscribing. The URL opens only on success,
     * and a failed load opens nothing.
     */
    private fun loadEnrollmentAndOpenContactForm() {
        // A missing e-mail becomes an empty string, so the URL format still receives an argument.
        val email = accountManager.customerPhone ?: ""

        // Only subscribeOn is applied, with no observeOn, so onSuccess and openUrl run on
        // whichever thread the Single emits on.
        disposables.add(
            enrollmentManager.loadLocation(sharedPreferencesManager.previouslySelectedAccount)
                .subscribeOn(Schedulers.io())
                .subscribeWith(object : DisposableSingleObserver<EnrollmentEntity>() {

                    override fun onSuccess(enrollmentEntity: EnrollmentEntity) {
                        // Four format arguments, in order: customer name, the contact value read
                        // above, the enrollment's account name, and the customer name again.
                        val url = resources.getString(R.string.contact_us_form_url,
                                                      accountManager.customerName,
                                                      email,
                                                      enrollmentEntity.accountName,
                                                      accountManager.customerName)
                        parentPresenter.openUrl(url)
                        disposables.clear()
                    }

                    override fun onError(e: Throwable) {
                        disposables.clear()
                    }

                })
        )
    }

}
