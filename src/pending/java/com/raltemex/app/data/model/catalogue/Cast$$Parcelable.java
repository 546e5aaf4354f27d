/*
 * Writes a Cast into a Parcel and rebuilds it as an identity index followed by character, name and
 * id, in a fixed order that read must mirror. The shared IdentityCollection lets repeated
 * references to one Cast in the same pass travel as a single index.
 */
package com.raltemex.app.data.model.catalogue;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class Cast$$Parcelable implements Parcelable, ParcelWrapper<Cast> {
    private Cast cast$$0;

    public static final Parcelable.Creator<Cast$$Parcelable> CREATOR = new Parcelable.Creator<Cast$$Parcelable>() {
        @Override
        public final Cast$$Parcelable[] newArray(int size) {
            return new Cast$$Parcelable[size];
        }

        @Override
        public final Cast$$Parcelable createFromParcel(Parcel parcel) {
            return new Cast$$Parcelable(Cast$$Parcelable.read(parcel, new IdentityCollection()));
        }
    };

    public Cast$$Parcelable(Cast cast) {
        this.cast$$0 = cast;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A fresh IdentityCollection per call means identity sharing spans only one writeToParcel.
        write(this.cast$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(Cast cast, Parcel parcel, int flags, IdentityCollection identityMap) {
        // A first sighting writes the index and three strings; a repeat writes only the index int.
        int index = identityMap.getKey(cast);
        if(index != -1) {
            parcel.writeInt(index);
        } else {
            parcel.writeInt(identityMap.put(cast));
            parcel.writeString(cast.character);
            parcel.writeString(cast.name);
            parcel.writeString(cast.id);
        }
    }

    @Override
    public Cast getParcel() {
        return this.cast$$0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * On a first sighting, read stores the Cast in a reserved slot, fills the three strings, then
     * maps the index from the parcel to it, so a later occurrence of that index returns the same
     * object.
     */
    public static Cast read(Parcel parcel, IdentityCollection identityMap) {
        int index = parcel.readInt();
        if (identityMap.containsKey(index)) {
            if (identityMap.isReserved(index)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Cast) identityMap.get(index);
        }
        int reservedIndex = identityMap.reserve();
        Cast cast = new Cast();
        identityMap.put(reservedIndex, cast);
        cast.character = parcel.readString();
        cast.name = parcel.readString();
        cast.id = parcel.readString();
        identityMap.put(index, cast);
        return cast;
    }
}
