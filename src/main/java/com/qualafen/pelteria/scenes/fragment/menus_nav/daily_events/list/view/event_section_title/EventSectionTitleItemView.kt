/*
 * A section header row showing a title and an optional subtitle, acting as the view for
 * SectionTitlePresenter. inject must come first. bind then looks up both text views and asks the
 * presenter to present the data. The presenter answers through showTitle, showSubtitle or
 * hideSubtitle.
 */
package com.qualafen.pelteria.scenes.fragment.menus_nav.daily_events.list.view.event_section_title

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.dailyevents2.UiEventSectionTitle
import app.events.sectiontitle.SectionTitlePresenter
import app.events.sectiontitle.SectionTitleView
import com.qualafen.pelteria.R
import dagger.android.AndroidInjector
import javax.inject.Inject

class EventSectionTitleItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), SectionTitleView {

    @Inject
    lateinit var presenter: SectionTitlePresenter

    private lateinit var tvHeader: TextView
    private lateinit var tvSubheader: TextView

    fun inject(injector: AndroidInjector<EventSectionTitleItemView>) {
        injector.inject(this)
    }

    fun bind(data: UiEventSectionTitle) {
        // The views are looked up here, before presenter.present, so they are set by the time the
        // presenter calls back. Calling a show or hide method before the first bind throws
        // UninitializedPropertyAccessException.
        tvHeader = findViewById(R.id.tvHeader)
        tvSubheader = findViewById(R.id.tvSubheader)
        presenter.present(data)
    }

    override fun showTitle(title: String) {
        tvHeader.text = title
    }

    override fun showSubtitle(subtitle: String) {
        tvSubheader.text = subtitle
        // Visibility is set again here because an earlier hideSubtitle on this view may have left
        // the subtitle gone.
        tvSubheader.visibility = View.VISIBLE
    }

    override fun hideSubtitle() {
        tvSubheader.visibility = View.GONE
    }
}
