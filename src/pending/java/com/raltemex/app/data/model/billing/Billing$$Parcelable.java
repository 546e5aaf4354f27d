/*
 * Writes a Billing into an Android Parcel and rebuilds it, wrapping one instance for the
 * Parcelable interface. write emits an identity index followed by the eight fields, and read
 * consumes them in exactly the same order, so the two sequences must change together. An
 * IdentityCollection passed through both calls lets an object already seen in the same pass be
 * written as its index alone and read back as that same instance.
 */
package com.raltemex.app.data.model.billing;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class Billing$$Parcelable implements Parcelable, ParcelWrapper<Billing> {
    private Billing billing$$0;

    /**
     * Each unparcel starts with a fresh IdentityCollection, so identities are shared only within
     * one read.
     */
    public static final Parcelable.Creator<Billing$$Parcelable> CREATOR = new Parcelable.Creator<Billing$$Parcelable>() {
        @Override
        public final Billing$$Parcelable[] newArray(int size) {
            return new Billing$$Parcelable[size];
        }

        @Override
        public final Billing$$Parcelable createFromParcel(Parcel parcel) {
            return new Billing$$Parcelable(Billing$$Parcelable.read(parcel, new IdentityCollection()));
        }
    };

    public Billing$$Parcelable(Billing billing) {
        this.billing$$0 = billing;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(this.billing$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(Billing billing, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 means the object is not yet written in this pass; any other value is its earlier
        // index, and only that index is written.
        int index = identityMap.getKey(billing);
        if(index != -1) {
            parcel.writeInt(index);
        } else {
            parcel.writeInt(identityMap.put(billing));
            // Booleans travel as the ints 1 or 0, and read treats only 1 as true.
            parcel.writeInt(billing.recurrentAllowed?1:0);
            parcel.writeString(billing.partner);
            parcel.writeString(billing.subscriptionExpiration);
            parcel.writeString(billing.atbPartner);
            parcel.writeString(billing.subscriptionStatus);
            parcel.writeString(billing.contentCountry);
            parcel.writeString(billing.id);
            parcel.writeInt(billing.trial?1:0);
        }
    }

    @Override
    public Billing getParcel() {
        return this.billing$$0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static Billing read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A reserved index means the object is still being built; otherwise the finished instance
        // is returned without reading any fields.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Billing) identityMap.get(identity);
        }
        int index = identityMap.reserve();
        Billing billing;
        billing = new Billing();
        // The instance goes into the reserved slot before its fields are read, and under the index
        // from the parcel only once it is complete.
        identityMap.put(index, billing);
        billing.recurrentAllowed = parcel.readInt() == 1;
        billing.partner = parcel.readString();
        billing.subscriptionExpiration = parcel.readString();
        billing.atbPartner = parcel.readString();
        billing.subscriptionStatus = parcel.readString();
        billing.contentCountry = parcel.readString();
        billing.id = parcel.readString();
        billing.trial = parcel.readInt() == 1;
        identityMap.put(identity, billing);
        return billing;
    }
}
