/*
 * Rebuilds a ProxyResponse from a SafeParcel-encoded parcel. createFromParcel first reads the
 * object header to learn where the object ends. It then loops over field headers, storing each
 * known field by its id and skipping unknown ones. Finally it checks that reading stopped exactly
 * at the end, and only then calls the constructor.
 */
package wallet.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.clearcut.s5_2;

import proxy.ProxyResponseItem;

public final class ProxyResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int endPosition = SafeParcelReader.validateObjectHeader(parcel);
        int header;
        s5_2 creator = null;
        byte[] budgets = null;
        int[] transactionResult = null;
        String[] errorInfos = null;
        int[] eventCode = null;
        byte[][] extensionProto = null;
        ProxyResponseItem[] proxyPackages = null;
        // Fields absent from the parcel stay null, except this flag, which defaults to true when
        // field 8 is missing.
        boolean used = true;
        while (parcel.dataPosition() < endPosition) {
            // Field ids 2 to 9 map, in order, to the constructor's arguments. Id 1 and any other
            // id go to default and are skipped using the size in their header, so a parcel with
            // extra fields still parses. If an id repeats, the later value overwrites the earlier
            // one.
            switch (SafeParcelReader.getFieldId(header = SafeParcelReader.readHeader(parcel))) {
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
                case 2:
                    creator = SafeParcelReader.createParcelable(parcel, header, s5_2.CREATOR);
                    break;
                case 3:
                    budgets = SafeParcelReader.createByteArray(parcel, header);
                    break;
                case 4:
                    transactionResult = SafeParcelReader.createIntArray(parcel, header);
                    break;
                case 5:
                    errorInfos = SafeParcelReader.createStringArray(parcel, header);
                    break;
                case 6:
                    eventCode = SafeParcelReader.createIntArray(parcel, header);
                    break;
                case 7:
                    extensionProto = SafeParcelReader.createByteArrayArray(parcel, header);
                    break;
                case 8:
                    used = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 9:
                    proxyPackages = SafeParcelReader.createTypedArray(parcel, header, ProxyResponseItem.CREATOR);
                    break;
            }
        }
        // Throws a parse exception if the position does not land exactly on the end given by the
        // header.
        SafeParcelReader.ensureAtEnd(parcel, endPosition);
        return new ProxyResponse(creator, budgets, transactionResult, errorInfos, eventCode, extensionProto, used, proxyPackages);
    }

    @Override
    public final Object[] newArray(int size) {
        // Parcel uses this when reading arrays of this type.
        return new ProxyResponse[size];
    }
}
