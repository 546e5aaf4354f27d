/*
 * Makes a CategoryList parcelable. write emits an identity key, then the item count or -1 for a
 * null list, then each item through Category$$Parcelable.write; read consumes the same sequence.
 * One IdentityCollection is shared with the category code. A category that appears more than once,
 * either twice in items or also as another item's parent or child, is therefore written once and
 * later referred to by key. Keys are assigned in visit order on both sides, so read must walk the
 * values in the same order write produced them.
 */
package com.raltemex.app.data.model.catalogue;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CategoryList$$Parcelable implements Parcelable, ParcelWrapper<CategoryList> {
    private CategoryList categoryList;
    /**
     * Each top-level unparcel uses a fresh identity map, so keys never cross parcels.
     */
    public static final Parcelable.Creator<CategoryList$$Parcelable> CREATOR = new Creator() {
        public final Object[] newArray(int size) {
            return new CategoryList$$Parcelable[size];
        }

        public final Object createFromParcel(Parcel parcel) {
            return new CategoryList$$Parcelable(read(parcel, new IdentityCollection()));
        }
    };

    public CategoryList$$Parcelable(CategoryList categoryList) {
        this.categoryList = categoryList;
    }

    public void writeToParcel(Parcel parcel, int flag) {
        write(this.categoryList, parcel, flag, new IdentityCollection());
    }

    public static void write(CategoryList categoryList, Parcel parcel, int flag, IdentityCollection identityMap) {
        int identity = identityMap.getKey(categoryList);
        if (identity != -1) {
            // already written: only its reference key goes into the parcel
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(categoryList));
            // -1 keeps a null list apart from an empty one, which writes 0 and no entries; read
            // turns any negative count back into null.
            if (categoryList.items == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(categoryList.items.size());
                Iterator<Category> iterator = categoryList.items.iterator();

                while (iterator.hasNext()) {
                    Category category = iterator.next();

                    Category$$Parcelable.write(category, parcel, flag, identityMap);
                }
            }
        }
    }

    public int describeContents() {
        return 0;
    }

    public CategoryList getParcel() {
        return this.categoryList;
    }

    public static CategoryList read(Parcel parcel, IdentityCollection identityMap) {
        int key = parcel.readInt();
        if (identityMap.containsKey(key)) {
            if (identityMap.isReserved(key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (CategoryList) identityMap.get(key);
            }
        } else {
            // register the instance before reading its fields so nested references resolve to it
            int reservedKey = identityMap.put(IdentityCollection.RESERVATION);
            CategoryList list = new CategoryList();
            identityMap.put(reservedKey, list);
            int size = parcel.readInt();
            ArrayList items;
            if (size < 0) {
                items = null;
            } else {
                items = new ArrayList(size);

                for (int i = 0; i < size; ++i) {
                    ((List) items).add(Category$$Parcelable.read(parcel, identityMap));
                }
            }

            list.items = items;
            // Maps the key read from the parcel to the finished list so later references to that
            // key return this instance.
            identityMap.put(key, list);
            return list;
        }
    }
}
