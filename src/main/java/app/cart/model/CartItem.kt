/*
 * Holds one cart line (id, name, price and quantity), with Gson JSON names, and lets Android pass
 * it between components as a Parcelable. writeToParcel and CREATOR must handle the fields in the
 * same order.
 */
package app.cart.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@Suppress("ParcelCreator")
open class CartItem(
	@SerializedName("item_id") private val item_id: String,
	@SerializedName("item_name") private val item_name: String,
	@SerializedName("price") private val price: Double,
	@SerializedName("quantity") private val quantity: Int
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Field order here must match the reads in createFromParcel, because a parcel stores values
	 * without names.
	 */
	override fun writeToParcel(out: Parcel, flags: Int) {
		out.apply {
			writeString(item_id)
			writeString(item_name)
			writeDouble(price)
			writeInt(quantity)
		}
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<CartItem> {
			override fun createFromParcel(parcel: Parcel): CartItem {
				return CartItem(
					item_id = parcel.readString(),
					item_name = parcel.readString(),
					price = parcel.readDouble(),
					quantity = parcel.readInt()
				)
			}

			override fun newArray(size: Int): Array<CartItem?> =
				arrayOfNulls(size)
		}
	}
}
