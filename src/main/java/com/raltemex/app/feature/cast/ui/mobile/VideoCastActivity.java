/*
 * Expanded cast controller screen that sends track choices back to the receiver. The CastPresenter
 * pushes CastTracks to SessionListener, which pairs them with the current session's remote media
 * client in a MediaStateController. The first control button opens the track chooser only once
 * that state exists. The chooser's confirmed pair comes back through onTracksSelected into the
 * same controller. The presenter view is attached in onCreate and detached in onDestroy.
 */
package com.raltemex.app.feature.cast.ui.mobile;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity;
import com.google.android.gms.cast.framework.SessionManager;
import com.raltemex.app.R;
import com.raltemex.app.feature.cast.lib.AudioTrack;
import com.raltemex.app.feature.cast.lib.CastHelper;
import com.raltemex.app.feature.cast.lib.CastPresenter;
import com.raltemex.app.feature.cast.lib.CastTracks;
import com.raltemex.app.feature.cast.lib.CastView;
import com.raltemex.app.feature.cast.lib.MediaStateController;
import com.raltemex.app.feature.cast.lib.SubtitlesTrack;
import com.raltemex.lib.utils.DeviceConfiguration;
import com.raltemex.lib.utils.OnSingleClickListener;

import dagger.android.AndroidInjection;
import kotlin.Unit;

/**
 * Expanded controller activity for a cast session. The first button slot opens the audio and
 * subtitles track chooser. On phones the screen is locked to portrait.
 */
public class VideoCastActivity extends ExpandedControllerActivity implements
        TrackChooserDialogFragment.Listener {

    public CastHelper castHelper;
    public DeviceConfiguration deviceConfiguration;
    public SessionManager castContext;
    public CastPresenter castController;

    public MediaStateController tracksState;

    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes first because deviceConfiguration is read on the next line and
        // castController just after super.onCreate.
        AndroidInjection.inject(this);
        if (deviceConfiguration.isPhone()) {
            // lock phones to portrait
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT);
        }
        super.onCreate(savedInstanceState);


        castController.attachView(new SessionListener());
        castController.subscribeToState();

        // Slot 0 of the controller's button row opens the track chooser.
        getButtonImageViewAt(0).setOnClickListener(new OnSingleClickListener(this::showTrackChooser));

        clearPlaceholderImage();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        castHelper.setupCastMenu(this, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        castController.detachView();
        super.onDestroy();
    }

    public final class SessionListener implements CastView {

        @Override
        public void showState(@NonNull CastTracks castTracks) {
            // Each new CastTracks replaces the previous controller. getCurrentCastSession is
            // called at that moment, so the controller is bound to whichever session is current
            // when the state arrives.
            tracksState = new MediaStateController(castTracks, castContext.getCurrentCastSession().getRemoteMediaClient());
        }
    }

    public final void clearPlaceholderImage() {
        ImageView placeholderImage = (ImageView) findViewById(R.id.background_place_holder_image_view);
        // Returns without change when the layout has no placeholder image view.
        if (placeholderImage == null) {
            return;
        }
        placeholderImage.setImageBitmap(null);
    }

    @Override
    public void onTracksSelected(AudioTrack audioTrack, SubtitlesTrack subtitlesTrack) {
        // Choices are ignored until SessionListener has produced a controller.
        if (tracksState != null) {
            tracksState.onTrackSelected(audioTrack, subtitlesTrack);
        }
    }

    /**
     * Called to show a track chooser dialog if {@link #tracksState} data already
     * received.
     */
    private Unit showTrackChooser(View view) {
        // Does nothing until state has arrived. An existing chooser under the same tag is removed
        // in the same transaction, and the transaction goes on the back stack so Back undoes the
        // show. The dialog receives the tracks held by the current controller.
        if (tracksState != null) {
            FragmentTransaction ft = getSupportFragmentManager()
                    .beginTransaction();
            // Ensure previous instance is removed before creating a new one.
            Fragment prev = getSupportFragmentManager()
                    .findFragmentByTag(TrackChooserDialogFragment.EXTRA_TAG);
            if (prev != null) {
                ft.remove(prev);
            }
            ft.addToBackStack(null);

            TrackChooserDialogFragment.newInstance(tracksState.getState())
                    .show(ft, TrackChooserDialogFragment.EXTRA_TAG);
        }
        return Unit.INSTANCE;
    }
}
