/*
 * Builds a two-tab dialog for audio and subtitles, where each tab is a list backed by its own
 * TrackChooserAdapter. createDialog must run before setTracks or the update methods, because the
 * adapters are only created inside createTabsView, which createDialog calls. Picking an audio
 * track replaces the subtitles list with that track's subtitles. The positive button reads the
 * current selection of both adapters and passes it to the listener given to createDialog.
 */
package com.raltemex.app.feature.cast.ui.mobile;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;
import android.widget.TabHost;

import androidx.annotation.NonNull;

import com.raltemex.app.R;
import com.raltemex.app.feature.cast.lib.AudioTrack;
import com.raltemex.app.feature.cast.lib.CastTracks;
import com.raltemex.app.feature.cast.lib.SubtitlesTrack;
import com.raltemex.lib.dialog.DialogBuilder;

import java.util.List;

public class TrackChooserDialogBuilder {

    public interface OnTrackSelectedListener {

        void onTrackSelected(AudioTrack selectedAudioTrack, SubtitlesTrack selectedSubtitlesTrack);
    }

    public TrackChooserAdapter<AudioTrack> audioAdapter;
    public TrackChooserAdapter<SubtitlesTrack> subtitlesAdapter;
    public OnTrackSelectedListener listener;

    /**
     * Fill adapter with {@link SubtitlesTrack} data.
     *
     * @param subtitleTracks {@link SubtitlesTrack}
     * @param selectedTrack {@link SubtitlesTrack}
     */
    public final void updateSubtitleTracks(@NonNull List<SubtitlesTrack> subtitleTracks, @NonNull SubtitlesTrack selectedTrack) {
        subtitlesAdapter.setItems(subtitleTracks, selectedTrack.getTrackId());
    }

    /**
     * Fill adapter with {@link AudioTrack} data.
     *
     * @param audioTracks list of {@link AudioTrack}
     * @param selectedTrack {@link AudioTrack}
     */
    public final void updateAudioTracks(@NonNull List<AudioTrack> audioTracks, @NonNull AudioTrack selectedTrack) {
        audioAdapter.setItems(audioTracks, selectedTrack.getTrackId());
    }

    /**
     * The subtitles offered come from the active audio track, not from the whole track set, and
     * the active subtitles track is preselected. For example, an active audio track carrying three
     * subtitles tracks fills the second tab with exactly those three.
     */
    public void setTracks(CastTracks tracks) {
        AudioTrack selectedTrack = tracks.getActiveAudioTrack();
        updateAudioTracks(tracks.getAudioTracks(), selectedTrack);
        updateSubtitleTracks(selectedTrack.getSubtitlesTracks(), tracks.getActiveSubtitlesTrack());
    }

    /**
     * Builds the {@link android.app.Dialog}.
     *
     * @param activity  {@link Activity}
     * @param listener {@link TrackChooserDialogBuilder} listener
     * @return a new {@link Dialog} ready to show.
     */
    public Dialog createDialog(@NonNull Activity activity, @NonNull OnTrackSelectedListener listener, @NonNull DialogBuilder.BuilderFactory dialogBuilder) {
        // Kept in a field because ConfirmClickListener reads it when the positive button is
        // pressed.
        this.listener = listener;
        return dialogBuilder.create(activity, "TrackChooserDialog")
                .setView(createTabsView(activity))
                .setPositiveTextRes(R.string.btn_ok)
                .setPositiveListener(new ConfirmClickListener())
                .setNegativeTextRes(R.string.btn_cancel)
                .setNegativeListener(new CancelClickListener())
                .setCancelListener(new DismissListener())
                .build();
    }

    /**
     * Create the two tabs required for audio and subtitle tracks.
     *
     * @param activity {@link Activity}
     * @return a new {@link View} ready to be the content of the dialog.
     */
    public final View createTabsView(@NonNull Activity activity) {
        // Runs once per dialog and replaces both adapters each time, so earlier references to them
        // no longer reach the lists being shown.
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_track_chooser, null);
        ListView audioLw = (ListView) view.findViewById(R.id.audioTracksList);
        ListView subtitlesLw = (ListView) view.findViewById(R.id.subtitlesTracksList);

        audioAdapter = new TrackChooserAdapter<>(activity);
        subtitlesAdapter = new TrackChooserAdapter<>(activity);
        // Only the audio list gets a listener. Selecting a subtitles track just moves that
        // adapter's selection, which is read later on confirm.
        audioAdapter.setOnItemSelectedListener(new AudioTracksListener());
        audioLw.setAdapter(audioAdapter);
        subtitlesLw.setAdapter(subtitlesAdapter);

        TabHost tabHost = (TabHost) view.findViewById(R.id.tabhost);
        // setup must be called before addTab when the TabHost comes from an inflated layout rather
        // than from a TabActivity.
        tabHost.setup();

        TabHost.TabSpec spec1 = tabHost.newTabSpec("audioTab");
        TabHost.TabSpec spec2 = tabHost.newTabSpec("subtitlesTab");

        spec1.setIndicator(activity.getString(R.string.audio));
        spec2.setIndicator(activity.getString(R.string.subtitles));
        // Each tab shows one of the two list views already present in the inflated layout, found
        // by id.
        spec1.setContent(R.id.audioTracksList);
        spec2.setContent(R.id.subtitlesTracksList);

        tabHost.addTab(spec1);
        tabHost.addTab(spec2);
        return view;
    }

    public final class DismissListener implements DialogInterface.OnCancelListener {

        @Override
        public void onCancel(DialogInterface dialogInterface) {
            dialogInterface.cancel();
        }
    }

    public final class ConfirmClickListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            // Either value is null when the adapter's selected id matches none of its items.
            AudioTrack selectedAudioTrack = audioAdapter.getSelectedItem();
            SubtitlesTrack selectedSubtitleTrack = subtitlesAdapter.getSelectedItem();
            listener.onTrackSelected(selectedAudioTrack, selectedSubtitleTrack);
            dialogInterface.cancel();
        }
    }

    public final class CancelClickListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            dialogInterface.cancel();
        }
    }

    public final class AudioTracksListener implements TrackChooserAdapter.OnItemSelectedListener<AudioTrack> {

        @Override
        public void onItemSelected(AudioTrack selectedItem) {
            // Switching audio tracks resets the subtitles selection to the first subtitles track
            // of the new audio track. That list therefore needs at least one entry for get(0) to
            // succeed.
            List<SubtitlesTrack> subtitlesTracks = selectedItem.getSubtitlesTracks();
            long id = subtitlesTracks.get(0).getTrackId();
            subtitlesAdapter.setItems(subtitlesTracks, id);
        }
    }
}
