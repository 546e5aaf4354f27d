/*
 * Converts a MediaInfo to and from an Android Parcel by wrapping it. writeToParcel and CREATOR
 * each start a fresh IdentityCollection and pass it to the static write and read, which other
 * writers can call with a shared collection. An instance goes out once, as an integer identity
 * followed by its four fields.
 */
package com.raltemex.app.feature.player.lib.metadata;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MediaInfo$$Parcelable
        implements Parcelable, ParcelWrapper<MediaInfo> {

    /**
     * Android rebuilds wrappers through this public static field. Each top-level read starts its
     * own collection, so identities never carry over between parcels.
     */
    public static final Parcelable.Creator<MediaInfo$$Parcelable> CREATOR = new Parcelable.Creator<MediaInfo$$Parcelable>() {

        @Override
        public MediaInfo$$Parcelable createFromParcel(Parcel parcel) {
            return new MediaInfo$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public MediaInfo$$Parcelable[] newArray(int size) {
            return new MediaInfo$$Parcelable[size];
        }
    };

    private MediaInfo mediaInfo;

    public MediaInfo$$Parcelable(MediaInfo wrappedMediaInfo) {
        mediaInfo = wrappedMediaInfo;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(mediaInfo, parcel, flags, new IdentityCollection());
    }

    public static void write(MediaInfo mediaInfo, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey returns -1 for an instance not yet written. The same MediaInfo passed twice with
        // one collection gives the identity plus four fields the first time, then the identity
        // alone.
        int identity = identityMap.getKey(mediaInfo);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        identity = identityMap.put(mediaInfo);
        parcel.writeInt(identity);
        // The field order must match read: licenseRequest, keyId, encoding, uri.
        parcel.writeString(mediaInfo.licenseRequest);
        parcel.writeByteArray(mediaInfo.keyId);
        parcel.writeString(mediaInfo.encoding);
        parcel.writeString(mediaInfo.uri);
    }

    @Override
    public MediaInfo getParcel() {
        return mediaInfo;
    }

    public static MediaInfo read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A known identity was already read and is returned as is. A reserved one is still being
        // built, so the read throws rather than return a half-filled object.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (MediaInfo) identityMap.get(identity);
        }
        int reservation = identityMap.reserve();
        MediaInfo mediaInfo = new MediaInfo();
        identityMap.put(reservation, mediaInfo);
        mediaInfo.licenseRequest = parcel.readString();
        mediaInfo.keyId = parcel.createByteArray();
        mediaInfo.encoding = parcel.readString();
        mediaInfo.uri = parcel.readString();
        identityMap.put(identity, mediaInfo);
        return mediaInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
