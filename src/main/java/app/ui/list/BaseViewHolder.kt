package app.ui.list

import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * T is contravariant, so a holder for a supertype can serve wherever a holder for one of its
 * subtypes is expected.
 */
abstract class BaseViewHolder<in T>(view: View) : RecyclerView.ViewHolder(view) {
}
