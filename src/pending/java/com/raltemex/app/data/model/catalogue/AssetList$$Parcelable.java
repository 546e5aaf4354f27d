/*
 * Parcels an AssetList and rebuilds it. The nested facet list and each Asset are delegated to
 * their own wrappers, all sharing one IdentityCollection, so an object reachable twice is written
 * once and read back as one instance. write emits identity, total, count, facet list, item count
 * with items, then remaining, and read consumes them in that same order, so the two must stay in
 * step.
 */
package com.raltemex.app.data.model.catalogue;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class AssetList$$Parcelable implements Parcelable, ParcelWrapper<AssetList> {
    private AssetList assetList$$0;

    public static final Parcelable.Creator<AssetList$$Parcelable> CREATOR = new Parcelable.Creator<AssetList$$Parcelable>() {
        @Override
        public final AssetList$$Parcelable[] newArray(int size) {
            return new AssetList$$Parcelable[size];
        }

        @Override
        public final AssetList$$Parcelable createFromParcel(Parcel parcel) {
            return new AssetList$$Parcelable(AssetList$$Parcelable.read(parcel, new IdentityCollection()));
        }
    };

    public AssetList$$Parcelable(AssetList assetList) {
        this.assetList$$0 = assetList;
    }

    @Override
    public void writeToParcel(Parcel parcel, int parcelSize) {
        write(this.assetList$$0, parcel, parcelSize, new IdentityCollection());
    }

    public static void write(AssetList assetList, Parcel parcel, int parcelSize, IdentityCollection identityMap) {
        int index = identityMap.getKey(assetList);
        if (index != -1) {
            parcel.writeInt(index);
        } else {
            parcel.writeInt(identityMap.put(assetList));
            parcel.writeInt(assetList.total);
            parcel.writeInt(assetList.count);
            FacetList$$Parcelable.write(assetList.facetList, parcel, parcelSize, identityMap);
            // A null list is written as length -1, which read turns back into null; an empty list
            // writes 0 and reads back as an empty ArrayList.
            if (assetList.items == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(assetList.items.size());
                Iterator<Asset> iterator = assetList.items.iterator();

                // Items are written in iteration order, and each may be only a back-reference
                // index if already written.
                while (iterator.hasNext()) {
                    Asset asset = iterator.next();
                    Asset$$Parcelable.write(asset, parcel, parcelSize, identityMap);
                }
            }

            parcel.writeInt(assetList.remaining);
        }

    }

    @Override
    public AssetList getParcel() {
        return this.assetList$$0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static AssetList read(Parcel parcel, IdentityCollection identityMap) {
        int index = parcel.readInt();
        if (identityMap.containsKey(index)) {
            if (identityMap.isReserved(index)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (AssetList) identityMap.get(index);
            }
        } else {
            // The new AssetList sits in the reserved slot while nested reads run; it is stored
            // under the index from the parcel only after every field is filled.
            int reservedIndex = identityMap.reserve();
            AssetList assetList = new AssetList();
            identityMap.put(reservedIndex, assetList);
            assetList.total = parcel.readInt();
            assetList.count = parcel.readInt();
            assetList.facetList = FacetList$$Parcelable.read(parcel, identityMap);
            int count = parcel.readInt();
            ArrayList<Asset> list;
            // Any negative count, not only -1, yields a null list; otherwise count presizes the
            // ArrayList.
            if (count < 0) {
                list = null;
            } else {
                list = new ArrayList<>(count);

                for (int i = 0; i < count; ++i) {
                    list.add(Asset$$Parcelable.read(parcel, identityMap));
                }
            }

            assetList.items = list;
            assetList.remaining = parcel.readInt();
            identityMap.put(index, assetList);
            return assetList;
        }

    }
}
