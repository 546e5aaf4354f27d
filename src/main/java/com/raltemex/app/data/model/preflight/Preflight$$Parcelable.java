/*
 * Flattens a Preflight into an Android Parcel and rebuilds it, so it can be passed in Bundles and
 * Intents. writeToParcel and CREATOR each start a fresh IdentityCollection, then the static write
 * and read walk the fields in one fixed order, and read must consume exactly what write produced.
 * The identity map gives each instance an integer id, so an object met again is written as a bare
 * id and read back as the same instance. Other wrappers can call write and read directly and pass
 * their own map along.
 */
package com.raltemex.app.data.model.preflight;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Preflight$$Parcelable
    implements Parcelable, ParcelWrapper<com.raltemex.app.data.model.preflight.Preflight>
{

    /**
     * Object this wrapper writes out, and the one getParcel returns after createFromParcel has
     * rebuilt it.
     */
    private com.raltemex.app.data.model.preflight.Preflight preflight;

    public Preflight$$Parcelable(
        com.raltemex.app.data.model.preflight.Preflight preflight)
    {
        this.preflight = preflight;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        Preflight$$Parcelable.write(preflight, parcel, flags, new IdentityCollection());
    }

    public static void write(com.raltemex.app.data.model.preflight.Preflight preflight, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey returns -1 for an object not yet in this map; any other value means it was
        // already written earlier in this parcel, so only its id goes out and the fields are
        // skipped.
        int id = identityMap .getKey(preflight);
        if (id != -1) {
            parcel .writeInt(id);
            return;
        } else {
            // put assigns a new id, and this leading int is what read uses to tell a fresh object
            // from a back-reference.
            parcel .writeInt(identityMap .put(preflight));
        }
        // Order must match read exactly: language, userAgent, store, deviceCode, version, userId,
        // drm, timestamp, which differs from the declaration order in Preflight.
        parcel .writeString(preflight .language);
        parcel .writeString(preflight .userAgent);
        parcel .writeString(preflight .store);
        parcel .writeString(preflight .deviceCode);
        parcel .writeString(preflight .version);
        parcel .writeString(preflight .userId);
        // A size of -1 marks a null list so read can tell null from empty: null writes -1, an
        // empty list writes 0 and no strings, a two-item list writes 2 and then both strings.
        if (preflight .drm == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(preflight .drm.size());
            for (java.lang.String value : preflight .drm) {
                parcel .writeString(value);
            }
        }
        parcel .writeLong(preflight .timestamp);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.raltemex.app.data.model.preflight.Preflight getParcel() {
        return preflight;
    }

    public static final PreflightCreator CREATOR
        = new PreflightCreator();

    public static com.raltemex.app.data.model.preflight.Preflight read(android.os.Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel .readInt();com.raltemex.app.data.model.preflight.Preflight preflight;
        // An id already in the map refers back to an instance met earlier in this parcel.
        if (identityMap .containsKey(identity)) {
            // A reserved id that is still unfilled means the object refers back to itself while it
            // is being built.
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((com.raltemex.app.data.model.preflight.Preflight) identityMap .get(identity));
            }
        }
        int reservation = identityMap .reserve();
        preflight = new com.raltemex.app.data.model.preflight.Preflight();
        // Registered before its fields are read, so any later reference to this id resolves to
        // this same instance.
        identityMap .put(reservation, preflight);
        preflight .language = parcel .readString();
        preflight .userAgent = parcel .readString();
        preflight .store = parcel .readString();
        preflight .deviceCode = parcel .readString();
        preflight .version = parcel .readString();
        preflight .userId = parcel .readString();
        int size = parcel .readInt();
        java.util.List<java.lang.String> list;
        // Any negative size restores null, not only -1.
        if (size < 0) {
            list = null;
        } else {
            list = new ArrayList<java.lang.String>(size);
            
            for (int i = 0; i < size; i++) {
                java.lang.String value;
                value = parcel .readString();
                list .add(value);
            }
        }
        preflight .drm = list;
        preflight .timestamp = parcel .readLong();
        return preflight;
    }

    public static final class PreflightCreator
        implements Parcelable.Creator<Preflight$$Parcelable>
    {


        @Override
        public Preflight$$Parcelable createFromParcel(Parcel parcel) {
            // A fresh map per top-level parcel keeps ids from one unmarshalling call out of the
            // next.
            return new Preflight$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Preflight$$Parcelable[] newArray(int size) {
            return new Preflight$$Parcelable[size] ;
        }

    }

}
