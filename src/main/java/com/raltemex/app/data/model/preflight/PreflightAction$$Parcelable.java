/*
 * Flattens a PreflightAction into a Parcel as five nullable strings, prefixed by an identity id,
 * and rebuilds it. writeToParcel and CREATOR each start a fresh IdentityCollection;
 * PreflightResponse$$Parcelable instead calls write and read directly with its own map, so one
 * action is written once per parcel and shared on read.
 */
package com.raltemex.app.data.model.preflight;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PreflightAction$$Parcelable
    implements Parcelable, ParcelWrapper<com.raltemex.app.data.model.preflight.PreflightAction>
{

    private com.raltemex.app.data.model.preflight.PreflightAction preflightAction;

    public PreflightAction$$Parcelable(
        com.raltemex.app.data.model.preflight.PreflightAction preflightAction)
    {
        this.preflightAction = preflightAction;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        PreflightAction$$Parcelable.write(preflightAction, parcel, flags, new IdentityCollection());
    }

    public static void write(com.raltemex.app.data.model.preflight.PreflightAction preflightAction, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 means this action has not been written into this parcel yet; any other id is written
        // alone as a back-reference.
        int id = identityMap .getKey(preflightAction);
        if (id != -1) {
            parcel .writeInt(id);
            return;
        } else {
            // put assigns the new id that read finds first and uses to register the rebuilt
            // instance.
            parcel .writeInt(identityMap .put(preflightAction));
        }
        // Order must match read: redirect, btnLink, btnText, type, message. Because all five are
        // strings, swapping two lines on one side moves values between fields without any error.
        parcel .writeString(preflightAction .redirect);
        parcel .writeString(preflightAction .btnLink);
        parcel .writeString(preflightAction .btnText);
        parcel .writeString(preflightAction .type);
        parcel .writeString(preflightAction .message);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.raltemex.app.data.model.preflight.PreflightAction getParcel() {
        return preflightAction;
    }

    public static final PreflightActionCreator CREATOR
        = new PreflightActionCreator();

    public static com.raltemex.app.data.model.preflight.PreflightAction read(android.os.Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel .readInt();com.raltemex.app.data.model.preflight.PreflightAction preflightAction;
        // A known id returns the instance already rebuilt, and a reserved but unfilled one signals
        // a self-reference loop.
        if (identityMap .containsKey(identity)) {
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((com.raltemex.app.data.model.preflight.PreflightAction) identityMap .get(identity));
            }
        }
        int reservation = identityMap .reserve();
        preflightAction = new com.raltemex.app.data.model.preflight.PreflightAction();
        // Placed in the map before its fields are read, so later references to this id resolve to
        // this object.
        identityMap .put(reservation, preflightAction);
        preflightAction .redirect = parcel .readString();
        preflightAction .btnLink = parcel .readString();
        preflightAction .btnText = parcel .readString();
        preflightAction .type = parcel .readString();
        preflightAction .message = parcel .readString();
        return preflightAction;
    }

    public static final class PreflightActionCreator
        implements Parcelable.Creator<PreflightAction$$Parcelable>
    {


        @Override
        public PreflightAction$$Parcelable createFromParcel(Parcel parcel) {
            // New map per top-level parcel; nested reads through PreflightResponse$$Parcelable
            // reuse the caller's map instead.
            return new PreflightAction$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public PreflightAction$$Parcelable[] newArray(int size) {
            return new PreflightAction$$Parcelable[size] ;
        }

    }

}
