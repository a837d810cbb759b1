/*
 * Shows a campaign entry as a card whose colours, image and texts are driven by a
 * CampaignPresenter. The host calls injectMembers first, then bindData, which resolves the child
 * views before passing the data to the presenter. showColors and showImage fill those views
 * afterwards. Attachment to a window is forwarded to the presenter.
 */
package com.qualafen.pelteria.scenes.fragment.menus_nav.daily_events.list.view.campaign

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import app.campaign.CampaignPresenter
import app.campaign.CampaignView
import app.dailyevents2.UiCampaign
import app.dailyevents2.UiCampaignContent
import app.dailyevents2.UiCampaignStyle
import app.ui.view.createOutlineDrawable
import com.qualafen.pelteria.R
import dagger.android.AndroidInjector
import imageloading.ImageLoader
import javax.inject.Inject

class CampaignItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr), CampaignView {

    // Views -------------------------------------------------------------------------------------->

    private val spacingSmall: Int by lazy {
        // Resolved on first use, when resources are available, and reused for all four padding
        // sides.
        resources.getDimensionPixelSize(R.dimen.spacing_small)
    }

    private lateinit var campaignImage: ImageView
    private lateinit var body: TextView
    private lateinit var title: TextView
    private lateinit var container: ConstraintLayout

    // Views <-------------------------------------------------------------------------------------
    // Colors ------------------------------------------------------------------------------------->

    override fun showColors(campaignStyle: UiCampaignStyle) {
        // The content padding insets the children, so the coloured container outline sits inside
        // the card edge.
        setContentPadding(spacingSmall, spacingSmall, spacingSmall, spacingSmall)

        // SRC_ATOP paints the fill colour only where the card background already has pixels, so
        // the rounded shape is kept while its colour is replaced.
        background.colorFilter = PorterDuffColorFilter(
            campaignStyle.fillColor,
            PorterDuff.Mode.SRC_ATOP
        )

        // The border colour becomes an outline drawable on the inner container rather than on the
        // card itself.
        container.background = resources.createOutlineDrawable(
            campaignStyle.borderColor
        )

        title.setTextColor(campaignStyle.titleTextColor)

        body.setTextColor(campaignStyle.bodyTextColor)
    }

    // Colors <------------------------------------------------------------------------------------
    // MVP ---------------------------------------------------------------------------------------->

    @Inject
    lateinit var presenter: CampaignPresenter

    fun injectMembers(injector: AndroidInjector<CampaignItemView>) {
        injector.inject(this)
    }

    /**
     * The views must be resolved before presenter.bind, because showColors and showImage read
     * these lateinit fields and throw if they are still unset.
     */
    fun bindData(data: UiCampaign) {
        campaignImage = findViewById(R.id.ivCampaign)
        body = findViewById(R.id.tvBody)
        title = findViewById(R.id.tvTitle)
        container = findViewById(R.id.clContainer)

        presenter.bind(data)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Forwarded after super, so the presenter reacts once the card is attached.
        presenter.onAttachedToWindow()
    }

    // MVP <---------------------------------------------------------------------------------------
    // ImageLoader -------------------------------------------------------------------------------->

    @Inject
    lateinit var imageLoader: ImageLoader

    override fun showImage(campaignContent: UiCampaignContent) {
        // Besides loading the image, this method also writes the title and body text, and the
        // default campaign icon is passed as the placeholder.
        imageLoader.load(
            campaignContent.imageUrl,
            R.drawable.ic_campaign_default,
            campaignImage
        )

        title.text = campaignContent.titleText

        body.text = campaignContent.bodyText
    }

    // ImageLoader <-------------------------------------------------------------------------------
}
