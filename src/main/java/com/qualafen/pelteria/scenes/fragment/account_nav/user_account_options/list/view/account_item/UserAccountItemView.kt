/*
 * A list row that renders one UiUserAccountItem as a plain header, a tappable header with an
 * optional description, or a help text with two links, acting as the view for an injected
 * ContactSupportPresenter. The owner calls inject first, which injects the row and subscribes its
 * clicks. It then calls bind, which looks up the two TextViews and hands the item to the
 * presenter. The presenter answers through showStandardItem, showEmphasizedItem or
 * setFormattedText. A click on the whole row goes to onBackClicked, while a tap inside a link span
 * goes to onContactSupportClicked or onHelpClicked.
 */
package com.qualafen.pelteria.scenes.fragment.account_nav.user_account_options.list.view.account_item

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import account.menu.UiUserAccountItem
import app.account.support.ContactSupportPresenter
import app.account.support.ContactSupportView
import app.extensions.getMediumTypeface
import app.extensions.getRegularTypeface
import com.qualafen.pelteria.R
import dagger.android.AndroidInjector
import spans.SecondaryLinkSpan
import javax.inject.Inject
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.kotlin.addTo

class UserAccountItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ContactSupportView {

    @Inject
    lateinit var presenter: ContactSupportPresenter

    @Inject
    lateinit var disposables: io.reactivex.rxjava3.disposables.CompositeDisposable

    private lateinit var header: TextView

    private lateinit var description: TextView

    private val typeFaceOption by lazy { getRegularTypeface() }

    private val typeFaceTitle by lazy { getMediumTypeface() }

    /**
     * Resolved once from the current theme with resolveRefs true, so the id of the referenced
     * drawable is returned; only emphasized rows use it as their background.
     */
    private val selectableItemBackgroundResId by lazy {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)
        typedValue.resourceId
    }

    fun inject(injector: AndroidInjector<UserAccountItemView>) {
        injector.inject(this)
        // Clicks are subscribed only after injection because the subscriber uses presenter; each
        // further call to inject adds another subscription.
        initClicks()
    }

    private fun initClicks() {
        subscribeClicks()
    }

    private fun subscribeClicks() {
        val subscription = this.clicks().subscribe {
            presenter.onBackClicked()
        }
        subscription.addTo(disposables)
    }

    fun bind(data: UiUserAccountItem) {
        // header and description are first assigned here, so any presenter callback that arrives
        // before bind would read an uninitialized lateinit.
        header = findViewById(R.id.tvHeader)
        description = findViewById(R.id.tvDescription)
        // Must come last, because the presenter's callbacks write to header and description.
        presenter.bind(data)
    }

    override fun setFormattedText(
        ss: SpannableString,
        supportLink: Int,
        supportLinkEnd: Int,
        instructionsLink: Int,
        instructionsLinkEnd: Int
    ) {
        val context = context
        // The offsets are start-inclusive and end-exclusive indices into ss; supportLink 10 with
        // supportLinkEnd 17 makes characters 10 to 16 tappable, and EXCLUSIVE_EXCLUSIVE keeps text
        // inserted at either edge out of the span.
        ss.setSpan(
            object : SecondaryLinkSpan(context) {
                override fun onClick(widget: View) {
                    presenter.onContactSupportClicked()
                }
            }, supportLink,
            supportLinkEnd,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        ss.setSpan(
            object : SecondaryLinkSpan(context) {
                override fun onClick(widget: View) {
                    presenter.onHelpClicked()
                }
            },
            instructionsLink,
            instructionsLinkEnd,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        header.setVisibility(View.VISIBLE)
        header.setText(R.string.need_help_or_want_to_provide_feedback)
        description.setVisibility(View.VISIBLE)
        description.setText(ss)
        // Without this movement method, taps on the text never reach the spans' onClick handlers.
        description.setMovementMethod(LinkMovementMethod.getInstance())
    }

    override fun showStandardItem(data: UiUserAccountItem) {
        // A transparent background drops the selectable highlight that an emphasized item may have
        // set on this recycled row.
        setBackgroundResource(android.R.color.transparent)
        header.setText(data.header)
        header.setTypeface(typeFaceTitle)
        description.setVisibility(View.GONE)
    }

    override fun showEmphasizedItem(data: UiUserAccountItem) {
        setBackgroundResource(selectableItemBackgroundResId)
        header.setText(data.header)
        header.setTypeface(typeFaceOption)
        // Hiding the view when the description is null stops a recycled row from showing the
        // previous item's text.
        if (data.description != null) {
            description.setText(data.description)
            description.setVisibility(VISIBLE)
        } else {
            description.setVisibility(GONE)
        }
    }
}
