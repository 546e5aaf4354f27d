/*
 * Writes a Home into an Android Parcel and rebuilds it, as its Parceler wrapper. After the
 * identity number come the tabs list, the popups list and the focusedTab string, in that order for
 * both write and read. Each list is a size followed by its elements, which Tab$$Parcelable reads
 * and writes. One IdentityCollection is passed down to every element, so both sides work from the
 * same record of instances in this parcel.
 */
package com.raltemex.app.data.model.uifragments;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Home$$Parcelable implements Parcelable, ParcelWrapper<Home> {
    public static final Parcelable.Creator<Home$$Parcelable> CREATOR = new Parcelable.Creator<Home$$Parcelable>() {
        @Override
        public final Home$$Parcelable[] newArray(int size) {
            return new Home$$Parcelable[size];
        }

        @Override
        public final Home$$Parcelable createFromParcel(Parcel parcel) {
            return new Home$$Parcelable(Home$$Parcelable.read(parcel, new IdentityCollection()));
        }
    };

    private Home home;

    public Home$$Parcelable(Home home) {
        this.home = home;
    }

    /**
     * Returns the stored Home for a known identity number and throws for a merely reserved one,
     * both before any list is read.
     */
    public static Home read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Home) identityMap.get(identity);
        }
        // reserve an id while the instance is built so that a loop back to it is detected
        int reservation = identityMap.reserve();
        Home home = new Home();
        identityMap.put(reservation, home);
        // a negative size stands for a null list
        int tabsSize = parcel.readInt();
        ArrayList<Tab> tabs;
        // A size of 0 gives an empty list, which stays distinct from null. Whatever List type was
        // written comes back as an ArrayList.
        if (tabsSize < 0) {
            tabs = null;
        } else {
            tabs = new ArrayList<>(tabsSize);
            for (int index = 0; index < tabsSize; index++) {
                tabs.add(Tab$$Parcelable.read(parcel, identityMap));
            }
        }
        home.tabs = tabs;
        // Uses the same size-prefixed layout as tabs; here the null case comes from the initial
        // value rather than an else branch.
        int popupsSize = parcel.readInt();
        ArrayList<Tab> popups = null;
        if (popupsSize >= 0) {
            popups = new ArrayList<>(popupsSize);
            for (int index = 0; index < popupsSize; index++) {
                popups.add(Tab$$Parcelable.read(parcel, identityMap));
            }
        }
        home.popups = popups;
        // focusedTab is read after both lists because write puts it last.
        home.focusedTab = parcel.readString();
        identityMap.put(identity, home);
        return home;
    }

    public static void write(Home home, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(home);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identityMap.put(home));
        // For two tabs, null popups and a focused slug, the parcel holds the identity, 2, both tab
        // records, -1, and then the slug string.
        if (home.tabs == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(home.tabs.size());
            for (Tab tab : home.tabs) {
                Tab$$Parcelable.write(tab, parcel, flags, identityMap);
            }
        }
        if (home.popups == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(home.popups.size());
            for (Tab tab : home.popups) {
                Tab$$Parcelable.write(tab, parcel, flags, identityMap);
            }
        }
        parcel.writeString(home.focusedTab);
    }

    public int describeContents() {
        return 0;
    }

    public Home getParcel() {
        return this.home;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // A new collection on each call limits identity sharing to this one Home graph, matching
        // the new map that createFromParcel uses.
        write(this.home, parcel, flags, new IdentityCollection());
    }
}
