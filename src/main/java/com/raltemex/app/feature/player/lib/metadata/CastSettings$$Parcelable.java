/*
 * Writes a CastSettings into a Parcel and reads it back, using the same IdentityCollection scheme
 * as the other wrappers here. The first int is either a fresh key followed by subtitlesLanguage,
 * audioLanguage and resumePosition in that order, or a key written earlier on its own. read
 * mirrors that order exactly.
 */
package com.raltemex.app.feature.player.lib.metadata;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class CastSettings$$Parcelable implements Parcelable, ParcelWrapper<CastSettings> {
    private CastSettings castSettings$$0;

    public CastSettings$$Parcelable(CastSettings castSettings$$2) {
        castSettings$$0 = castSettings$$2;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        // Each writeToParcel starts keys afresh with a new IdentityCollection.
        write(castSettings$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(CastSettings castSettings$$1, Parcel parcel$$1, int flags, IdentityCollection identity$$0) {
        int identityKey$$0 = identity$$0.getKey(castSettings$$1);
        if (identityKey$$0 != -1) {
            parcel$$1.writeInt(identityKey$$0);
        } else {
            parcel$$1.writeInt(identity$$0.put(castSettings$$1));
            parcel$$1.writeString(castSettings$$1.subtitlesLanguage);
            parcel$$1.writeString(castSettings$$1.audioLanguage);
            // The long goes in as 64 bits with writeLong and, being primitive, needs no null
            // marker.
            parcel$$1.writeLong(castSettings$$1.resumePosition);
        }
    }

    public CastSettings getParcel() {
        return castSettings$$0;
    }

    public static CastSettings read(Parcel parcel$$2, IdentityCollection identity$$1) {
        int identityKey$$1 = parcel$$2.readInt();
        // A repeated key returns the instance already built; a key that is still only reserved
        // throws, since it signals an instance loop.
        if (identity$$1.containsKey(identityKey$$1)) {
            if (identity$$1.isReserved(identityKey$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (CastSettings) identity$$1.get(identityKey$$1);
        }
        // The empty object is stored under a reserved key before its fields are read, and under
        // the parcel's key once filled.
        int reservation$$0 = identity$$1.reserve();
        CastSettings castSettings = new CastSettings();
        identity$$1.put(reservation$$0, castSettings);
        castSettings.subtitlesLanguage = parcel$$2.readString();
        castSettings.audioLanguage = parcel$$2.readString();
        castSettings.resumePosition = parcel$$2.readLong();
        identity$$1.put(identityKey$$1, castSettings);
        return castSettings;
    }

    /**
     * Android calls CREATOR to rebuild the wrapper from a parcel and to allocate arrays of it.
     */
    public static final Creator<CastSettings$$Parcelable> CREATOR = new Creator<CastSettings$$Parcelable>() {
        public CastSettings$$Parcelable createFromParcel(Parcel parcel$$3) {
            // A new IdentityCollection is created for each parcel, so nothing is shared across separate parcels.
            return new CastSettings$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        public CastSettings$$Parcelable[] newArray(int size) {
            return new CastSettings$$Parcelable[size];
        }
    };
}
