/*
 * Flattens an AssetData into an Android Parcel and rebuilds it, wrapping the instance so it can go
 * wherever a Parcelable is required. writeToParcel and CREATOR each start a fresh Parceler
 * IdentityCollection and pass it to the static write and read, which must handle the fields in
 * exactly the same order. The collection gives each instance an int key, so an object met again is
 * written as its key alone, and read hands back the instance already built for that key.
 */
package com.raltemex.app.feature.player.lib.metadata;

import android.os.Parcel;
import android.os.Parcelable;

import com.raltemex.lib.pojo.asset.AssetType;
import com.raltemex.lib.pojo.catalogue.AssetNetwork;
import com.raltemex.lib.pojo.catalogue.VideoNetwork;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class AssetData$$Parcelable implements Parcelable, ParcelWrapper<AssetData> {
    /**
     * The wrapped instance, returned by getParcel and serialized by writeToParcel.
     */
    private AssetData assetData$$0;

    public AssetData$$Parcelable(AssetData assetData$$2) {
        assetData$$0 = assetData$$2;
    }

    /**
     * 0 flags no special contents such as file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(assetData$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * One int always comes first. When identity$$0.getKey gives -1, the int from identity$$0.put is
     * written and every field follows. Otherwise only identityKey$$0 is written.
     */
    public static void write(AssetData assetData$$1, Parcel parcel$$1, int flags, IdentityCollection identity$$0) {
        int identityKey$$0 = identity$$0.getKey(assetData$$1);
        if (identityKey$$0 != -1) {
            parcel$$1.writeInt(identityKey$$0);
        } else {
            parcel$$1.writeInt(identity$$0.put(assetData$$1));
            parcel$$1.writeString(assetData$$1.videoUsage);
            parcel$$1.writeString(assetData$$1.tvSeriesTitle);
            parcel$$1.writeString(assetData$$1.videoId);
            // A null episode is written as the single int -1 and a set one as 1 followed by the
            // value, so episode 3 becomes the ints 1, 3.
            if (assetData$$1.episode == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeInt(assetData$$1.episode);
            }
            // Nested objects go in as Parcelables with the same flags; read restores them with
            // this class's class loader.
            parcel$$1.writeParcelable(assetData$$1.video, flags);
            parcel$$1.writeString(assetData$$1.title);
            parcel$$1.writeString(assetData$$1.posterLargeUri);
            // The enum travels as its constant name, or as null when unset.
            parcel$$1.writeString(assetData$$1.assetType == null ? null : assetData$$1.assetType.name());
            parcel$$1.writeInt(assetData$$1.requiresAuthenticationToPlay ? 1 : 0);
            parcel$$1.writeString(assetData$$1.assetId);
            // season uses the same -1 or 1-then-value marker as episode.
            if (assetData$$1.season == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeInt(assetData$$1.season);
            }
            parcel$$1.writeParcelable(assetData$$1.asset, flags);
            parcel$$1.writeString(assetData$$1.tvSeriesId);
            parcel$$1.writeString(assetData$$1.posterSmallUri);
        }
    }

    public AssetData getParcel() {
        return assetData$$0;
    }

    public static AssetData read(Parcel parcel$$2, IdentityCollection identity$$1) {
        int identityKey$$1 = parcel$$2.readInt();
        // A key already in the collection returns the stored instance. If that key is still only
        // reserved, an object refers back to one still being built, and reading stops with an
        // exception.
        if (identity$$1.containsKey(identityKey$$1)) {
            if (identity$$1.isReserved(identityKey$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (AssetData) identity$$1.get(identityKey$$1);
        }
        // The empty instance is stored under a reserved key before any field is read; once all
        // fields are set it is also stored under the key read from the parcel.
        int reservation$$0 = identity$$1.reserve();
        AssetData assetData = new AssetData();
        identity$$1.put(reservation$$0, assetData);
        assetData.videoUsage = parcel$$2.readString();
        assetData.tvSeriesTitle = parcel$$2.readString();
        assetData.videoId = parcel$$2.readString();
        // A negative marker gives null and no second int is read; otherwise the next int is the
        // value. Every read must match the write order, or all later fields shift.
        assetData.episode = parcel$$2.readInt() < 0 ? null : Integer.valueOf(parcel$$2.readInt());
        assetData.video = (VideoNetwork) parcel$$2.readParcelable(AssetData$$Parcelable.class.getClassLoader());
        assetData.title = parcel$$2.readString();
        assetData.posterLargeUri = parcel$$2.readString();
        String str = parcel$$2.readString();
        // Enum.valueOf throws IllegalArgumentException when the string names no AssetType
        // constant.
        assetData.assetType = str == null ? null : Enum.valueOf(AssetType.class, str);
        // Only 1 reads as true, matching the 1 or 0 that write puts in.
        assetData.requiresAuthenticationToPlay = parcel$$2.readInt() == 1;
        assetData.assetId = parcel$$2.readString();
        assetData.season = parcel$$2.readInt() < 0 ? null : Integer.valueOf(parcel$$2.readInt());
        assetData.asset = (AssetNetwork) parcel$$2.readParcelable(AssetData$$Parcelable.class.getClassLoader());
        assetData.tvSeriesId = parcel$$2.readString();
        assetData.posterSmallUri = parcel$$2.readString();
        identity$$1.put(identityKey$$1, assetData);
        return assetData;
    }

    public static final Creator<AssetData$$Parcelable> CREATOR = new Creator<AssetData$$Parcelable>() {
        public AssetData$$Parcelable createFromParcel(Parcel parcel$$3) {
            // Each top-level read starts a new IdentityCollection, so nothing carries over between separate
            // parcels.
            return new AssetData$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        public AssetData$$Parcelable[] newArray(int size) {
            return new AssetData$$Parcelable[size];
        }
    };
}
