/*
 * Writes a Color into an Android Parcel and rebuilds it, as its Parceler wrapper. On its first
 * appearance the object is written as an identity number followed by its four components in the
 * order a, r, b, g. The read method follows that order step for step. The shared
 * IdentityCollection lets a repeated Color be stored once and restored as one shared instance.
 */
package com.raltemex.app.data.model.uifragments;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Color$$Parcelable implements Parcelable, ParcelWrapper<Color> {
    public static final Parcelable.Creator<Color$$Parcelable> CREATOR = new Parcelable.Creator<Color$$Parcelable>() {
        @Override
        public final Color$$Parcelable[] newArray(int size) {
            return new Color$$Parcelable[size];
        }

        @Override
        public final Color$$Parcelable createFromParcel(Parcel parcel) {
            return new Color$$Parcelable(Color$$Parcelable.read(parcel, new IdentityCollection()));
        }
    };

    private Color color;

    public Color$$Parcelable(Color color) {
        this.color = color;
    }

    /**
     * Returns the stored instance when the identity number is already known. It throws when that
     * number is only reserved, since the object it names is still being built.
     */
    public static Color read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Color) identityMap.get(identity);
        }
        // reserve an id while the instance is built so that a loop back to it is detected
        int reservation = identityMap.reserve();
        Color color = new Color();
        identityMap.put(reservation, color);
        // each component is preceded by a marker, negative for null
        color.a = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
        color.r = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
        color.b = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
        color.g = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
        identityMap.put(identity, color);
        return color;
    }

    public static void write(Color color, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(color);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identityMap.put(color));
        // Values are written unchanged, so an out-of-range value such as 300 survives the round
        // trip because nothing clamps it to 0–255.
        if (color.a == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(color.a);
        }
        if (color.r == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(color.r);
        }
        if (color.b == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(color.b);
        }
        if (color.g == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(color.g);
        }
    }

    public int describeContents() {
        return 0;
    }

    public Color getParcel() {
        return this.color;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // A new collection on each call means repeats are detected only within this one write,
        // matching the new map that createFromParcel uses.
        write(this.color, parcel, flags, new IdentityCollection());
    }
}
