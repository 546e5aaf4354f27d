/*
 * Writes a Genre into an Android Parcel and rebuilds it, as its Parceler wrapper. On its first
 * appearance a Genre is written as an identity number, then the link, id and title strings. A
 * Genre already recorded in the IdentityCollection is written as its number only and read back as
 * the same instance.
 */
package com.raltemex.app.data.model.uifragments;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Genre$$Parcelable implements Parcelable, ParcelWrapper<Genre> {
    public static final Parcelable.Creator<Genre$$Parcelable> CREATOR = new Parcelable.Creator<Genre$$Parcelable>() {
        @Override
        public final Genre$$Parcelable[] newArray(int size) {
            return new Genre$$Parcelable[size];
        }

        @Override
        public final Genre$$Parcelable createFromParcel(Parcel parcel) {
            return new Genre$$Parcelable(Genre$$Parcelable.read(parcel, new IdentityCollection()));
        }
    };

    private Genre genre;

    public Genre$$Parcelable(Genre genre) {
        this.genre = genre;
    }

    /**
     * An identity number already in the map returns the stored Genre. A reserved number throws
     * instead, since the Genre it names is still being built.
     */
    public static Genre read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Genre) identityMap.get(identity);
        }
        // reserve an id while the instance is built so that a loop back to it is detected
        int reservation = identityMap.reserve();
        Genre genre = new Genre();
        identityMap.put(reservation, genre);
        // Strings are read in the order write used them: link, id, title. Swapping any two steps
        // here or in write would put values in the wrong fields. Parcel carries null strings, so
        // null fields come back null.
        genre.link = parcel.readString();
        genre.id = parcel.readString();
        genre.title = parcel.readString();
        identityMap.put(identity, genre);
        return genre;
    }

    public static void write(Genre genre, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(genre);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identityMap.put(genre));
        parcel.writeString(genre.link);
        parcel.writeString(genre.id);
        parcel.writeString(genre.title);
    }

    public int describeContents() {
        return 0;
    }

    public Genre getParcel() {
        return this.genre;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // A new map on each top-level write keeps identity numbers scoped to this one parcel.
        write(this.genre, parcel, flags, new IdentityCollection());
    }
}
