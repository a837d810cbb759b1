/*
 * Feeds CouponsModel entries to a RecyclerView. updateCoupons swaps in a new list and redraws
 * every row, onCreateViewHolder inflates a coupon row, and onBindViewHolder hands the model at
 * that position to its holder. Every holder shares the single OnListItemClick given to the
 * adapter.
 */
package com.qualafen.pelteria.scenes.scan_to_pay.coupons

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DiffUtil
import com.qualafen.pelteria.scenes.scan_to_pay.list.OnListItemClick
import app.databinding.CouponViewBinding

class CouponsAdapter(private val onListItemClick: OnListItemClick) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts empty, so the list shows no rows until updateCoupons is first called.
     */
    private var dataList = listOf<CouponsModel>()

    @SuppressLint("NotifyDataSetChanged")
    fun updateCoupons(newList: List<CouponsModel>) {
        dataList = newList
        // Rebinds every row, so a changed isSelected on the same models still redraws its icon.
        notifyDataSetChanged()
    }


    override fun getItemCount() = dataList.size

    /**
     * onCreateViewHolder only ever creates CouponViewHolder, so this cast holds.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CouponViewHolder).bind(dataList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = CouponViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CouponViewHolder(binding, onListItemClick)
    }

    private class DiffCallback : DiffUtil.Callback() {
        private val oldList = listOf<CouponsModel>()
        private val newList = listOf<CouponsModel>()

        override fun getNewListSize(): Int = newList.size

        override fun getOldListSize(): Int = oldList.size

        /**
         * CouponsModel does not override equals, so both checks compare object references.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldList[oldItemPosition] == newList[newItemPosition]

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldList[oldItemPosition] == newList[newItemPosition]

    }
}
