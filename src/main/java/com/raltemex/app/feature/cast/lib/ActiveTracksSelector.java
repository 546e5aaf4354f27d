package com.raltemex.app.feature.cast.lib;

import com.google.android.gms.cast.MediaTrack;
import com.raltemex.lib.pojo.catalogue.VideoNetwork;

import java.util.Arrays;
import java.util.List;

/**
 * A utility class for extracting track information from an asset, media item info, and active track IDs.
 */
public class ActiveTracksSelector {
    public final TrackListBuilder trackSource;

    public ActiveTracksSelector(TrackListBuilder trackSource) {
        this.trackSource = trackSource;
    }

    /**
     * Parses MediaInfo and asset information for the track list and returns track details.
     *
     * @param videoNetworks information about the asset the current media item belongs to (contains tracks).
     * @param mediaTracks casting tracks from the remote client registered in cast framework.
     * @param activeTrackIds a list of currently active tracks Ids.
     * @return details about the available tracks and the active ones.
     */
    public CastTracks selectTracks(
            List<VideoNetwork> videoNetworks,
            List<MediaTrack> mediaTracks,
            long[] activeTrackIds
    ) {
        // Track list built from the asset's videos and the receiver's media tracks; both lookups
        // below search only this list.
        List<AudioTrack> availableTracks = trackSource.buildTracks(videoNetworks, mediaTracks);

        // The outer loop runs over remote IDs, so the earliest matching remote ID decides, not the
        // list order of tracks. An empty ID array or one with no audio match gives null.
        AudioTrack activeAudioTrack = findActiveAudioTrack(availableTracks, activeTrackIds);
        if (activeAudioTrack == null) {
            throw new IllegalStateException("active audio track is null: " + Arrays.toString(activeTrackIds));
        }

        // Subtitles are looked up only among the chosen audio track's subtitle tracks, so a
        // subtitle ID that belongs to another audio track does not match.
        SubtitlesTrack activeSubtitlesTrack = findActiveSubtitleTrack(activeAudioTrack.getSubtitlesTracks(), activeTrackIds);
        if (activeSubtitlesTrack == null) {
            throw new IllegalStateException("active subtitles track is null: " + Arrays.toString(activeTrackIds));
        }

        return new CastTracks(availableTracks, activeAudioTrack, activeSubtitlesTrack);
    }

    /**
     * Finds the active audio track among the available ones.
     *
     * @param availableTracks    set of tracks to find active from.
     * @param remoteActiveTracks currently active tracks on the remote receiver side, includes audio and subtitle track IDs.
     * @return the active audio track, or null if none matches.
     */
    public final AudioTrack findActiveAudioTrack(List<AudioTrack> availableTracks, long[] remoteActiveTracks) {
        for (long trackId : remoteActiveTracks) {
            for (AudioTrack audioTrack : availableTracks) {
                if (audioTrack.getTrackId() == trackId) {
                    return audioTrack;
                }
            }
        }
        return null;
    }

    /**
     * Finds the active subtitle track among the available ones.
     *
     * @param availableTracks    set of tracks to find active from.
     * @param remoteActiveTracks currently active tracks on the remote receiver side, includes audio and subtitle track IDs.
     * @return the active subtitle track, or null if none matches.
     */
    public final SubtitlesTrack findActiveSubtitleTrack(List<SubtitlesTrack> availableTracks, long[] remoteActiveTracks) {

        // Same order rule as for audio. Audio IDs in the array simply match nothing here.
        for (long trackId : remoteActiveTracks) {
            for (SubtitlesTrack subtitlesTrack : availableTracks) {
                if (subtitlesTrack.getTrackId() == trackId) {
                    return subtitlesTrack;
                }
            }
        }

        // None of the remoteActiveTracks IDs belong to a subtitle track, so fall back on the track with ID -1.
        for (SubtitlesTrack subtitlesTrack : availableTracks) {
            if (subtitlesTrack.getTrackId() == -1L) {
                return subtitlesTrack;
            }
        }
        // Reached when the list has neither a matching ID nor a -1 track, for example when it is
        // empty; selectTracks then throws.
        return null;
    }

}
