/*
 * Hosts the track chooser in a retained DialogFragment. newInstance stores the tracks as a nested
 * bundle in the arguments. onCreate injects the dialog factory, creates the builder and restores
 * the tracks from those arguments, and onCreateDialog builds the dialog before filling it. The
 * hosting context must implement Listener, and the confirmed audio and subtitles pair is forwarded
 * to it.
 */
package com.raltemex.app.feature.cast.ui.mobile;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.raltemex.app.feature.cast.lib.AudioTrack;
import com.raltemex.app.feature.cast.lib.CastStateBundler;
import com.raltemex.app.feature.cast.lib.CastTracks;
import com.raltemex.app.feature.cast.lib.SubtitlesTrack;
import com.raltemex.lib.dialog.DialogBuilder;

import dagger.android.support.AndroidSupportInjection;

/**
 * Displays an audio and subtitles track chooser dialog.
 */
public class TrackChooserDialogFragment extends DialogFragment {

    public DialogBuilder.BuilderFactory dialogBuilder;

    /**
     * Listener interface to handle changes in the selected track.
     */
    public interface Listener {

        /**
         * Called when audio and subtitles tracks are selected
         */
        void onTracksSelected(AudioTrack audioTrack, SubtitlesTrack subtitlesTrack);
    }

    public static final String EXTRA_TAG = "VideoCastActivity#dialog";
    public Listener listener;
    public TrackChooserDialogBuilder builder;
    private static final String EXTRA_TRACKS_BUNDLE = "extra.tracks.bundle";
    public CastTracks tracks;

    /**
     * Creates a new instance of the dialog fragment with arguments.
     *
     * @param tracks CastTracks
     * @return The newly created dialog fragment.
     */
    public static TrackChooserDialogFragment newInstance(CastTracks tracks) {
        TrackChooserDialogFragment
                trackChooserDialogFragment = new TrackChooserDialogFragment();
        Bundle args = new Bundle();
        args.putBundle(EXTRA_TRACKS_BUNDLE, CastStateBundler.getInstance().toBundle(tracks));
        trackChooserDialogFragment.setArguments(args);
        return trackChooserDialogFragment;
    }

    @Override
    public void onAttach(Context attachContext) {
        super.onAttach(attachContext);
        try {
            // A context that does not implement Listener fails here, with a message naming it,
            // rather than later at confirm time.
            this.listener = (Listener) attachContext;
        } catch (ClassCastException e) {
            throw new ClassCastException(attachContext + " must implement Listener");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidSupportInjection.inject(this);
        // Because the instance is retained, the fragment, its builder and its tracks survive a
        // rotation; only the attached activity, and with it the listener, changes.
        builder = new TrackChooserDialogBuilder();
        //used to retain dialog when changing landscape/portrait
        setRetainInstance(true);
        loadTracks();
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The lambda reads the listener field when the user confirms, so it reaches whichever
        // activity is attached at that moment. The tracks are set after createDialog because the
        // builder's adapters exist only once the dialog view has been created.
        Dialog dialog = builder.createDialog(getActivity(), (audioTrack, subtitlesTrack) ->
                listener.onTracksSelected(audioTrack, subtitlesTrack), dialogBuilder);
        builder.setTracks(tracks);
        return dialog;
    }

    @Override
    public void onDestroyView() {
        //used to retain dialog when changing landscape/portrait
        if (getDialog() != null && getRetainInstance()) {
            // Clearing the dismiss message keeps the retained dialog from being dismissed when its
            // view is torn down during the configuration change.
            getDialog().setDismissMessage(null);
        }
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    public final void loadTracks() {
        Bundle bundle = getArguments().getBundle(EXTRA_TRACKS_BUNDLE);
        if (bundle != null) {
            tracks = CastStateBundler.getInstance().fromBundle(bundle);
        }
    }
}
