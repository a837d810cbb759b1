package app.cart.model

import android.os.Parcel
import android.os.Parcelable
import dc.c_2

@Suppress("ParcelCreator")
open class CartItem(
	@c_2("item_id") private val item_id: String,
	@c_2("item_name") private val item_name: String,
	@c_2("price") private val price: Double,
	@c_2("quantity") private val quantity: Int
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Field order here must match the read order in createFromParcel, or values land in the wrong
	 * fields.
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
			// Reads in the same order writeToParcel writes: id, name, price, quantity.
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
