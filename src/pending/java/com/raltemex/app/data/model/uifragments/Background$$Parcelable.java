/*
 * Writes a Background into an Android Parcel and rebuilds it, as the Parceler wrapper for that
 * class. On its first appearance an instance is written as an identity number, then its image
 * string, then its color, which Color$$Parcelable handles. The read method must take the same
 * steps in the same order. An IdentityCollection passed through both classes records the instances
 * already handled, so the same object seen again is written as its number alone and read back as
 * one shared instance.
 */
package com.raltemex.app.data.model.uifragments;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Background$$Parcelable implements Parcelable, ParcelWrapper<Background> {
    public static final Parcelable.Creator<Background$$Parcelable> CREATOR = new Parcelable.Creator<Background$$Parcelable>() {
        @Override
        public final Background$$Parcelable[] newArray(int size) {
            return new Background$$Parcelable[size];
        }

        @Override
        public final Background$$Parcelable createFromParcel(Parcel parcel) {
            return new Background$$Parcelable(Background$$Parcelable.read(parcel, new IdentityCollection()));
        }
    };

    private Background background;

    public Background$$Parcelable(Background background) {
        this.background = background;
    }

    /**
     * Reads the identity number first. If the map already holds that number, the earlier instance
     * is returned without reading any fields. A number that is only reserved means the object
     * refers back to itself while it is still being built, so an exception is thrown.
     */
    public static Background read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Background) identityMap.get(identity);
        }
        // reserve an id while the instance is built so that a loop back to it is detected
        int reservation = identityMap.reserve();
        Background background = new Background();
        identityMap.put(reservation, background);
        background.image = parcel.readString();
        background.color = Color$$Parcelable.read(parcel, identityMap);
        identityMap.put(identity, background);
        return background;
    }

    /**
     * Writes in the exact order read expects: identity, image, color. Any key other than -1 makes
     * this write only that key and stop, and read then finds the key and returns the stored
     * instance.
     */
    public static void write(Background background, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(background);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identityMap.put(background));
        parcel.writeString(background.image);
        Color$$Parcelable.write(background.color, parcel, flags, identityMap);
    }

    public int describeContents() {
        return 0;
    }

    public Background getParcel() {
        return this.background;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // A fresh collection on each call shares identities only within one parcelled object
        // graph, and createFromParcel likewise starts a new map to read it.
        write(this.background, parcel, flags, new IdentityCollection());
    }
}
