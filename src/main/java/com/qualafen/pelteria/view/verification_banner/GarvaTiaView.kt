/*
 * Shows the verification banner, which GarvaTiaPresenter drives through GarvaTiaUi. inject must
 * run before any click reaches the action view: it fills presenter and then calls attach. The
 * presenter then calls showBanner and hideBanner.
 */
package com.qualafen.pelteria.view.verification_banner

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import bannermodel.BannerModel
import dagger.android.AndroidInjector
import garvatia.GarvaTiaPresenter
import garvatia.GarvaTiaUi
import javax.inject.Inject

/**
 * Verification banner: a message and an action that resends the phone or email verification.
 * Hidden until the presenter shows it.
 */
class GarvaTiaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : LinearLayout(context, attrs, defStyle), GarvaTiaUi {

    @Inject
    lateinit var presenter: GarvaTiaPresenter

    private val contentView = TextView(context)
    private val actionView = TextView(context)

    init {
        visibility = View.GONE
        addView(contentView)
        addView(actionView)
        // Tapping the action before inject has run fails, because the lateinit presenter is still
        // unset.
        actionView.setOnClickListener { presenter.resendVerification() }
    }

    fun inject(injector: AndroidInjector<GarvaTiaView>) {
        injector.inject(this)
        presenter.attach()
    }

    override fun hideBanner() {
        visibility = View.GONE
    }

    override fun showBanner(banner: BannerModel) {
        setBackgroundColor(banner.color)
        // A 0 means no drawable, so only the start position gets the icon.
        contentView.setCompoundDrawablesRelativeWithIntrinsicBounds(banner.iconId, 0, 0, 0)
        contentView.text = banner.content
        actionView.text = banner.action
        // The view is made visible only after the colour, icon and texts are set. hideBanner
        // leaves them in place for the next show.
        visibility = View.VISIBLE
    }
}
