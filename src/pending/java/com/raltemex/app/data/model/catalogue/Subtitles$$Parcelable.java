/*
 * Converts a Subtitles to and from an Android Parcel and wraps an instance for Parcelable APIs.
 * write and read handle the five fields in one fixed order (legacyLanguage, link, language, id,
 * type). Every record starts with an int identity from an IdentityCollection that is shared across
 * one pass, so an instance already written in that pass is written again only as its identity and
 * is read back as the same object. Video$$Parcelable calls the static read and write directly with
 * its own collection.
 */
package com.raltemex.app.data.model.catalogue;

import android.os.Parcel;
import android.os.Parcelable;

import com.raltemex.lib.repository.network.entity.catalogue.LanguageNetwork$$Parcelable;

import org.parceler.ParcelerRuntimeException;

public class Subtitles$$Parcelable implements Parcelable, org.parceler.ParcelWrapper<Subtitles> {

    /**
     * createFromParcel starts a fresh IdentityCollection, so identities are shared only within one
     * top-level read.
     */
    public static final Parcelable.Creator<Subtitles$$Parcelable> CREATOR = new Parcelable.Creator<Subtitles$$Parcelable>() {
        public Subtitles$$Parcelable createFromParcel(Parcel parcel) {
            return new Subtitles$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
        }

        public Subtitles$$Parcelable[] newArray(int size) {
            return new Subtitles$$Parcelable[size];
        }
    };
    private Subtitles subtitles$$0;

    public Subtitles$$Parcelable(Subtitles subtitles) {
        subtitles$$0 = subtitles;
    }

    /**
     * A known, non-reserved identity returns the earlier instance and reads nothing more; a
     * reserved one means a record points back at an instance still being built, which throws
     * ParcelerRuntimeException.
     */
    public static Subtitles read(Parcel parcel, org.parceler.IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if(identityMap.containsKey(identity)) {
            if(identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (Subtitles)identityMap.get(identity);
            }
        } else {
            // The empty instance is registered under a reserved key before its fields are read,
            // and it is stored under the identity from the parcel only after all five fields are
            // set.
            int reservedIdentity = identityMap.reserve();
            Subtitles subtitles = new Subtitles();
            identityMap.put(reservedIdentity, subtitles);
            // The read order must match write exactly; reading one value out of place shifts every
            // later value in the parcel.
            subtitles.legacyLanguage = parcel.readString();
            subtitles.link = parcel.readString();
            subtitles.language = LanguageNetwork$$Parcelable.read(parcel, identityMap);
            subtitles.id = parcel.readString();
            subtitles.type = parcel.readString();
            identityMap.put(identity, subtitles);
            return subtitles;
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(subtitles$$0, parcel, flags, new org.parceler.IdentityCollection());
    }

    public static void write(Subtitles subtitles, Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
        // getKey gives -1 for an instance not yet in this collection; any other result means the
        // instance was already written, so only its identity goes out.
        int identity = identityMap.getKey(subtitles);
        if(identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(subtitles));
            parcel.writeString(subtitles.legacyLanguage);
            parcel.writeString(subtitles.link);
            // The nested language record shares identityMap, so the same LanguageNetwork object
            // reached twice in one write is serialized once.
            LanguageNetwork$$Parcelable.write(subtitles.language, parcel, flags, identityMap);
            parcel.writeString(subtitles.id);
            parcel.writeString(subtitles.type);
        }
    }

    public Subtitles getParcel() {
        return subtitles$$0;
    }
}
