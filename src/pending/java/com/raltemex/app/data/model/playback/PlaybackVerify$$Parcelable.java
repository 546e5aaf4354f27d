/*
 * Writes and reads a PlaybackVerify through an Android Parcel as an identity key followed by its
 * license request string. It uses the same IdentityCollection scheme as the PlaybackUrl wrapper: a
 * repeated instance is written as its key only and read back as the same object.
 */
package com.raltemex.app.data.model.playback;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class PlaybackVerify$$Parcelable implements Parcelable, ParcelWrapper<PlaybackVerify> {
    private PlaybackVerify playbackVerify$$0;
    public static final Parcelable.Creator<PlaybackVerify$$Parcelable> CREATOR = new Parcelable.Creator<PlaybackVerify$$Parcelable>() {
        public PlaybackVerify$$Parcelable createFromParcel(Parcel parcel$$1) {
            // Each rebuild starts with an empty IdentityCollection, so keys from separate Parcels
            // never mix.
            return new PlaybackVerify$$Parcelable(PlaybackVerify$$Parcelable.read(parcel$$1, new IdentityCollection()));
        }

        public PlaybackVerify$$Parcelable[] newArray(int size) {
            return new PlaybackVerify$$Parcelable[size];
        }
    };

    public PlaybackVerify$$Parcelable(PlaybackVerify playbackVerify$$2) {
        this.playbackVerify$$0 = playbackVerify$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(this.playbackVerify$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(PlaybackVerify playbackVerify$$3, Parcel parcel$$1, int flags, IdentityCollection identityCollection$$0) {
        // -1 means the instance has not been written in this pass. Any other key is written alone
        // and the string is skipped.
        int identity$$0 = identityCollection$$0.getKey(playbackVerify$$3);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            parcel$$1.writeInt(identityCollection$$0.put(playbackVerify$$3));
            // The only field, and read takes it right after the key, so a new field needs matching
            // lines at the same place in both methods.
            parcel$$1.writeString(playbackVerify$$3.licenseRequest);
        }
    }

    @Override
    public int describeContents() {
        // 0 means the written data holds no file descriptors.
        return 0;
    }

    public PlaybackVerify getParcel() {
        return this.playbackVerify$$0;
    }

    public static PlaybackVerify read(Parcel parcel$$3, IdentityCollection identityCollection$$1) {
        PlaybackVerify playbackVerify$$1;
        int identity$$1 = parcel$$3.readInt();
        if (identityCollection$$1.containsKey(identity$$1)) {
            // A reserved key marks an instance that is still being read, and read reports it as a
            // loop with ParcelerRuntimeException.
            if (identityCollection$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            playbackVerify$$1 = (PlaybackVerify) identityCollection$$1.get(identity$$1);
        } else {
            // The empty instance is put under a reserved slot before licenseRequest is read. It is
            // stored under the Parcel's key once it is filled.
            int reservation$$0 = identityCollection$$1.reserve();
            playbackVerify$$1 = new PlaybackVerify();
            identityCollection$$1.put(reservation$$0, playbackVerify$$1);
            playbackVerify$$1.licenseRequest = parcel$$3.readString();
            identityCollection$$1.put(identity$$1, playbackVerify$$1);
        }
        return playbackVerify$$1;
    }
}
