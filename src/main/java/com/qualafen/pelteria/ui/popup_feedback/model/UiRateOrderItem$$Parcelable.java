/*
 * Writes a UiRateOrderItem to an Android Parcel and reads it back: first the item name, restaurant
 * name and subject id, then the selected review ids, rating, feedback id, comment flag and comment
 * text. The order in read must match write exactly. A shared IdentityCollection lets an item met
 * again in one pass be stored as its identity number and read back as the same instance.
 * RateOrderItemFragment sends its item through this wrapper via Parcels.wrap, and the presenter
 * restores it with Parcels.unwrap.
 */
package com.qualafen.pelteria.ui.popup_feedback.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class UiRateOrderItem$$Parcelable implements Parcelable, ParcelWrapper<UiRateOrderItem> {
  private UiRateOrderItem uiRateOrderItem;

  public static final Parcelable.Creator<UiRateOrderItem$$Parcelable> CREATOR = new Parcelable.Creator<UiRateOrderItem$$Parcelable>() {
    @Override
    public UiRateOrderItem$$Parcelable createFromParcel(Parcel parcel) {
      // Each top-level read begins with an empty identity map, so identities never carry across
      // parcels.
      return new UiRateOrderItem$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public UiRateOrderItem$$Parcelable[] newArray(int size) {
      return new UiRateOrderItem$$Parcelable[size];
    }
  };

  public UiRateOrderItem$$Parcelable(UiRateOrderItem item) {
    uiRateOrderItem = item;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(uiRateOrderItem, parcel, flags, new IdentityCollection());
  }

  public static void write(UiRateOrderItem item, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(item);
    // An item already written in this pass is stored only as its identity number.
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(item));
      parcel.writeString(item.itemName);
      parcel.writeString(item.restaurantName);
      parcel.writeString(item.subjectId);
      if (item.selectedReviews == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(item.selectedReviews.size());
        for (Long review : item.selectedReviews) {
          // Null elements are written as -1 alone and others as 1 followed by the value, so [7,
          // null, 9] becomes 3, 1, 7, -1, 1, 9.
          if (review == null) {
            parcel.writeInt(-1);
          } else {
            parcel.writeInt(1);
            parcel.writeLong(review);
          }
        }
      }
      parcel.writeInt(item.rating);
      parcel.writeString(item.feedbackId);
      parcel.writeInt(item.isCommentEnabled ? 1 : 0);
      parcel.writeString(item.comment);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public UiRateOrderItem getParcel() {
    return uiRateOrderItem;
  }

  public static UiRateOrderItem read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (UiRateOrderItem) identityMap.get(identity);
    }
    int size;
    int index;
    int reservedId = identityMap.reserve();
    UiRateOrderItem uiRateOrderItem = new UiRateOrderItem();
    // Registering the empty item before filling it lets nested references back to it resolve to
    // this instance.
    identityMap.put(reservedId, uiRateOrderItem);
    uiRateOrderItem.itemName = parcel.readString();
    uiRateOrderItem.restaurantName = parcel.readString();
    uiRateOrderItem.subjectId = parcel.readString();
    size = parcel.readInt();
    ArrayList<Long> reviews;
    if (size < 0) {
      reviews = null;
    } else {
      reviews = new ArrayList<Long>(size);
      for (index = 0; index < size; index++) {
        Long review = null;
        review = (parcel.readInt() < 0 ? null : parcel.readLong());
        reviews.add(review);
      }
    }
    uiRateOrderItem.selectedReviews = reviews;
    uiRateOrderItem.rating = parcel.readInt();
    uiRateOrderItem.feedbackId = parcel.readString();
    // Any value other than 1, including the 0 written for false, reads back as false.
    uiRateOrderItem.isCommentEnabled = parcel.readInt() == 1;
    uiRateOrderItem.comment = parcel.readString();
    UiRateOrderItem readItem = uiRateOrderItem;
    identityMap.put(identity, readItem);
    return uiRateOrderItem;
  }
}
