/*
 * Flattens a PreflightResponse into a Parcel and rebuilds it: an identity id, the log level, then
 * the nested action through PreflightAction$$Parcelable. Both objects share one
 * IdentityCollection, so their ids come from a single sequence, and a repeated instance is written
 * only once. writeToParcel and CREATOR start that map; the static write and read carry it down.
 */
package com.raltemex.app.data.model.preflight;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PreflightResponse$$Parcelable
    implements Parcelable, ParcelWrapper<com.raltemex.app.data.model.preflight.PreflightResponse>
{

    private com.raltemex.app.data.model.preflight.PreflightResponse preflightResponse;

    public PreflightResponse$$Parcelable(
        com.raltemex.app.data.model.preflight.PreflightResponse preflightResponse)
    {
        this.preflightResponse = preflightResponse;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        PreflightResponse$$Parcelable.write(preflightResponse, parcel, flags, new IdentityCollection());
    }

    public static void write(com.raltemex.app.data.model.preflight.PreflightResponse preflightResponse, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 means the response is new to this map; any other id means it was already written, so
        // only the id is emitted.
        int id = identityMap .getKey(preflightResponse);
        if (id != -1) {
            parcel .writeInt(id);
            return;
        } else {
            // put assigns the new id that read finds first.
            parcel .writeInt(identityMap .put(preflightResponse));
        }
        // Order must match read: logLevel first, then the action's own id and fields.
        parcel .writeString(preflightResponse .logLevel);
        // The same identityMap is passed on rather than a new one, so ids stay unique across the
        // whole parcel.
        PreflightAction$$Parcelable.write(preflightResponse .action, parcel, flags, identityMap);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.raltemex.app.data.model.preflight.PreflightResponse getParcel() {
        return preflightResponse;
    }

    public static final PreflightResponseCreator CREATOR
        = new PreflightResponseCreator();

    public static com.raltemex.app.data.model.preflight.PreflightResponse read(android.os.Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel .readInt();com.raltemex.app.data.model.preflight.PreflightResponse preflightResponse;
        // A known id returns the instance already rebuilt; a reserved but unfilled one means the
        // object refers to itself while still being built.
        if (identityMap .containsKey(identity)) {
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((com.raltemex.app.data.model.preflight.PreflightResponse) identityMap .get(identity));
            }
        }
        int reservation = identityMap .reserve();
        preflightResponse = new com.raltemex.app.data.model.preflight.PreflightResponse();
        // Registered before reading the action, so a back-reference to this response inside the
        // action resolves to this instance.
        identityMap .put(reservation, preflightResponse);
        preflightResponse .logLevel = parcel .readString();
        // Reads the action with the shared map, mirroring the write side.
        preflightResponse .action = PreflightAction$$Parcelable.read(parcel, identityMap);
        return preflightResponse;
    }

    public static final class PreflightResponseCreator
        implements Parcelable.Creator<PreflightResponse$$Parcelable>
    {


        @Override
        public PreflightResponse$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level unmarshalling call starts with an empty map.
            return new PreflightResponse$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public PreflightResponse$$Parcelable[] newArray(int size) {
            return new PreflightResponse$$Parcelable[size] ;
        }

    }

}
