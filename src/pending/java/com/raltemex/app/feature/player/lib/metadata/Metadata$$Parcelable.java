/*
 * Converts a Metadata to and from an Android Parcel by passing each of its five parts to that
 * part's own static write and read. One IdentityCollection is passed through the whole tree, so an
 * object reachable from two fields is written once and comes back as one shared instance. Write
 * and read visit the parts in the same fixed order, and the parcel layout depends on that order.
 */
package com.raltemex.app.feature.player.lib.metadata;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Metadata$$Parcelable
        implements Parcelable, ParcelWrapper<Metadata> {

    public static final Parcelable.Creator<Metadata$$Parcelable> CREATOR = new Parcelable.Creator<Metadata$$Parcelable>() {

        @Override
        public Metadata$$Parcelable createFromParcel(Parcel parcel) {
            return new Metadata$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Metadata$$Parcelable[] newArray(int size) {
            return new Metadata$$Parcelable[size];
        }
    };

    private Metadata metadata;

    public Metadata$$Parcelable(Metadata wrappedMetadata) {
        metadata = wrappedMetadata;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(metadata, parcel, flags, new IdentityCollection());
    }

    public static void write(Metadata metadata, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(metadata);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        identity = identityMap.put(metadata);
        parcel.writeInt(identity);
        // Parts go out in the order assetData, castSettings, mediaInfo, playbackSettings,
        // logSettings. Reordering them without matching read shifts every later field.
        AssetData$$Parcelable.write(metadata.assetData, parcel, flags, identityMap);
        CastSettings$$Parcelable.write(metadata.castSettings, parcel, flags, identityMap);
        MediaInfo$$Parcelable.write(metadata.mediaInfo, parcel, flags, identityMap);
        PlaybackSettings$$Parcelable.write(metadata.playbackSettings, parcel, flags, identityMap);
        LogSettings$$Parcelable.write(metadata.logSettings, parcel, flags, identityMap);
    }

    @Override
    public Metadata getParcel() {
        return metadata;
    }

    public static Metadata read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Metadata) identityMap.get(identity);
        }
        int reservation = identityMap.reserve();
        // The no-argument constructor builds default parts and enables the streaming check, but
        // the parcel's values replace every part below.
        Metadata metadata = new Metadata();
        // The instance is registered under the reserved key while its parts are read, and under
        // the written identity only at the end, while nested reads share this same collection.
        identityMap.put(reservation, metadata);
        metadata.assetData = AssetData$$Parcelable.read(parcel, identityMap);
        metadata.castSettings = CastSettings$$Parcelable.read(parcel, identityMap);
        metadata.mediaInfo = MediaInfo$$Parcelable.read(parcel, identityMap);
        metadata.playbackSettings = PlaybackSettings$$Parcelable.read(parcel, identityMap);
        metadata.logSettings = LogSettings$$Parcelable.read(parcel, identityMap);
        identityMap.put(identity, metadata);
        return metadata;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
