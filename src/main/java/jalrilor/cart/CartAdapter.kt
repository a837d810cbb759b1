/*
 * Shows the scan-to-pay cart as a mixed list, where each UICartModel's Type picks both the layout
 * to inflate and the view holder class. submitList replaces the whole list and redraws it.
 * getItemViewType passes the Type's ordinal as the view type, and onCreateViewHolder turns that
 * number back into a Type to build the matching holder. onBindViewHolder then casts the holder by
 * the same Type, so creating and binding must cover the same set of Types.
 */
package jalrilor.cart

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AddEmailItemBinding
import app.databinding.AddMoreItemsViewBinding
import app.databinding.CartItemViewBinding
import app.databinding.CouponsListItemViewBinding
import app.databinding.EmptyBagItemBinding
import app.databinding.OrderCompleteBinding
import app.databinding.PaymentViewBinding
import app.databinding.PricingItemViewBinding
import app.databinding.RewardsViewBinding
import app.databinding.TitleItemViewBinding
import app.scan.viewholders.AddEmailViewHolder
import app.scan.viewholders.OrderCompleteViewHolder
import app.scan.viewholders.PricingViewHolder2
import app.scan.viewholders.TitleViewHolder
import com.qualafen.pelteria.scenes.scan_to_pay.list.OnListItemClick
import com.qualafen.pelteria.scenes.scan_to_pay.list.model.UICartModel
import com.qualafen.pelteria.scenes.scan_to_pay.list.viewholders.AddAnotherItemViewHolder
import com.qualafen.pelteria.scenes.scan_to_pay.list.viewholders.AddPaymentViewHolder
import com.qualafen.pelteria.scenes.scan_to_pay.list.viewholders.CartItemViewHolder
import com.qualafen.pelteria.scenes.scan_to_pay.list.viewholders.CouponListViewHolder
import com.qualafen.pelteria.scenes.scan_to_pay.list.viewholders.EmptyBagViewHolder
import com.qualafen.pelteria.scenes.scan_to_pay.list.viewholders.RewardsViewHolder

/**
 * itemClickListener is handed to the holders that take it; PricingViewHolder2 and
 * EmptyBagViewHolder are built without it.
 */
class CartAdapter(private val itemClickListener: OnListItemClick): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts empty, so getItemCount returns 0 until the first submitList.
     */
    private var items = emptyList<UICartModel>()

    /**
     * Keeps the given list reference and redraws every row with no diffing, so later changes to
     * newList are not shown until submitList is called again.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun submitList(newList: List<UICartModel>) {
        items = newList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    // View types are the ordinals of UICartModel.Type
    override fun getItemViewType(position: Int): Int {
        return items[position].getType().ordinal
    }

    /**
     * Each cast depends on onCreateViewHolder having built the holder for this position's Type; a
     * holder of another class here would throw ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = items[position]
        when (model.getType()) {
            UICartModel.Type.CART_ITEM -> {
                (holder as CartItemViewHolder).bind(items[position])
            }
            UICartModel.Type.PRICING_ITEM -> (holder as PricingViewHolder2).bind(items[position])
            UICartModel.Type.ADD_ANOTHER_ITEM -> (holder as AddAnotherItemViewHolder).bind(items[position])
            UICartModel.Type.ADD_PAYMENT_OPTION -> (holder as AddPaymentViewHolder).bind(items[position])
            UICartModel.Type.ADD_EMAIL -> (holder as AddEmailViewHolder).bind(items[position])
            UICartModel.Type.ORDER_COMPLETE -> (holder as OrderCompleteViewHolder).bind(items[position])
            UICartModel.Type.TITLE -> (holder as TitleViewHolder).bind(items[position])
            UICartModel.Type.COUPONS -> (holder as CouponListViewHolder).bind(items[position])
            UICartModel.Type.REWARDS -> (holder as RewardsViewHolder).bind(items[position])
            UICartModel.Type.EMPTY_BAG -> (holder as EmptyBagViewHolder).bind(items[position])
            else -> {}
        }
    }

    /**
     * viewType is the ordinal sent by getItemViewType, and fromOrdinal maps it back. For example,
     * CART_ITEM's ordinal yields a CartItemViewHolder inflated from CartItemViewBinding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (UICartModel.Type.fromOrdinal(viewType)) {
            UICartModel.Type.CART_ITEM -> {
                // attachToParent is false because RecyclerView attaches the row itself, while
                // parent still supplies the layout params.
                val binding = CartItemViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                CartItemViewHolder(binding, itemClickListener)
            }
            UICartModel.Type.PRICING_ITEM -> {
                val binding = PricingItemViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                PricingViewHolder2(binding, parent.context)
            }
            UICartModel.Type.ADD_ANOTHER_ITEM -> {
                val binding = AddMoreItemsViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                AddAnotherItemViewHolder(binding, itemClickListener, parent.context)
            }
            UICartModel.Type.ADD_PAYMENT_OPTION -> {
                val binding = PaymentViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                AddPaymentViewHolder(binding, itemClickListener, parent.context)
            }
            UICartModel.Type.ADD_EMAIL -> {
                val binding = AddEmailItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                AddEmailViewHolder(binding, itemClickListener)
            }
            UICartModel.Type.ORDER_COMPLETE -> {
                val binding = OrderCompleteBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                OrderCompleteViewHolder(binding, itemClickListener)
            }
            UICartModel.Type.TITLE -> {
                val binding = TitleItemViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                TitleViewHolder(binding, itemClickListener)
            }
            UICartModel.Type.COUPONS -> {
                val binding = CouponsListItemViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // Unlike the other holders, CouponListViewHolder takes the context as its first
                // argument.
                CouponListViewHolder(parent.context, binding, itemClickListener)
            }
            UICartModel.Type.REWARDS -> {
                val binding = RewardsViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                RewardsViewHolder(binding, itemClickListener, parent.context)
            }
            UICartModel.Type.EMPTY_BAG -> {
                val binding = EmptyBagItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                EmptyBagViewHolder(binding)
            }
            else -> throw ClassNotFoundException()
        }
    }
}
