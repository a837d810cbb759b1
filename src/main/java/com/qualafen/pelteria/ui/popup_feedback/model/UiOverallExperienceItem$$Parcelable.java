/*
 * Writes a UiOverallExperienceItem to an Android Parcel and reads it back, covering the selected
 * review ids, rating, feedback id, comment flag and comment text. read must consume values in
 * exactly the order write produced them. Both share an IdentityCollection so an item seen again in
 * the same pass is stored only as its identity number and read back as the same instance.
 */
package com.qualafen.pelteria.ui.popup_feedback.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class UiOverallExperienceItem$$Parcelable implements Parcelable, ParcelWrapper<UiOverallExperienceItem> {
  private UiOverallExperienceItem uiOverallExperienceItem;

  public static final Parcelable.Creator<UiOverallExperienceItem$$Parcelable> CREATOR = new Parcelable.Creator<UiOverallExperienceItem$$Parcelable>() {
    @Override
    public UiOverallExperienceItem$$Parcelable createFromParcel(Parcel parcel) {
      // A fresh identity map per top-level read keeps identities local to one parcel.
      return new UiOverallExperienceItem$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public UiOverallExperienceItem$$Parcelable[] newArray(int size) {
      return new UiOverallExperienceItem$$Parcelable[size];
    }
  };

  public UiOverallExperienceItem$$Parcelable(UiOverallExperienceItem item) {
    uiOverallExperienceItem = item;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(uiOverallExperienceItem, parcel, flags, new IdentityCollection());
  }

  public static void write(UiOverallExperienceItem item, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(item);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(item));
      // -1 stands for a null list, 0 for an empty one.
      if (item.selectedReviews == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(item.selectedReviews.size());
        for (Long review : item.selectedReviews) {
          // Each list element carries its own marker: -1 for null, otherwise 1 followed by the
          // long; for example [5, null] is written as 2, 1, 5, -1.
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
      // The boolean goes out as 1 or 0 and is read back by comparing with 1.
      parcel.writeInt(item.isCommentEnabled ? 1 : 0);
      parcel.writeString(item.comment);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public UiOverallExperienceItem getParcel() {
    return uiOverallExperienceItem;
  }

  public static UiOverallExperienceItem read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (UiOverallExperienceItem) identityMap.get(identity);
    }
    int size;
    int index;
    int reservedId = identityMap.reserve();
    UiOverallExperienceItem uiOverallExperienceItem = new UiOverallExperienceItem();
    // The empty item is registered before its fields are read, so a reference back to it during
    // the read resolves to this instance.
    identityMap.put(reservedId, uiOverallExperienceItem);
    size = parcel.readInt();
    ArrayList<Long> reviews;
    if (size < 0) {
      reviews = null;
    } else {
      reviews = new ArrayList<Long>(size);
      for (index = 0; index < size; index++) {
        Long review = null;
        // The marker int is read first, and the long only when the marker is non-negative,
        // mirroring the writer.
        review = (parcel.readInt() < 0 ? null : parcel.readLong());
        reviews.add(review);
      }
    }
    uiOverallExperienceItem.selectedReviews = reviews;
    uiOverallExperienceItem.rating = parcel.readInt();
    uiOverallExperienceItem.feedbackId = parcel.readString();
    uiOverallExperienceItem.isCommentEnabled = parcel.readInt() == 1;
    uiOverallExperienceItem.comment = parcel.readString();
    UiOverallExperienceItem readItem = uiOverallExperienceItem;
    identityMap.put(identity, readItem);
    return uiOverallExperienceItem;
  }
}
