/*
 * Writes a PlaybackSettings into an Android Parcel and rebuilds it from one, using Parceler's
 * IdentityCollection so that an instance already seen in the same pass is written only as its
 * identity number. writeToParcel and CREATOR.createFromParcel each start a fresh
 * IdentityCollection and hand off to the static write and read. Those two must handle values in
 * exactly the same order: identity, four flags, four strings, then two flags. Booleans travel as
 * ints, 1 for true and 0 for false. getParcel hands back the wrapped instance after unparceling.
 */
package com.raltemex.app.feature.player.lib.metadata;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PlaybackSettings$$Parcelable implements Parcelable, ParcelWrapper<PlaybackSettings> {
    public static final Creator<PlaybackSettings$$Parcelable> CREATOR = new Creator() {
        public PlaybackSettings$$Parcelable createFromParcel(Parcel parcel) {
            // A new IdentityCollection for each parcel means identities are only shared within a
            // single read.
            return new PlaybackSettings$$Parcelable(PlaybackSettings$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public PlaybackSettings$$Parcelable[] newArray(int size) {
            return new PlaybackSettings$$Parcelable[size];
        }
    };
    /**
     * The wrapped instance, written by writeToParcel and returned by getParcel.
     */
    private PlaybackSettings playbackSettings;

    public PlaybackSettings$$Parcelable(PlaybackSettings playbackSettings) {
        this.playbackSettings = playbackSettings;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(this.playbackSettings, parcel, flags, new IdentityCollection());
    }

    public static void write(PlaybackSettings playbackSettings, Parcel parcel, int flags, IdentityCollection identityMap) {
        int value;
        // getKey gives -1 for an instance not yet recorded in this pass; otherwise it gives the
        // earlier identity, and then the final writeInt emits only that number.
        int identity = identityMap.getKey(playbackSettings);
        if(identity == -1) {
            // put records the instance and returns its new identity, which leads the record so
            // read can register the rebuilt object under the same key.
            value = identityMap.put(playbackSettings);
            parcel.writeInt(value);
            value = (playbackSettings.canBePlayedBySP ? 1 : 0);
            parcel.writeInt(value);
            value = (playbackSettings.startFromBeginning ? 1 : 0);
            parcel.writeInt(value);
            value = (playbackSettings.forceResume ? 1 : 0);
            parcel.writeInt(value);
            value = (playbackSettings.isCastedPlayback ? 1 : 0);
            parcel.writeInt(value);
            parcel.writeString(playbackSettings.currentSubtitles);
            parcel.writeString(playbackSettings.sessionId);
            parcel.writeString(playbackSettings.currentSubtitlesId);
            parcel.writeString(playbackSettings.deepLinkPreferredLanguage);
            value = (playbackSettings.isStreamingCheckEnabled ? 1 : 0);
            parcel.writeInt(value);
            // Reusing identity here lets the shared final writeInt emit the download flag for a
            // new instance, while a repeated instance writes nothing but its identity.
            identity = (playbackSettings.isDownloadPlayback ? 1 : 0);
        }
        parcel.writeInt(identity);
    }

    public PlaybackSettings getParcel() {
        return this.playbackSettings;
    }

    public static PlaybackSettings read(Parcel parcel, IdentityCollection identityMap) {
        boolean isDownloadPlayback;
        boolean streamingCheckEnabled;
        String deepLinkPreferredLanguage;
        String currentSubtitlesId;
        String sessionId;
        String currentSubtitles;
        boolean isCastedPlayback;
        boolean forceResume;
        boolean startFromBeginning;
        boolean playedBySP;
        int identity = parcel.readInt();
        // An unseen identity means a full record follows; a known one means only the key was
        // written, and the object already stored for it is returned at the end.
        if(identityMap.containsKey(identity)) {
            // A key that is reserved but not yet filled belongs to an object still being built
            // that refers back to itself, so reading stops with an exception.
            if(identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        }
        else {
            // The empty object is reserved and stored before any field is read, so references back
            // to it during the read resolve to this same instance.
            int reservation = identityMap.reserve();
            PlaybackSettings playbackSettings = new PlaybackSettings();
            identityMap.put(reservation, playbackSettings);

            // Any int other than 1 reads as false.
            if(parcel.readInt() == 1) {
                playedBySP = true;
            }
            else {
                playedBySP = false;
            }
            playbackSettings.canBePlayedBySP = playedBySP;

            if(parcel.readInt() == 1) {
                startFromBeginning = true;
            }
            else {
                startFromBeginning = false;
            }
            playbackSettings.startFromBeginning = startFromBeginning;

            if(parcel.readInt() == 1) {
                forceResume = true;
            }
            else {
                forceResume = false;
            }
            playbackSettings.forceResume = forceResume;

            if(parcel.readInt() == 1) {
                isCastedPlayback = true;
            }
            else {
                isCastedPlayback = false;
            }
            playbackSettings.isCastedPlayback = isCastedPlayback;
            // Strings come back in write order: currentSubtitles, sessionId, currentSubtitlesId,
            // deepLinkPreferredLanguage; swapping two reads would silently exchange their values.
            currentSubtitles = parcel.readString();
            playbackSettings.currentSubtitles = currentSubtitles;
            sessionId = parcel.readString();
            playbackSettings.sessionId = sessionId;
            currentSubtitlesId = parcel.readString();
            playbackSettings.currentSubtitlesId = currentSubtitlesId;
            deepLinkPreferredLanguage = parcel.readString();
            playbackSettings.deepLinkPreferredLanguage = deepLinkPreferredLanguage;

            if(parcel.readInt() == 1) {
                streamingCheckEnabled = true;
            }
            else {
                streamingCheckEnabled = false;
            }
            playbackSettings.isStreamingCheckEnabled = streamingCheckEnabled;

            if(parcel.readInt() == 1) {
                isDownloadPlayback = true;
            }
            else {
                isDownloadPlayback = false;
            }
            playbackSettings.isDownloadPlayback = isDownloadPlayback;
            // Registers the finished object under the identity that write put at the front of the
            // record.
            identityMap.put(identity, playbackSettings);
            return playbackSettings;
        }
        return (PlaybackSettings)identityMap.get(identity);
    }
}
