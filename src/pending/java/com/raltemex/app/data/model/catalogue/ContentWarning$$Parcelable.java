/*
 * Makes a ContentWarning parcelable: write emits an identity key and, on first sight, the link and
 * the timeout; read rebuilds the object from the same sequence. A repeat of an already written
 * instance within one parcel costs only its key and reads back as the same object. Because the
 * timeout is a nullable Integer, it is preceded by a presence marker, and the reader depends on
 * the marker and value arriving in that order.
 */
package com.raltemex.app.data.model.catalogue;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ContentWarning$$Parcelable implements Parcelable, ParcelWrapper<ContentWarning> {
    private ContentWarning contentWarning;
    public static final Parcelable.Creator<ContentWarning$$Parcelable> CREATOR = new Creator() {
        public final Object[] newArray(int size) {
            return new ContentWarning$$Parcelable[size];
        }

        public final Object createFromParcel(Parcel parcel) {
            return new ContentWarning$$Parcelable(read(parcel, new IdentityCollection()));
        }
    };

    public ContentWarning$$Parcelable(ContentWarning contentWarning) {
        this.contentWarning = contentWarning;
    }

    public void writeToParcel(Parcel parcel, int flag) {
        write(this.contentWarning, parcel, flag, new IdentityCollection());
    }

    public static void write(ContentWarning contentWarning, Parcel parcel, int flag, IdentityCollection identityMap) {
        int identity = identityMap.getKey(contentWarning);
        if (identity != -1) {
            // already written: only its reference key goes into the parcel
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(contentWarning));
            parcel.writeString(contentWarning.link);
            // A timeout of 30 writes the ints 1 and 30; a null timeout writes -1 alone, so the
            // reader must take a second int only when the marker is not negative.
            if (contentWarning.timeout == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(contentWarning.timeout);
            }

        }
    }

    public int describeContents() {
        return 0;
    }

    public ContentWarning getParcel() {
        return this.contentWarning;
    }

    public static ContentWarning read(Parcel parcel, IdentityCollection identityMap) {
        int key = parcel.readInt();
        if (identityMap.containsKey(key)) {
            if (identityMap.isReserved(key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (ContentWarning) identityMap.get(key);
            }
        } else {
            // register the instance before reading its fields so nested references resolve to it
            int reservedKey = identityMap.put(IdentityCollection.RESERVATION);
            ContentWarning contentWarning = new ContentWarning();
            identityMap.put(reservedKey, contentWarning);
            contentWarning.link = parcel.readString();
            // a negative marker means the timeout was null
            contentWarning.timeout = parcel.readInt() < 0 ? null : parcel.readInt();
            // Replaces the key's entry with the finished object so later references in the same
            // parcel resolve to it.
            identityMap.put(key, contentWarning);
            return contentWarning;
        }
    }
}
