/*
 * Moves a PlaybackUrl through an Android Parcel field by field. It uses Parceler's
 * IdentityCollection, so an instance written twice in one pass is stored once and read back as the
 * same object. A Parcel carries no field names, so write and read must list the fields in the same
 * order and with the same types. CREATOR calls read to rebuild a wrapper, and getParcel hands back
 * the wrapped model.
 */
package com.raltemex.app.data.model.playback;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class PlaybackUrl$$Parcelable implements Parcelable, ParcelWrapper<PlaybackUrl> {
    private PlaybackUrl playbackUrl$$0;
    /**
     * Android uses CREATOR to rebuild the wrapper from a Parcel; newArray only allocates an empty
     * array of the requested size.
     */
    public static final Parcelable.Creator<PlaybackUrl$$Parcelable> CREATOR = new Parcelable.Creator<PlaybackUrl$$Parcelable>() {
        public PlaybackUrl$$Parcelable createFromParcel(Parcel parcel$$1) {
            // Each top-level read, and each write in writeToParcel, starts with a new IdentityCollection.
            return new PlaybackUrl$$Parcelable(PlaybackUrl$$Parcelable.read(parcel$$1, new IdentityCollection()));
        }

        public PlaybackUrl$$Parcelable[] newArray(int size) {
            return new PlaybackUrl$$Parcelable[size];
        }
    };

    public PlaybackUrl$$Parcelable(PlaybackUrl playbackUrl$$2) {
        this.playbackUrl$$0 = playbackUrl$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(this.playbackUrl$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Static and takes an IdentityCollection, so a caller can share one collection across several
     * objects written into the same Parcel.
     */
    public static void write(PlaybackUrl playbackUrl$$3, Parcel parcel$$1, int flags, IdentityCollection identityCollection$$0) {
        // getKey gives -1 for an instance not yet written in this pass. Otherwise only its key is
        // written and the fields are skipped, so the same object written twice has its fields
        // stored once.
        int identity$$0 = identityCollection$$0.getKey(playbackUrl$$3);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            // put assigns a new key, which is written ahead of the fields so that read can
            // register the object under it.
            parcel$$1.writeInt(identityCollection$$0.put(playbackUrl$$3));
            // The field order here must match read exactly: duration, key id, task id, flag,
            // asset, usage, language, session, encoding, url, license server. A new field must go
            // in at the same spot in both methods.
            parcel$$1.writeFloat(playbackUrl$$3.duration);
            parcel$$1.writeString(playbackUrl$$3.playReadyKeyId);
            parcel$$1.writeString(playbackUrl$$3.packagingTaskId);
            // The boolean travels as an int: 1 for true and 0 for false.
            parcel$$1.writeInt(playbackUrl$$3.airplayAllowed ? 1 : 0);
            parcel$$1.writeString(playbackUrl$$3.assetId);
            parcel$$1.writeString(playbackUrl$$3.usage);
            parcel$$1.writeString(playbackUrl$$3.language);
            parcel$$1.writeString(playbackUrl$$3.sessionId);
            parcel$$1.writeString(playbackUrl$$3.encoding);
            parcel$$1.writeString(playbackUrl$$3.url);
            parcel$$1.writeString(playbackUrl$$3.playReadyLicenseServer);
        }
    }

    @Override
    public int describeContents() {
        // 0 means the written data holds no file descriptors.
        return 0;
    }

    public PlaybackUrl getParcel() {
        return this.playbackUrl$$0;
    }

    /**
     * The key comes first. A key already in the collection returns the object built earlier, and a
     * new key builds a fresh PlaybackUrl.
     */
    public static PlaybackUrl read(Parcel parcel$$3, IdentityCollection identityCollection$$1) {
        PlaybackUrl playbackUrl$$1;
        int identity$$1 = parcel$$3.readInt();
        if (identityCollection$$1.containsKey(identity$$1)) {
            // A reserved key belongs to an object still being filled in, so meeting it again stops
            // reading with ParcelerRuntimeException.
            if (identityCollection$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            playbackUrl$$1 = (PlaybackUrl) identityCollection$$1.get(identity$$1);
        } else {
            // The empty instance goes into a reserved slot before any field is read. It is stored
            // under the key from the Parcel only after every field is set.
            int reservation$$0 = identityCollection$$1.reserve();
            playbackUrl$$1 = new PlaybackUrl();
            identityCollection$$1.put(reservation$$0, playbackUrl$$1);
            playbackUrl$$1.duration = parcel$$3.readFloat();
            playbackUrl$$1.playReadyKeyId = parcel$$3.readString();
            playbackUrl$$1.packagingTaskId = parcel$$3.readString();
            // Any int other than 1 reads as false.
            playbackUrl$$1.airplayAllowed = parcel$$3.readInt() == 1;
            playbackUrl$$1.assetId = parcel$$3.readString();
            playbackUrl$$1.usage = parcel$$3.readString();
            playbackUrl$$1.language = parcel$$3.readString();
            playbackUrl$$1.sessionId = parcel$$3.readString();
            playbackUrl$$1.encoding = parcel$$3.readString();
            playbackUrl$$1.url = parcel$$3.readString();
            playbackUrl$$1.playReadyLicenseServer = parcel$$3.readString();
            identityCollection$$1.put(identity$$1, playbackUrl$$1);
        }
        return playbackUrl$$1;
    }
}
