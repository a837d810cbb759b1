package app.ui.list

import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Adapters hold these as BaseViewHolder<out T> and bind through the concrete holder type.
 */
abstract class BaseViewHolder<T>(view: View) : RecyclerView.ViewHolder(view) {
    open fun bind(item: T) {}
}
