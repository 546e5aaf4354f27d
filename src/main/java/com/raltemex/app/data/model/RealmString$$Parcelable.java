/*
 * Flattens a RealmString into an Android Parcel and rebuilds it, using an IdentityCollection so
 * that an object met twice is written and read once. write and read must agree field by field:
 * first an identity key, then, for a new instance only, a presence marker, the optional long id
 * and the string value. CREATOR starts each read with a fresh collection, as writeToParcel does
 * for each write, so keys only have meaning within one parcel operation.
 */
package com.raltemex.app.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RealmString$$Parcelable implements Parcelable, ParcelWrapper<RealmString> {
    private RealmString realmString;
    public static final Parcelable.Creator<RealmString$$Parcelable> CREATOR = new Parcelable.Creator<RealmString$$Parcelable>() {
        @Override
        public RealmString$$Parcelable createFromParcel(Parcel parcel) {
            return new RealmString$$Parcelable(RealmString$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public RealmString$$Parcelable[] newArray(int size) {
            return new RealmString$$Parcelable[size];
        }
    };

    public RealmString$$Parcelable(RealmString realmString) {
        this.realmString = realmString;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(this.realmString, parcel, flags, new IdentityCollection());
    }

    public static void write(RealmString realmString, Parcel parcel, int flags, IdentityCollection identitySet) {
        // A result of -1 means the instance is not yet recorded; a repeated instance writes only
        // its earlier key and no fields.
        int identity = identitySet.getKey(realmString);
        if(identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identitySet.put(realmString));
            // The marker is -1 for a null id and 1 before the long, matching the readInt() < 0
            // test in read.
            if(realmString.mId == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeLong(realmString.mId.longValue());
            }

            parcel.writeString(realmString.mValue);
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public RealmString getParcel() {
        return this.realmString;
    }

    public static RealmString read(Parcel parcel, IdentityCollection identitySet) {
        int identity = parcel.readInt();
        // A known key returns the instance already built. A key that is still only reserved means
        // its object is still being read, so it throws.
        if(identitySet.containsKey(identity)) {
            if(identitySet.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (RealmString)identitySet.get(identity);
            }
        } else {
            // Reserve a slot so that instance loops can be detected while reading
            int key = identitySet.reserve();
            RealmString realmString = new RealmString();
            identitySet.put(key, realmString);
            // The marker is read first, and the long follows only when the marker is non-negative.
            realmString.mId = parcel.readInt() < 0?null:Long.valueOf(parcel.readLong());
            realmString.mValue = parcel.readString();
            identitySet.put(identity, realmString);
            return realmString;
        }
    }
}
