/*
 * Card for one saved location enrollment in the location settings list. bindData fills in the name
 * and address and shows the delete button only for deletable entries. It also wires a tap on that
 * button and a long press on the card to the parent presenter, keyed by the enrollment id.
 * parentPresenter is not injected here, so the owner must set it before any click.
 */
package com.qualafen.pelteria.ui.settings.location.list.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.location.LocationPresenter
import enrollments.UiEnrollment
import butterknife.ButterKnife
import com.qualafen.pelteria.R
import dagger.android.AndroidInjector

class EnrollmentView(context: Context, attrs: AttributeSet?) : CardView(context, attrs) {

    lateinit var parentPresenter: LocationPresenter

    private lateinit var accountName: TextView
    private lateinit var accountAddress: TextView
    private lateinit var deleteButton: ImageButton


    fun injectMembers(injector: AndroidInjector<EnrollmentView?>) = injector.inject(this)

    fun bindData(uiEnrollment: UiEnrollment?) {

        accountName = findViewById(R.id.address_part1)
        accountAddress = findViewById(R.id.address_part2)
        deleteButton = findViewById(R.id.delete_location_btn)

        // With a null item the views are still looked up but keep their earlier text, visibility
        // and listeners.
        uiEnrollment?.run {

            accountName.text = uiEnrollment.name
            accountAddress.text = uiEnrollment.address
            deleteButton.visibility = if (uiEnrollment.isDeletable) View.VISIBLE else View.GONE
            deleteButton.setOnClickListener { onDeleteClicked(uiEnrollment, it) }

            this@EnrollmentView.setOnLongClickListener { onLongClicked(uiEnrollment, it) }
        }

    }
    private fun onDeleteClicked(enrollment: UiEnrollment, view: View) {
        parentPresenter.onLocationClick(enrollment.id)
    }

    private fun onLongClicked(enrollment: UiEnrollment, view: View): Boolean {
        parentPresenter.onLocationEdit(enrollment.id)
        // Returning true marks the long press as consumed, so no regular click follows it.
        return true
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        ButterKnife.bind(this)
    }
}
