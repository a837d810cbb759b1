/*
 * A text row for an events section with nothing in it. After inject, bindData passes the section
 * to EventsListPresenter.showEvents, and the text is set only through the showMessage callback of
 * EmptyEventsItemContract.
 */
package com.qualafen.pelteria.scenes.fragment.menus_nav.daily_events.list.view.empty_events

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import app.dailyevents.presenter.EmptyEventsItemContract
import app.dailyevents.presenter.EventsListPresenter
import app.dailyevents2.UiEventSectionEmpty
import dagger.android.AndroidInjector
import javax.inject.Inject

class EmptyEventsItemTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TextView(context, attrs, defStyleAttr), EmptyEventsItemContract {

    @Inject
    lateinit var presenter: EventsListPresenter

    override fun showMessage(message: String) {
        setText(message)
    }

    /**
     * This must be called before bindData, because presenter is lateinit and is set only here.
     */
    fun inject(injector: AndroidInjector<EmptyEventsItemTextView>) {
        injector.inject(this)
    }

    fun bindData(data: UiEventSectionEmpty) {
        presenter.showEvents(data)
    }
}
