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

import io.reactivex.rxjava3.core.j;
import io.reactivex.rxjava3.core.t;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import java.util.Arrays;
import java.util.List;

import org.json.JSONException;

/**
 * Loads CastTracks for the receiver's current queue item. Each item published into tracksSubject
 * leads to one track lookup for the subscriber.
 */
public class CastTracksModel implements CastController {
    public final AssetRepository assetRepository;
    public final AppSchedulers schedulers;
    public final ActiveTracksSelector tracksSelector;
    public final SessionManager castContext;
    public final SessionManagerListener<CastSession> sessionListener = new SessionListener();
    public final RemoteMediaClient.Listener mediaListener = new RemoteMediaListener();

    public RemoteMediaClient remoteMediaClient;
    public io.reactivex.rxjava3.subjects.c<MediaQueueItem> tracksSubject;
    public Disposable subscription;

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
        castContext.a(sessionListener, CastSession.class);
        // A fresh subject on every attach. isAttached() tests it for null, and subscribe() needs
        // it set.
        tracksSubject = io.reactivex.rxjava3.subjects.c.j0();

        if (remoteMediaClient == null) {
            remoteMediaClient = findRemoteMediaClient();
        }
        // With no usable session, the client stays null until a session callback attaches it.
        attachRemoteMediaClient();
    }


    @Override
    public void detach() {
        // Media callbacks publish into tracksSubject, so the listener is removed before the
        // subject is cleared below.
        if (remoteMediaClient != null) {
            remoteMediaClient.F(mediaListener);
        }
        castContext.e(sessionListener, CastSession.class);

        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
        // Cleared last, after everything that publishes into it has been removed.
        tracksSubject = null;
    }

    @Override
    public boolean isAttached() {
        return tracksSubject != null;
    }

    @Override
    public void subscribe(@NonNull Consumer<CastTracks> onSuccess, Consumer<Throwable> onError) {
        // Only one subscription is kept. A second call drops the first.
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }

        // Requires attach() first; tracksSubject is null before it and after detach().
        subscription = tracksSubject.i()
                .J(createMediaInfoMapper())
                .y(createTracksLoader())
                .T(onSuccess, onError);

        //emits current item in queue to start loading it
        if (remoteMediaClient != null) {
            MediaQueueItem current = remoteMediaClient.h();
            if (current != null) {
                tracksSubject.d(current);
            }
        }
    }

    public final void attachRemoteMediaClient() {
        // Also runs from session callbacks, so the held client follows the current session.
        remoteMediaClient = findRemoteMediaClient();
        if (remoteMediaClient != null) {
            remoteMediaClient.b(mediaListener);
        }
    }

    public final void detachRemoteMediaClient() {
        if (remoteMediaClient != null) {
            remoteMediaClient.F(mediaListener);
        }
        remoteMediaClient = null;
    }

    public final RemoteMediaClient findRemoteMediaClient() {
        // Null with no session or when the session check fails. Every caller treats null as having
        // no client.
        final CastSession session = castContext.c();
        if (session != null && session.c()) {
            return session.r();
        }
        return null;
    }


    public final Function<MediaQueueItem, MediaInfo> createMediaInfoMapper() {
        return new Function<MediaQueueItem, MediaInfo>() {
            @Override
            public MediaInfo apply(final MediaQueueItem item) {
                return item.g0();
            }
        };
    }

    public final Function<MediaInfo, j<CastTracks>> createTracksLoader() {
        return new Function<MediaInfo, j<CastTracks>>() {
            @Override
            public j<CastTracks> apply(MediaInfo mediaInfo) {
                return loadTracks(mediaInfo);
            }
        };
    }

    @NonNull
    private j<CastTracks> loadTracks(@NonNull MediaInfo mediaInfo) {
        // Null when the JSON lacks an asset_id string.
        final String assetId = readAssetId(mediaInfo);

        final List<MediaTrack> mediaTracks = mediaInfo.m0();
        final long[] activeTrackIds = readActiveTrackIds();

        // Without track lists or active IDs, the asset is never fetched.
        if (mediaTracks == null || activeTrackIds == null) {
            return j.c();
        }

        // The lambda ends in ActiveTracksSelector.selectTracks, which throws when no active audio
        // or subtitle track matches.
        final t<CastTracks> tracksSource = fetchAsset(assetId)
                .U(t.x(mediaInfo), (assetNetwork, info) -> selectTracks(mediaTracks, activeTrackIds, assetNetwork, info));

        return tracksSource.O();
    }

    @NonNull
    public final t<AssetNetwork> fetchAsset(String assetId) {
        //reuse the previously loaded asset if it has the same id
        if (activeAsset != null && activeAsset.getId().equals(assetId)) {
            // The cache holds one asset only. Loading a different id replaces it through setAsset.
            return t.x(activeAsset);
        }

        final AssetQuery query = AssetQuery.builder().build();
        // The result is stored through setAsset, so the next request for the same id skips the
        // repository.
        return assetRepository.loadAssets(assetId, query)
                .o(CastTracksModel.this::setAsset)
                .B(schedulers.ui3());
    }

    private CastTracks selectTracks(List<MediaTrack> mediaTracks,
                                    long[] activeTrackIds,
                                    AssetNetwork assetNetwork,
                                    MediaInfo info) {
        // Only the asset's videos go to the selector.
        return tracksSelector.selectTracks(assetNetwork.getVideos(), mediaTracks, activeTrackIds);
    }

    public final String readAssetId(MediaInfo mediaInfo) {
        try {
            // Same key name that CastPayloadBuilder writes into its payload.
            return mediaInfo.i0().getString("asset_id");
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public final long[] readActiveTrackIds() {
        // IDs come from the client's current queue item at load time, not from the MediaInfo being
        // mapped.
        final long[] activeTrackIds = remoteMediaClient.h().I();
        Log.v("TracksModel", "read API activeTrackIds: " + Arrays.toString(activeTrackIds));
        return activeTrackIds;
    }

    private void setAsset(AssetNetwork activeAsset) {
        this.activeAsset = activeAsset;
    }

    /**
     * Keeps remoteMediaClient in step with the session. Two callbacks look it up again, four drop
     * it and remove mediaListener, and the rest do nothing.
     */
    public class SessionListener implements SessionManagerListener<CastSession> {
        @Override
        public void k(final CastSession session, final String sessionId) {
            attachRemoteMediaClient();
        }

        @Override
        public void m(final CastSession session, final boolean wasSuspended) {
            attachRemoteMediaClient();
        }

        @Override
        public void a(final CastSession session, final int error) {
            detachRemoteMediaClient();
        }

        @Override
        public void n(final CastSession session, final int error) {
            detachRemoteMediaClient();
        }

        @Override
        public void c(final CastSession session, final int i) {
            detachRemoteMediaClient();
        }

        @Override
        public void o(final CastSession session) {
            detachRemoteMediaClient();
        }

        @Override
        public void d(CastSession session, int i) {
        }

        @Override
        public void f(CastSession session) {
        }

        @Override
        public void b(CastSession session, String s) {
        }
    }

    public class RemoteMediaListener implements RemoteMediaClient.Listener {

        /**
         * Uses the outer remoteMediaClient and tracksSubject, so callbacks must stop before either
         * is cleared.
         */
        public final void publishCurrentItem() {
            final MediaQueueItem nextItem = remoteMediaClient.h();
            // A null current item publishes nothing.
            if (nextItem != null) {
                tracksSubject.d(nextItem);
            }
        }

        @Override
        public void g() {
            publishCurrentItem();
        }

        @Override
        public void h() {
            publishCurrentItem();
        }

        @Override
        public void l() {
            publishCurrentItem();
        }

        @Override
        public void e() {
        }

        @Override
        public void i() {
        }

        @Override
        public void j() {
        }
    }
}
