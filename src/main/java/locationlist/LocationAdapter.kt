/*
 * Backs the location settings list with one row layout. When a holder is created, the row is cast
 * to EnrollmentView and injected through a fresh injector from the factory provider. Binding maps
 * each LocationItem to a UiEnrollment.
 */
package locationlist

import android.content.Context
import android.view.View
import adapter.BaseAdapter
import app.ui.list.BaseViewHolder
import com.qualafen.pelteria.R
import com.qualafen.pelteria.ui.settings.location.list.views.EnrollmentView
import enrollments.UiEnrollment
import locationitems.LocationItems
import model.LocationItem
import javax.inject.Provider

/**
 * The location settings list: one EnrollmentView per enrolment, injected (with the screen's
 * presenter) when it is created.
 */
class LocationAdapter(
    context: Context,
    private val itemsFactoryProvider: Provider<LocationItems.Factory>
) : BaseAdapter<LocationItem, LocationAdapter.EnrollmentViewHolder>(context) {

    override fun getLayoutId(position: Int): Int = R.layout.item_settings_location

    override fun createViewHolder(view: View, viewType: Int): EnrollmentViewHolder {
        // Throws ClassCastException unless the root of item_settings_location is an
        // EnrollmentView.
        val row = view as EnrollmentView
        row.injectMembers(itemsFactoryProvider.get().create(row))
        return EnrollmentViewHolder(row)
    }

    override fun bindViewHolder(viewHolder: EnrollmentViewHolder, item: LocationItem?, position: Int) {
        // A null item leaves the row showing its previous data.
        item?.let { viewHolder.bind(it) }
    }

    class EnrollmentViewHolder(private val view: EnrollmentView) : BaseViewHolder<LocationItem>(view) {
        override fun bind(item: LocationItem) {
            // The item's editing flag becomes isDeletable, so delete buttons appear only in edit
            // mode.
            view.bindData(UiEnrollment(item.id, item.name, item.address, item.isEditing))
        }
    }
}
