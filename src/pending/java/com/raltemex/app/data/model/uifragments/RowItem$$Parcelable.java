/*
 * Serializes a RowItem to and from a Parcel, pairing a wrapper for Parcelable-based APIs with a
 * static write and read that share one IdentityCollection per parcel. Five strings are written and
 * read in the same order: imageDominantColor, image, assetId, link, title. assetShadow is not
 * written, so an item read back has it null.
 */
package com.raltemex.app.data.model.uifragments;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RowItem$$Parcelable
    implements Parcelable, ParcelWrapper<RowItem>
{

    /**
     * Each parcel is decoded with its own identity map.
     */
    public static final Creator<RowItem$$Parcelable> CREATOR = new Creator<RowItem$$Parcelable>() {
                public RowItem$$Parcelable[] newArray(int i) {
                    return new RowItem$$Parcelable[i];
                }

                public RowItem$$Parcelable createFromParcel(Parcel parcel) {
                    return new RowItem$$Parcelable(RowItem$$Parcelable.read(parcel, new IdentityCollection()));
                }
            };
    private RowItem rowItem$$0;

    public RowItem$$Parcelable(RowItem rowItem) {
        this.rowItem$$0 = rowItem;
    }

    public void writeToParcel(Parcel parcel, int i) {
        write(this.rowItem$$0, parcel, i, new IdentityCollection());
    }

    /**
     * A RowItem already written to this parcel becomes just its identity key; otherwise a new key
     * precedes the strings. Reordering these writes without matching read would swap field values.
     */
    public static void write(RowItem rowItem, Parcel parcel, int i, IdentityCollection identityMap) {
        int identity = identityMap.getKey(rowItem);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identityMap.put(rowItem));
        parcel.writeString(rowItem.imageDominantColor);
        parcel.writeString(rowItem.image);
        parcel.writeString(rowItem.assetId);
        parcel.writeString(rowItem.link);
        parcel.writeString(rowItem.title);
    }

    public int describeContents() {
        return 0;
    }

    public RowItem getParcel() {
        return this.rowItem$$0;
    }

    /**
     * The new item sits under a reserved slot while its strings are read. Reaching that reserved
     * identity again throws, and an identity already complete returns the shared instance.
     */
    public static RowItem read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (!identityMap.containsKey(identity)) {
            int reservation = identityMap.reserve();
            RowItem rowItem = new RowItem();
            identityMap.put(reservation, rowItem);
            rowItem.imageDominantColor = parcel.readString();
            rowItem.image = parcel.readString();
            rowItem.assetId = parcel.readString();
            rowItem.link = parcel.readString();
            rowItem.title = parcel.readString();
            identityMap.put(identity, rowItem);
            return rowItem;
        } else if (!identityMap.isReserved(identity)) {
            return (RowItem) identityMap.get(identity);
        } else {
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
    }
}
