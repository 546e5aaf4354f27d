/*
 * Converts a Param to and from an Android Parcel so it can pass through Parcelable-based APIs.
 * writeToParcel and the CREATOR each start a fresh IdentityCollection and pass it to the static
 * write and read. Those two methods must visit the fields in the same order: identity key, values
 * list, name, value.
 */
package com.raltemex.app.data.model.uifragments;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Param$$Parcelable
    implements Parcelable, ParcelWrapper<Param>
{

    /**
     * Each parcel is decoded with its own identity map, so back-references resolve only within
     * that one parcel.
     */
    public static final Creator<Param$$Parcelable> CREATOR = new Creator<Param$$Parcelable>() {
                public Param$$Parcelable[] newArray(int i) {
                    return new Param$$Parcelable[i];
                }

                public Param$$Parcelable createFromParcel(Parcel parcel) {
                    return new Param$$Parcelable(Param$$Parcelable.read(parcel, new IdentityCollection()));
                }
            };
    private Param param$$0;

    public Param$$Parcelable(Param param) {
        this.param$$0 = param;
    }

    public void writeToParcel(Parcel parcel, int i) {
        write(this.param$$0, parcel, i, new IdentityCollection());
    }

    /**
     * A Param already in identityMap is written as just its key; otherwise a new key is written,
     * followed by the fields. A null values list is written as -1 and an empty one as 0, so read
     * can tell them apart. For ["a","b"] the output is 2, "a", "b".
     */
    public static void write(Param param, Parcel parcel, int i, IdentityCollection identityMap) {
        int identity = identityMap.getKey(param);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identityMap.put(param));
        if (param.values == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(param.values.size());
            for (String entry : param.values) {
                parcel.writeString(entry);
            }
        }
        parcel.writeString(param.name);
        parcel.writeString(param.value);
    }

    public int describeContents() {
        return 0;
    }

    public Param getParcel() {
        return this.param$$0;
    }

    /**
     * The new Param sits under a reservation while its fields are read, so meeting that reserved
     * identity again throws instead of looping. An identity that has already been fully read
     * returns the earlier instance, and a negative size gives a null list.
     */
    public static Param read(Parcel parcel, IdentityCollection identityMap) {
        ArrayList<String> arrayList;
        int identity = parcel.readInt();
        if (!identityMap.containsKey(identity)) {
            int reservation = identityMap.reserve();
            Param param = new Param();
            identityMap.put(reservation, param);
            int valuesSize = parcel.readInt();
            if (valuesSize < 0) {
                arrayList = null;
            } else {
                arrayList = new ArrayList<String>(valuesSize);
                for (int i = 0; i < valuesSize; i++) {
                    arrayList.add(parcel.readString());
                }
            }
            param.values = arrayList;
            param.name = parcel.readString();
            param.value = parcel.readString();
            identityMap.put(identity, param);
            return param;
        } else if (!identityMap.isReserved(identity)) {
            return (Param) identityMap.get(identity);
        } else {
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
    }
}
