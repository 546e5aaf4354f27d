/*
 * Moves a Skip in and out of a Parcel for Parcelable-based APIs, with the static write and read
 * sharing one IdentityCollection per parcel. Fields go in a fixed order that both sides must
 * match: identity key, colspan presence flag and value, then position.
 */
package com.raltemex.app.data.model.uifragments;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Skip$$Parcelable
    implements Parcelable, ParcelWrapper<Skip>
{

    public static final Creator<Skip$$Parcelable> CREATOR = new Creator<Skip$$Parcelable>() {
                public Skip$$Parcelable[] newArray(int i) {
                    return new Skip$$Parcelable[i];
                }

                public Skip$$Parcelable createFromParcel(Parcel parcel) {
                    return new Skip$$Parcelable(Skip$$Parcelable.read(parcel, new IdentityCollection()));
                }
            };
    private Skip skip$$0;

    public Skip$$Parcelable(Skip skip) {
        this.skip$$0 = skip;
    }

    public void writeToParcel(Parcel parcel, int i) {
        write(this.skip$$0, parcel, i, new IdentityCollection());
    }

    /**
     * A Skip already in identityMap is written as just its key. A null colspan becomes the flag -1
     * with no value, while colspan 3 becomes 1 then 3. Because of this, read consumes a second int
     * only after a non-negative flag.
     */
    public static void write(Skip skip, Parcel parcel, int i, IdentityCollection identityMap) {
        int identity = identityMap.getKey(skip);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identityMap.put(skip));
        if (skip.colspan == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(skip.colspan.intValue());
        }
        parcel.writeString(skip.position);
    }

    public int describeContents() {
        return 0;
    }

    public Skip getParcel() {
        return this.skip$$0;
    }

    /**
     * Registers the new Skip under a reservation before reading, so meeting its own reserved
     * identity again throws, while an identity already read returns the stored instance. The flag
     * decides whether colspan is null or the next int.
     */
    public static Skip read(Parcel parcel, IdentityCollection identityMap) {
        Integer num;
        int identity = parcel.readInt();
        if (!identityMap.containsKey(identity)) {
            int reservation = identityMap.reserve();
            Skip skip = new Skip();
            identityMap.put(reservation, skip);
            if (parcel.readInt() < 0) {
                num = null;
            } else {
                num = Integer.valueOf(parcel.readInt());
            }
            skip.colspan = num;
            skip.position = parcel.readString();
            identityMap.put(identity, skip);
            return skip;
        } else if (!identityMap.isReserved(identity)) {
            return (Skip) identityMap.get(identity);
        } else {
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
    }
}
