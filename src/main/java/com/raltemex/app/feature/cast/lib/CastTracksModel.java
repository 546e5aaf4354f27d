/*
 * Keeps the track state of the current Cast item in step with the receiver. It follows the
 * session's RemoteMediaClient through session callbacks and pushes that client's current queue
 * item into a subject on status, metadata and queue updates. Each item is mapped to its MediaInfo,
 * the asset named in its custom data is loaded (the last asset is reused when the id matches), and
 * ActiveTracksSelector turns the result into CastTracks. attach() must run before subscribe(),
 * since the subject exists only between attach() and detach().
 */
package com.raltemex.app.feature.cast.lib;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaTrack;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.raltemex.app.data.AssetRepository;
import com.raltemex.lib.pojo.catalogue.AssetNetwork;
import com.raltemex.lib.repository.network.client.query.AssetQuery;
import com.raltemex.lib.rx.scheduler.AppSchedulers;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import java.util.Arrays;
import java.util.List;

import org.json.JSONException;

public class CastTracksModel implements CastController {
    public final AssetRepository assetRepository;
    public final AppSchedulers schedulers;
    public final ActiveTracksSelector tracksSelector;
    public final SessionManager castContext;
    /**
     * Binds or drops the remote media client as Cast sessions start, resume, fail or end.
     */
    public final SessionManagerListener<CastSession> sessionListener = new SessionListener();
    public final RemoteMediaClient.Listener mediaListener = new RemoteMediaListener();

    /**
     * The client of the connected session, or null when none is connected; mediaListener stays
     * registered on it while it is set.
     */
    public RemoteMediaClient remoteMediaClient;
    /**
     * Created in attach() and cleared in detach(); whether it is set is what isAttached() reports.
     */
    public PublishSubject<MediaQueueItem> tracksSubject;
    public Disposable subscription;

    /**
     * The last loaded asset, kept so that repeated updates for the same item skip a repository
     * call.
     */
    public AssetNetwork activeAsset;

    public CastTracksModel(
            AssetRepository assetRepository,
            AppSchedulers schedulers,
            ActiveTracksSelector tracksSelector,
            SessionManager castContext
    ) {
        this.assetRepository = assetRepository;
        this.schedulers = schedulers;
        this.tracksSelector = tracksSelector;
        this.castContext = castContext;
    }

    @Override
    public void attach() {
        // Registering this listener first means a session that starts after attach() still gets
        // its client bound.
        castContext.addSessionManagerListener(sessionListener, CastSession.class);
        tracksSubject = PublishSubject.create();

        if (remoteMediaClient == null) {
            remoteMediaClient = findRemoteMediaClient();
        }
        // Looks up the client again from the current session and registers mediaListener on it, so
        // a client from an ended session is not kept.
        attachRemoteMediaClient();
    }


    @Override
    public void detach() {
        if (remoteMediaClient != null) {
            remoteMediaClient.removeListener(mediaListener);
        }
        castContext.removeSessionManagerListener(sessionListener, CastSession.class);

        // Disposing stops any asset load that is still running; the subject is then dropped, so
        // attach() must run again before the next subscribe().
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
        tracksSubject = null;
    }

    @Override
    public boolean isAttached() {
        return tracksSubject != null;
    }

    @Override
    public void subscribe(@NonNull Consumer<CastTracks> onSuccess, Consumer<Throwable> onError) {
        // Only one subscriber is served at a time; a second subscribe() replaces the first.
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }

        // switchMapMaybe drops a pending load when a newer queue item arrives, so only the tracks
        // of the latest item reach onSuccess.
        subscription = tracksSubject.hide()
                .map(createMediaInfoMapper())
                .switchMapMaybe(createTracksLoader())
                .subscribe(onSuccess, onError);

        //emits current item in queue to start loading it
        if (remoteMediaClient != null) {
            // The subject does not replay, so the current item is pushed here to give a new
            // subscriber a first result without waiting for a receiver update.
            MediaQueueItem current = remoteMediaClient.getCurrentItem();
            if (current != null) {
                tracksSubject.onNext(current);
            }
        }
    }

    /**
     * Removes the listener from the old client before the new one is looked up, so the listener is
     * not left on the previous client.
     */
    public final void attachRemoteMediaClient() {
        detachRemoteMediaClient();
        remoteMediaClient = findRemoteMediaClient();
        if (remoteMediaClient != null) {
            remoteMediaClient.addListener(mediaListener);
        }
    }

    public final void detachRemoteMediaClient() {
        if (remoteMediaClient != null) {
            remoteMediaClient.removeListener(mediaListener);
        }
        remoteMediaClient = null;
    }

    public final RemoteMediaClient findRemoteMediaClient() {
        final CastSession session = castContext.getCurrentCastSession();
        if (session != null && session.isConnected()) {
            return session.getRemoteMediaClient();
        }
        return null;
    }


    public final Function<MediaQueueItem, MediaInfo> createMediaInfoMapper() {
        return new Function<MediaQueueItem, MediaInfo>() {
            @Override
            public MediaInfo apply(final MediaQueueItem item) {
                return item.getMedia();
            }
        };
    }

    public final Function<MediaInfo, Maybe<CastTracks>> createTracksLoader() {
        return new Function<MediaInfo, Maybe<CastTracks>>() {
            @Override
            public Maybe<CastTracks> apply(MediaInfo mediaInfo) {
                return loadTracks(mediaInfo);
            }
        };
    }

    @NonNull
    private Maybe<CastTracks> loadTracks(@NonNull MediaInfo mediaInfo) {
        final String assetId = readAssetId(mediaInfo);

        final List<MediaTrack> mediaTracks = mediaInfo.getMediaTracks();
        final long[] activeTrackIds = readActiveTrackIds();

        // Without tracks or active ids nothing can be selected, so the item produces no result
        // rather than an error.
        if (mediaTracks == null || activeTrackIds == null) {
            return Maybe.empty();
        }

        // The asset's videos, the item's media tracks and the receiver's active ids are combined
        // in ActiveTracksSelector.
        final Single<CastTracks> tracksSource = fetchAsset(assetId)
                .zipWith(Single.just(mediaInfo), (assetNetwork, info) -> selectTracks(mediaTracks, activeTrackIds, assetNetwork, info));

        // Load failures and the selector's IllegalStateException become an empty result, so one
        // bad item neither ends the subscription nor reaches onError.
        return tracksSource.toMaybe().onErrorComplete();
    }

    @NonNull
    public final Single<AssetNetwork> fetchAsset(String assetId) {
        //reuse the previously loaded asset if it has the same id
        if (activeAsset != null && activeAsset.getId().equals(assetId)) {
            // The cached asset is returned at once on the calling thread; only a repository load
            // is moved onto the ui3 scheduler.
            return Single.just(activeAsset);
        }

        final AssetQuery query = AssetQuery.builder().build();
        // A successful load replaces the cached asset before the result moves downstream.
        return assetRepository.loadAssets(assetId, query)
                .doOnSuccess(CastTracksModel.this::setAsset)
                .observeOn(schedulers.ui3());
    }

    private CastTracks selectTracks(List<MediaTrack> mediaTracks,
                                    long[] activeTrackIds,
                                    AssetNetwork assetNetwork,
                                    MediaInfo info) {
        return tracksSelector.selectTracks(assetNetwork.getVideos(), mediaTracks, activeTrackIds);
    }

    public final String readAssetId(MediaInfo mediaInfo) {
        try {
            // Reads the asset_id key, the same key CastPayloadBuilder writes into the payload; if
            // the key is missing, the error is logged and null is returned.
            return mediaInfo.getCustomData().getString("asset_id");
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public final long[] readActiveTrackIds() {
        // The ids come from the client's current queue item rather than from the MediaInfo being
        // processed, so they reflect the receiver's state when the load runs.
        final long[] activeTrackIds = remoteMediaClient.getCurrentItem().getActiveTrackIds();
        Log.v("TracksModel", "read API activeTrackIds: " + Arrays.toString(activeTrackIds));
        return activeTrackIds;
    }

    private void setAsset(AssetNetwork activeAsset) {
        this.activeAsset = activeAsset;
    }

    /**
     * Suspension and the starting and resuming phases keep the current client. Only a completed
     * start or resume binds a client again, and a failure or an ending session drops it.
     */
    public class SessionListener implements SessionManagerListener<CastSession> {
        @Override
        public void onSessionStarted(final CastSession session, final String sessionId) {
            attachRemoteMediaClient();
        }

        @Override
        public void onSessionResumed(final CastSession session, final boolean wasSuspended) {
            attachRemoteMediaClient();
        }

        @Override
        public void onSessionStartFailed(final CastSession session, final int error) {
            detachRemoteMediaClient();
        }

        @Override
        public void onSessionResumeFailed(final CastSession session, final int error) {
            detachRemoteMediaClient();
        }

        @Override
        public void onSessionEnded(final CastSession session, final int i) {
            detachRemoteMediaClient();
        }

        @Override
        public void onSessionEnding(final CastSession session) {
            detachRemoteMediaClient();
        }

        @Override
        public void onSessionSuspended(CastSession session, int i) {
        }

        @Override
        public void onSessionStarting(CastSession session) {
        }

        @Override
        public void onSessionResuming(CastSession session, String s) {
        }
    }

    public class RemoteMediaListener implements RemoteMediaClient.Listener {

        /**
         * Each call pushes the current item again even if it has not changed, which restarts its
         * load; the cached asset keeps those repeated loads from reaching the repository.
         */
        public final void publishCurrentItem() {
            final MediaQueueItem nextItem = remoteMediaClient.getCurrentItem();
            if (nextItem != null) {
                tracksSubject.onNext(nextItem);
            }
        }

        @Override
        public void onStatusUpdated() {
            publishCurrentItem();
        }

        @Override
        public void onMetadataUpdated() {
            publishCurrentItem();
        }

        @Override
        public void onQueueStatusUpdated() {
            publishCurrentItem();
        }

        @Override
        public void onPreloadStatusUpdated() {
        }

        @Override
        public void onSendingRemoteMediaRequest() {
        }

        @Override
        public void onAdBreakStatusUpdated() {
        }
    }
}
