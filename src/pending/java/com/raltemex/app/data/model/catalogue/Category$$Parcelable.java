/*
 * Makes a Category parcelable: write flattens it into a Parcel and read rebuilds it. Both recurse
 * into the parent, each child and the icons through one shared IdentityCollection. Each object is
 * preceded by an int key. The first time an object is seen its fields follow; later sightings emit
 * only the key, so a category reached by two paths is written once and read back as the same
 * instance. read must consume values in exactly the order write produced them: link, parent, child
 * count, children, id, title, icons.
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

public class Category$$Parcelable implements Parcelable, ParcelWrapper<Category> {
    private Category category;
    /**
     * Each top-level unparcel starts with an empty identity map, so keys only refer to objects
     * within the same parcel.
     */
    public static final Parcelable.Creator<Category$$Parcelable> CREATOR = new Creator() {
        public final Object[] newArray(int size) {
            return new Category$$Parcelable[size];
        }

        public final Object createFromParcel(Parcel parcel) {
            return new Category$$Parcelable(read(parcel, new IdentityCollection()));
        }
    };

    public Category$$Parcelable(Category category) {
        this.category = category;
    }

    public void writeToParcel(Parcel parcel, int flag) {
        write(this.category, parcel, flag, new IdentityCollection());
    }

    public static void write(Category category, Parcel parcel, int flag, IdentityCollection identityMap) {
        int identity = identityMap.getKey(category);
        if (identity != -1) {
            // already written: only its reference key goes into the parcel
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(category));
            parcel.writeString(category.link);
            // The recursion into the parent runs after this category's key is registered, so if
            // the parent's child list contains this category, it is emitted as a key only.
            write(category.parentCategory, parcel, flag, identityMap);
            // -1 marks a null list and is kept apart from 0 for an empty one; read turns any
            // negative size back into null. Three children write 3, followed by three entries.
            if (category.childCategories == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(category.childCategories.size());
                Iterator<Category> iterator = category.childCategories.iterator();

                while (iterator.hasNext()) {
                    Category childCategory = iterator.next();
                    write(childCategory, parcel, flag, identityMap);
                }
            }

            parcel.writeString(category.id);
            parcel.writeString(category.title);
            Icons$$Parcelable.write(category.icons, parcel, flag, identityMap);
        }
    }

    public int describeContents() {
        return 0;
    }

    public Category getParcel() {
        return this.category;
    }

    public static Category read(Parcel parcel, IdentityCollection identityMap) {
        int key = parcel.readInt();
        if (identityMap.containsKey(key)) {
            // A reserved key means the instance for that key was still being built when it was
            // referenced; this is reported as an error instead of returning an incomplete object.
            if (identityMap.isReserved(key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (Category) identityMap.get(key);
            }
        } else {
            // register the instance before reading its fields so nested references resolve to it
            int reservedKey = identityMap.put(IdentityCollection.RESERVATION);
            Category category = new Category();
            identityMap.put(reservedKey, category);
            category.link = parcel.readString();
            category.parentCategory = read(parcel, identityMap);
            int size = parcel.readInt();
            Object children;
            if (size < 0) {
                children = null;
            } else {
                children = new ArrayList(size);

                for (int i = 0; i < size; ++i) {
                    ((List) children).add(read(parcel, identityMap));
                }
            }

            category.childCategories = (List) children;
            category.id = parcel.readString();
            category.title = parcel.readString();
            category.icons = Icons$$Parcelable.read(parcel, identityMap);
            // Maps the key read from the parcel to the finished instance so later references to
            // that key return it.
            identityMap.put(key, category);
            return category;
        }
    }
}
