package orderitems;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelableOrderOption extends UiOrderOptionBase {
  /**
   * Reads fields in the order writeToParcel writes them: name and price (each behind a null
   * marker), then the hide-price flag.
   */
  public static final Parcelable.Creator<ParcelableOrderOption> CREATOR = new Parcelable.Creator<ParcelableOrderOption>() {
    @Override
    public ParcelableOrderOption createFromParcel(Parcel in) {
      return new ParcelableOrderOption(
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 1);
    }

    @Override
    public ParcelableOrderOption[] newArray(int size) {
      return new ParcelableOrderOption[size];
    }
  };

  ParcelableOrderOption(String optionName, String optionPrice, boolean hidePrice) {
    super(optionName, optionPrice, hidePrice);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // 1 marks a missing value; 0 is followed by it
    if (getOptionName() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getOptionName());
    }
    if (getOptionPrice() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getOptionPrice());
    }
    dest.writeInt(isHidePrice() ? 1 : 0);
  }
}
