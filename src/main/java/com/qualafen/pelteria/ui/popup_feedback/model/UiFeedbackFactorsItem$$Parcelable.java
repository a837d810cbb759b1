/*
 * Writes a UiFeedbackFactorsItem to an Android Parcel and reads it back through Parceler's wrapper
 * contract, storing the disposition, both review-option lists and the feedback id. write and read
 * must keep the same field order. Each uses an IdentityCollection so an instance met twice in one
 * pass is written once and afterwards referred to by its identity number. The nested options go
 * through UiReviewOption$$Parcelable with the same identity map, so sharing is tracked across the
 * whole object graph.
 */
package com.qualafen.pelteria.ui.popup_feedback.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualafen.pelteria.ui.popup_feedback.fragments.feedback_factor.list.models.UiReviewOption;
import com.qualafen.pelteria.ui.popup_feedback.fragments.feedback_factor.list.models.UiReviewOption$$Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class UiFeedbackFactorsItem$$Parcelable implements Parcelable, ParcelWrapper<UiFeedbackFactorsItem> {
  private UiFeedbackFactorsItem uiFeedbackFactorsItem;

  public static final Parcelable.Creator<UiFeedbackFactorsItem$$Parcelable> CREATOR = new Parcelable.Creator<UiFeedbackFactorsItem$$Parcelable>() {
    @Override
    public UiFeedbackFactorsItem$$Parcelable createFromParcel(Parcel parcel) {
      // Each top-level read starts with an empty identity map, as each writeToParcel does, so
      // identities only have meaning within one parcel.
      return new UiFeedbackFactorsItem$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public UiFeedbackFactorsItem$$Parcelable[] newArray(int size) {
      return new UiFeedbackFactorsItem$$Parcelable[size];
    }
  };

  public UiFeedbackFactorsItem$$Parcelable(UiFeedbackFactorsItem item) {
    uiFeedbackFactorsItem = item;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(uiFeedbackFactorsItem, parcel, flags, new IdentityCollection());
  }

  public static void write(UiFeedbackFactorsItem item, Parcel parcel, int flags, IdentityCollection identityMap) {
    // getKey returns -1 for an object not yet written in this pass.
    int identity = identityMap.getKey(item);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // put assigns the next identity, which is written ahead of the fields so read can register
      // the object under that number.
      parcel.writeInt(identityMap.put(item));
      parcel.writeString(item.feedbackDisposition);
      if (item.positiveReviewOptions == null) {
        // -1 marks a null list, distinct from 0 for an empty one; for example two positive options
        // and no negative list write the identity, the disposition, 2, both options, the feedback
        // id, then -1.
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(item.positiveReviewOptions.size());
        for (UiReviewOption positiveOption : item.positiveReviewOptions) {
          UiReviewOption$$Parcelable.write(positiveOption, parcel, flags, identityMap);
        }
      }
      parcel.writeString(item.feedbackId);
      if (item.negativeReviewOptions == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(item.negativeReviewOptions.size());
        for (UiReviewOption negativeOption : item.negativeReviewOptions) {
          UiReviewOption$$Parcelable.write(negativeOption, parcel, flags, identityMap);
        }
      }
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public UiFeedbackFactorsItem getParcel() {
    return uiFeedbackFactorsItem;
  }

  public static UiFeedbackFactorsItem read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A known identity means the object was already read from this parcel, so the same instance is
    // returned instead of a copy.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (UiFeedbackFactorsItem) identityMap.get(identity);
    }
    int positiveSize;
    int positiveIndex;
    int negativeSize;
    int negativeIndex;
    int reservedId = identityMap.reserve();
    UiFeedbackFactorsItem uiFeedbackFactorsItem = new UiFeedbackFactorsItem();
    // The empty object is registered before its fields are read so nested data that refers back to
    // it resolves to this instance.
    identityMap.put(reservedId, uiFeedbackFactorsItem);
    uiFeedbackFactorsItem.feedbackDisposition = parcel.readString();
    positiveSize = parcel.readInt();
    ArrayList<UiReviewOption> positiveList;
    // Any negative size, not only -1, is read as a null list.
    if (positiveSize < 0) {
      positiveList = null;
    } else {
      positiveList = new ArrayList<UiReviewOption>(positiveSize);
      for (positiveIndex = 0; positiveIndex < positiveSize; positiveIndex++) {
        UiReviewOption positiveOption = null;
        positiveOption = UiReviewOption$$Parcelable.read(parcel, identityMap);
        positiveList.add(positiveOption);
      }
    }
    uiFeedbackFactorsItem.positiveReviewOptions = positiveList;
    uiFeedbackFactorsItem.feedbackId = parcel.readString();
    negativeSize = parcel.readInt();
    ArrayList<UiReviewOption> negativeList;
    if (negativeSize < 0) {
      negativeList = null;
    } else {
      negativeList = new ArrayList<UiReviewOption>(negativeSize);
      for (negativeIndex = 0; negativeIndex < negativeSize; negativeIndex++) {
        UiReviewOption negativeOption = null;
        negativeOption = UiReviewOption$$Parcelable.read(parcel, identityMap);
        negativeList.add(negativeOption);
      }
    }
    uiFeedbackFactorsItem.negativeReviewOptions = negativeList;
    UiFeedbackFactorsItem readItem = uiFeedbackFactorsItem;
    identityMap.put(identity, readItem);
    return uiFeedbackFactorsItem;
  }
}
