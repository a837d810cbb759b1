package app.scan.viewholders

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Common parent for the scan list holders; the binding's root becomes the item view.
 */
abstract class BaseViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
