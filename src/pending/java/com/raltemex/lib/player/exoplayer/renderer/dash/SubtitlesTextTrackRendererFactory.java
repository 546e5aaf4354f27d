/*
 * Builds one text renderer over side-loaded SubRip subtitle files, with one track per URI in the
 * list. Each URI becomes a single-sample source read through one shared file data source. The
 * renderer delivers its output to the player on the player's main looper. The manifest fetcher,
 * bandwidth meter and clock offset are not used here.
 */
package com.raltemex.lib.player.exoplayer.renderer.dash;

import com.google.android.exoplayer.MediaFormat;
import com.google.android.exoplayer.SingleSampleSource;
import com.google.android.exoplayer.dash.mpd.MediaPresentationDescription;
import com.google.android.exoplayer.demo.player.DemoPlayer;
import com.google.android.exoplayer.text.TextTrackRenderer;
import com.google.android.exoplayer.upstream.BandwidthMeter;
import com.google.android.exoplayer.upstream.DataSource;
import com.google.android.exoplayer.upstream.FileDataSource;
import com.google.android.exoplayer.util.ManifestFetcher;
import com.raltemex.lib.utils.network.Uri;

import java.util.List;

public class SubtitlesTextTrackRendererFactory extends TextTrackRendererFactory {
    private final List<Uri> subtitles;


    public SubtitlesTextTrackRendererFactory(List<Uri> subtitles) {
        this.subtitles = subtitles;
    }

    @Override
    public TextTrackRenderer create(DemoPlayer player,
                                    ManifestFetcher<MediaPresentationDescription> manifestFetcher,
                                    BandwidthMeter bandwidthMeter,
                                    long elapsedRealtimeOffset) {
        DataSource dataSource = new FileDataSource(null);
        // The track array follows list order, so the track at index i comes from the list entry at
        // index i.
        int tracksCount = subtitles.size();
        SingleSampleSource[] subtitleTracks = new SingleSampleSource[tracksCount];
        for (int i = 0; i < tracksCount; i++) {
            subtitleTracks[i] = createSubtitlesTrack(subtitles.get(i), dataSource, i);
        }

        return new TextTrackRenderer(subtitleTracks, player, player.getMainHandler().getLooper());
    }

    /**
     * The list index becomes the track id; for example, the third URI gets id "2". Every track is
     * labeled SubRip, with unknown language, bitrate and duration.
     */
    private SingleSampleSource createSubtitlesTrack(Uri subtitleUri, DataSource dataSource, int i) {
        final String MIME_SUBRIP_SRT = "application/x-subrip";
        final String TRACK_LANGUAGE_UNKNOWN = "unknown";
        final int TRACK_BITRATE_UNKNOWN = -1;
        final int CHUNK_DURATION_UNKNOWN = -2;

        // TODO: set proper MediaFormat for correct subtitles language detection
        MediaFormat mediaFormat = MediaFormat.createTextFormat(String.valueOf(i), MIME_SUBRIP_SRT,
                TRACK_BITRATE_UNKNOWN, CHUNK_DURATION_UNKNOWN, TRACK_LANGUAGE_UNKNOWN);

        // The project's Uri is converted to an android.net.Uri for the sample source.
        return new SingleSampleSource(subtitleUri.toAndroidUri(), dataSource, mediaFormat);
    }
}
