/*
 * Makes a Crew parcelable: write emits an identity key followed, on first sight, by role, name and
 * id as strings, and read fills a new Crew from the same sequence. The same Crew met twice within
 * one parcel is written once and read back as one shared instance. Field order is the only link
 * between the two sides, since the strings carry no names.
 */
package com.raltemex.app.data.model.catalogue;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Crew$$Parcelable implements Parcelable, ParcelWrapper<Crew> {
    private Crew crew;
    public static final Parcelable.Creator<Crew$$Parcelable> CREATOR = new Creator() {
        public final Object[] newArray(int size) {
            return new Crew$$Parcelable[size];
        }

        public final Object createFromParcel(Parcel parcel) {
            return new Crew$$Parcelable(read(parcel, new IdentityCollection()));
        }
    };

    public Crew$$Parcelable(Crew crew) {
        this.crew = crew;
    }

    public void writeToParcel(Parcel parcel, int flag) {
        write(this.crew, parcel, flag, new IdentityCollection());
    }

    public static void write(Crew crew, Parcel parcel, int flag, IdentityCollection identityMap) {
        int identity = identityMap.getKey(crew);
        if (identity != -1) {
            // already written: only its reference key goes into the parcel
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(crew));
            // Writes role, name, id in this order, and read takes them in the same order. Swapping
            // two lines on one side only would, for example, put the role into id.
            parcel.writeString(crew.role);
            parcel.writeString(crew.name);
            parcel.writeString(crew.id);
        }
    }

    public int describeContents() {
        return 0;
    }

    public Crew getParcel() {
        return this.crew;
    }

    public static Crew read(Parcel parcel, IdentityCollection identityMap) {
        int key = parcel.readInt();
        if (identityMap.containsKey(key)) {
            if (identityMap.isReserved(key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (Crew) identityMap.get(key);
            }
        } else {
            // register the instance before reading its fields so nested references resolve to it
            int reservedKey = identityMap.put(IdentityCollection.RESERVATION);
            Crew crew = new Crew();
            identityMap.put(reservedKey, crew);
            crew.role = parcel.readString();
            crew.name = parcel.readString();
            crew.id = parcel.readString();
            // Points the parcel's key at the finished Crew so later references to it return this
            // instance.
            identityMap.put(key, crew);
            return crew;
        }
    }
}
