/*
 * Shows a rewards phone-number banner as a card in the order history list and hands its logic to
 * an injected presenter. After inject fills the presenter, bindData passes it an item, showBanner
 * fills the three banner texts, and taps go to presenter.onItemClicked. inject must run before
 * bindData or any tap, or the lateinit presenter throws.
 */
package com.qualafen.pelteria.ui.settings.order_history.list.view.rewards_phone_number

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.di.rewards.RewardsPhoneNumberPresenter
import app.di.rewards.RewardsPhoneNumberView
import com.qualafen.pelteria.R.id as ViewIds
import orderhistory.items.RewardsPhoneNumberItem
import dagger.android.AndroidInjector
import java.util.HashMap
import javax.inject.Inject

class RewardsPhoneNumberItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr), RewardsPhoneNumberView {

    @Inject
    lateinit var presenter: RewardsPhoneNumberPresenter

    /**
     * Created on the first getChildView call and maps view ids to the views found for them.
     */
    private var viewCache: HashMap<Int, View?>? = null

    private fun registerClickListener() {
        setOnClickListener { presenter.onItemClicked() }
    }

    fun inject(injector: AndroidInjector<RewardsPhoneNumberItemView>) {
        injector.inject(this)
    }

    override fun showBanner(title: String, content: String, buttonText: String) {
        getChildView<TextView>(ViewIds.tv_banner_title).text = title
        getChildView<TextView>(ViewIds.tv_banner_content).text = content
        getChildView<TextView>(ViewIds.tv_banner_button).text = buttonText
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // This runs only when the card is inflated from layout XML, so a card built in code gets
        // no click listener.
        registerClickListener()
    }

    fun bindData(data: RewardsPhoneNumberItem) {
        presenter.bind(data)
    }

    // Looks up each child view once and caches it by id.
    private fun <T : View> getChildView(id: Int): T {
        val cache = viewCache ?: HashMap<Int, View?>().also { viewCache = it }
        var view = cache[id]
        // A null entry, whether the id is absent or was cached as null, triggers a new
        // findViewById, so an id that is not found is searched again on each call.
        if (view == null) {
            view = findViewById<View>(id)
            cache[id] = view
        }
        @Suppress("UNCHECKED_CAST")
        return view as T
    }
}
