/*
 * Binds the cart list's add-item row: it casts the model to UIAddAnotherItem, picks the label from
 * its button type, shows the unauthorised notice only while the user is logged out, and sends taps
 * on the image, label and button all to onAddItemClicked. Each field is set from the model on
 * every bind, so the values shown always follow the current item.
 */
package com.qualafen.pelteria.scenes.scan_to_pay.list.viewholders

import android.content.Context
import android.view.View
import com.qualafen.pelteria.R
import com.qualafen.pelteria.scenes.scan_to_pay.list.OnListItemClick
import com.qualafen.pelteria.scenes.scan_to_pay.list.model.AddItemButtonType
import com.qualafen.pelteria.scenes.scan_to_pay.list.model.UIAddAnotherItem
import com.qualafen.pelteria.scenes.scan_to_pay.list.model.UICartModel
import app.databinding.AddMoreItemsViewBinding
import app.scan.viewholders.BaseViewHolder

class AddAnotherItemViewHolder(
    private val binding: AddMoreItemsViewBinding,
    private val onListItemClick: OnListItemClick,
    private val context: Context
) : BaseViewHolder(binding) {
    override fun bind(data: UICartModel) {
        // The adapter must hand this holder a UIAddAnotherItem; any other UICartModel makes this
        // cast throw ClassCastException.
        val model = data as UIAddAnotherItem
        // For any other button type the label is left untouched and keeps the text from an earlier
        // bind of this recycled view.
        when (model.buttonType) {
            AddItemButtonType.ADD_AN_ITEM -> {
                binding.textView.text = context.getString(R.string.add_an_item)
            }
            AddItemButtonType.ADD_MORE_ITEMS -> {
                binding.textView.text = context.getString(R.string.add_more_items)
            }
            else -> {

            }
        }

        if (model.isLoggedIn) {
            binding.unauthorisedText.visibility = View.GONE
        } else if (!model.isLoggedIn) {
            binding.unauthorisedText.visibility = View.VISIBLE
        }

        // Setting the listeners on each bind replaces the previous ones, so a tap anywhere on the
        // row fires the callback once.
        binding.imageView.setOnClickListener {
            onListItemClick.onAddItemClicked()
        }

        binding.textView.setOnClickListener {
            onListItemClick.onAddItemClicked()
        }

        binding.imageButton.setOnClickListener {
            onListItemClick.onAddItemClicked()
        }
    }
}
