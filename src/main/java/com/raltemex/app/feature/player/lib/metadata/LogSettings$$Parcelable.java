/*
 * Writes a LogSettings into a Parcel and reads it back. The first int is either a fresh key
 * followed by playerName and the two flags, or a key written earlier on its own. read takes the
 * fields in the same order and reuses the instance already built for a repeated key.
 */
package com.raltemex.app.feature.player.lib.metadata;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class LogSettings$$Parcelable implements Parcelable, ParcelWrapper<LogSettings> {
    private LogSettings logSettings$$0;

    public LogSettings$$Parcelable(LogSettings logSettings$$2) {
        logSettings$$0 = logSettings$$2;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(logSettings$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(LogSettings logSettings$$1, Parcel parcel$$1, int flags, IdentityCollection identity$$0) {
        int identityKey$$0 = identity$$0.getKey(logSettings$$1);
        // The branches are swapped compared with the other wrappers, but the format is the same:
        // -1 from getKey means unseen, so a new key and all fields go out.
        if (identityKey$$0 == -1) {
            parcel$$1.writeInt(identity$$0.put(logSettings$$1));
            parcel$$1.writeString(logSettings$$1.playerName);
            // The state flag goes before the playback flag, against the declaration order. read
            // follows the same order, so changing one side alone would cross the two flags.
            parcel$$1.writeInt(logSettings$$1.isPlaybackStateLoggingEnabled ? 1 : 0);
            parcel$$1.writeInt(logSettings$$1.isPlaybackLoggingEnabled ? 1 : 0);
        } else {
            parcel$$1.writeInt(identityKey$$0);
        }
    }

    public LogSettings getParcel() {
        return logSettings$$0;
    }

    public static LogSettings read(Parcel parcel$$2, IdentityCollection identity$$1) {
        int identityKey$$1 = parcel$$2.readInt();
        if (identity$$1.containsKey(identityKey$$1)) {
            // A key that is still only reserved signals an instance loop and stops reading with
            // ParcelerRuntimeException.
            if (identity$$1.isReserved(identityKey$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (LogSettings) identity$$1.get(identityKey$$1);
        }
        // Stored under a reserved key first, and under the parcel's key once its fields are set.
        int reservation$$0 = identity$$1.reserve();
        LogSettings logSettings = new LogSettings();
        identity$$1.put(reservation$$0, logSettings);
        logSettings.playerName = parcel$$2.readString();
        logSettings.isPlaybackStateLoggingEnabled = parcel$$2.readInt() == 1;
        logSettings.isPlaybackLoggingEnabled = parcel$$2.readInt() == 1;
        identity$$1.put(identityKey$$1, logSettings);
        return logSettings;
    }

    public static final Creator<LogSettings$$Parcelable> CREATOR = new Creator<LogSettings$$Parcelable>() {
        public LogSettings$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new LogSettings$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        public LogSettings$$Parcelable[] newArray(int size) {
            return new LogSettings$$Parcelable[size];
        }
    };
}
