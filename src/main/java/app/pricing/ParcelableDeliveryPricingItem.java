/*
 * Adds Android Parcel support to the pricing item. writeToParcel writes the fields in a fixed
 * order, and CREATOR reads them back in that same order to rebuild an equal item. A change to
 * field order or encoding must be made on both sides together, or later fields are read as the
 * wrong values.
 */
package app.pricing;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelableDeliveryPricingItem extends DeliveryPricingItemValue {
  /**
   * Java evaluates the arguments left to right, which keeps each read in step with the matching
   * write in writeToParcel.
   */
  public static final Parcelable.Creator<ParcelableDeliveryPricingItem> CREATOR = new Parcelable.Creator<ParcelableDeliveryPricingItem>() {
    @Override
    public ParcelableDeliveryPricingItem createFromParcel(Parcel in) {
      return new ParcelableDeliveryPricingItem(
          in.readString(),
          in.readString(),
          in.readString(),
          in.readInt() == 0 ? in.readString() : null,
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readInt(),
          in.readInt() == 1,
          in.readInt() == 1,
          in.readInt() == 1,
          in.readInt() == 1);
    }

    @Override
    public ParcelableDeliveryPricingItem[] newArray(int size) {
      return new ParcelableDeliveryPricingItem[size];
    }
  };

  /**
   * Passes everything to the value class, which throws NullPointerException for any null other
   * than the commission.
   */
  ParcelableDeliveryPricingItem(String subtotalCents, String taxCents, String deliveryFeeCents,
      String totalCommissionCents, String subsidyCents, String promotionCents,
      String gratuityCents, String totalCents, Integer totalCentsValue, boolean showDelivery,
      boolean showSubsidy, boolean showPromotion, boolean showGratuity) {
    super(subtotalCents, taxCents, deliveryFeeCents, totalCommissionCents, subsidyCents,
        promotionCents, gratuityCents, totalCents, totalCentsValue, showDelivery, showSubsidy,
        showPromotion, showGratuity);
  }

  @Override
  public int describeContents() {
    // 0 declares no special objects such as file descriptors in the parcel.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(getSubtotalCents());
    dest.writeString(getTaxCents());
    dest.writeString(getDeliveryFeeCents());
    // 1 marks a missing commission; 0 is followed by its value
    if (getTotalCommissionCents() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getTotalCommissionCents());
    }
    dest.writeString(getSubsidyCents());
    dest.writeString(getPromotionCents());
    dest.writeString(getGratuityCents());
    dest.writeString(getTotalCents());
    // The Integer unboxes here without error because the constructor refused a null total value.
    dest.writeInt(getTotalCentsValue());
    dest.writeInt(showsDelivery() ? 1 : 0);
    dest.writeInt(showsSubsidy() ? 1 : 0);
    dest.writeInt(showsPromotion() ? 1 : 0);
    dest.writeInt(showsGratuity() ? 1 : 0);
  }
}
