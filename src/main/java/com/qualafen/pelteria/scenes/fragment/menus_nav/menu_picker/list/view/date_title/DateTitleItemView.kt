/*
 * Shows one date title row in a list. The view is injected through a supplied AndroidInjector, and
 * bind passes a TitleOption to the injected presenter, which sends the text back through
 * showTitle. inject must run before bind because presenter is lateinit.
 */
package com.qualafen.pelteria.scenes.fragment.menus_nav.menu_picker.list.view.date_title

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.qualafen.pelteria.R
import dagger.android.AndroidInjector
import app.menu.datetitle.DataPresenter
import app.menu.datetitle.TitleView
import javax.inject.Inject
import app.ordering.option.TitleOption

class DateTitleItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr), TitleView {

    @Inject
    lateinit var presenter: DataPresenter

    override fun showTitle(title: String) {
        // The TextView is looked up on every call, so tvTitle must already be in the inflated
        // layout when the presenter renders.
        findViewById<TextView>(R.id.tvTitle).text = title
    }

    fun inject(injector: AndroidInjector<DateTitleItemView>) {
        injector.inject(this)
    }

    fun bind(data: TitleOption) {
        presenter.render(data)
    }

}
