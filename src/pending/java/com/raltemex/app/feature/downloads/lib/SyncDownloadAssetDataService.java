/*
 * Refreshes stored asset metadata for the signed-in user's downloads. On its sync action,
 * syncDownloadAssetData requests the user's download list and builds a chain of functions over it.
 * These expand the list into single downloads and return true only for a download with an asset id
 * whose stored metadata exists but has an empty rating. They then load full asset details in the
 * current language, convert each asset to AssetMetadata, and save it to Realm before the
 * subscriber logs it. The resulting Subscription is kept in a field so onDestroy can unsubscribe
 * it if it is still active. Injection happens in the constructor, so every injected field is set
 * before onCreate runs.
 */
package com.raltemex.app.feature.downloads.lib;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.raltemex.app.ShowmaxApp;
import com.raltemex.app.data.AssetRepository;
import com.raltemex.app.data.AssetRequestBuilder;
import com.raltemex.app.data.DataStore;
import com.raltemex.app.data.local.AssetMetadataRepository;
import com.raltemex.app.data.model.catalogue.Asset;
import com.raltemex.app.data.model.download.AssetMetadata;
import com.raltemex.app.data.model.download.Download;
import com.raltemex.app.data.model.download.DownloadList;
import com.raltemex.lib.info.UserSession;
import com.raltemex.lib.info.UserSessionStore;
import com.raltemex.lib.log.SMLog;
import com.raltemex.lib.utils.language.LanguageManager;

import io.realm.Realm;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.Subscriber;

/**
 * An {@link IntentService} subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 * <p/>
 * intent with ACTION_SYNC_DOWNLOAD_ASSET_DATA action starts
 * this service to perform action.
 */
public class SyncDownloadAssetDataService extends IntentService {
    private static final String TAG = SyncDownloadAssetDataService.class.getSimpleName();

    /**
     * Only an intent carrying exactly this action triggers a sync; buildIntent is the one shown
     * place that sets it.
     */
    private static final String ACTION_SYNC_DOWNLOAD_ASSET_DATA = "com.raltemex.app.SyncDownloadAssetDataService.action.sync.download.asset.data";

    @Inject
    UserSessionStore sessionStore;

    @Inject
    DataStore downloadApi;

    @Inject
    AssetRepository assetRepository;

    @Inject
    AssetMetadataRepository metadataRepository;

    @Inject
    LanguageManager languageManager;

    /**
     * Written by syncDownloadAssetData and read in onDestroy; it stays null when the session is
     * anonymous or no sync intent was handled.
     */
    private Subscription subscription;

    /**
     * Builds an intent to sync all downloads.
     *
     * @param context context
     * @return intent to start this service.
     */
    public static Intent buildIntent(@NonNull Context context) {
        SMLog.v(true, "[%s]::[buildIntent]", TAG);
        Intent intent = new Intent(context, SyncDownloadAssetDataService.class);
        intent.setAction(ACTION_SYNC_DOWNLOAD_ASSET_DATA);
        return intent;
    }

    /**
     * Constructor.
     */
    public SyncDownloadAssetDataService() {
        super(TAG);

        SMLog.v(true, "[%s]::[constructor]", TAG);
        // Injects from the application-wide component in the constructor, because this class does
        // no injection in onCreate.
        ShowmaxApp.getInstance().getComponent().inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        SMLog.v(true, "[%s]::[onHandleIntent]", TAG);
        // A null intent or any other action is ignored without logging a failure.
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_SYNC_DOWNLOAD_ASSET_DATA.equals(action)) {
                syncDownloadAssetData();
            }
        }
    }

    @Override
    public void onCreate() {
        SMLog.v(true, "[%s]::[onCreate]", TAG);

        super.onCreate();
    }

    @Override
    public void onDestroy() {
        SMLog.v(true, "[%s]::[onDestroy]", TAG);

        // Unsubscribes only a live subscription, so a chain that has already finished or was never
        // started is left alone.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }

        super.onDestroy();
    }

    /**
     * Handle action of syncing all downloads information to asset metadata.
     */
    private void syncDownloadAssetData() {
        SMLog.v(true, "[%s]::[syncDownloadAssetData]", TAG);

        final UserSession session = sessionStore.getCurrent();
        // Anonymous sessions have no user id to query downloads with, so the sync stops here.
        if (session.isAnonymous()) {
            SMLog.v(true, "[%s]::[syncDownloadAssetData]::[accessToken or userId is null]", TAG);
            return;
        }

        // The three true flags are passed unchanged to the download request; the whole pipeline is
        // attached to its result.
        subscription = downloadApi.getDownloads(session.getUserId(), true, true, true)
                .c(new Func1<DownloadList, Observable<Download>>() {
                    @Override
                    public Observable<Download> call(DownloadList downloadList) {
                        Observable<Download> observable;
                        List<Download> downloads = downloadList.getDownloads();
                        // A null or empty list yields an empty stream, so nothing below runs and
                        // the subscriber only sees completion.
                        if (downloads == null || downloads.isEmpty()) {
                            SMLog.v(true, "[%s]::[syncDownloadAssetData]::[user does not have any download]", TAG);
                            observable = Observable.empty();

                        } else {
                            SMLog.v(true, "[%s]::[syncDownloadAssetData]::[number of downloads: %d]", TAG, downloads.size());
                            observable = Observable.from(downloads);
                        }
                        return observable;
                    }
                }).b(new Func1<Download, Boolean>() {
                    @Override
                    public Boolean call(Download download) {
                        SMLog.v(true, "[%s]::[syncDownloadAssetData]::[has asset id: %b]", TAG, download != null && !TextUtils.isEmpty(download.getAssetId()));
                        // Returns true only for a non-null download with a non-empty asset id, so
                        // the later functions can call getAssetId safely.
                        return download != null && !TextUtils.isEmpty(download.getAssetId());
                    }
                }).b(new Func1<Download, Boolean>() {
                    @Override
                    public Boolean call(Download download) {
                        AssetMetadata metadata = metadataRepository.findByAssetId(download.getAssetId());

                        // Returns true only when metadata is already stored for the asset and its
                        // rating is empty. A download with no stored metadata returns false and is
                        // not fetched here.
                        return metadata != null && TextUtils.isEmpty(metadata.getShowmaxRating());
                    }
                }).c(new Func1<Download, Observable<Asset>>() {
                    @Override
                    public Observable<Asset> call(Download download) {
                        String assetId = download.getAssetId();
                        // A fresh request is built for each download, asking for details in the
                        // language current at that moment.
                        AssetRequestBuilder builder = AssetRequestBuilder.builder()
                                .withDetails(true)
                                .language(languageManager.getLanguage())
                                .build();
                        return assetRepository.getAsset(assetId, builder);
                    }
                }).d(new Func1<Asset, AssetMetadata>() {
                    @Override
                    public AssetMetadata call(Asset asset) {
                        // The same language lookup is passed to the conversion, so the metadata
                        // records the language it was fetched in.
                        return metadataRepository.fromAsset(asset, languageManager.getLanguage());
                    }
                }).b(new Action1<AssetMetadata>() {
                    @Override
                    public void call(AssetMetadata assetMetadata) {
                        SMLog.v(true, "[%s]::[syncDownloadAssetData]::[assetMetadata updated]::[%s]", TAG, assetMetadata.getId());
                        // Each save opens its own default Realm instance and closes it straight
                        // after writing one metadata record.
                        Realm realm = Realm.getDefaultInstance();
                        metadataRepository.save(realm, assetMetadata);
                        realm.close();
                    }
                }).b(new Subscriber<AssetMetadata>() {
                    @Override
                    public void onCompleted() {
                        SMLog.v(true, "[%s]::[syncDownloadAssetData]::[onCompleted]", TAG);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged; there is no retry, and the next sync intent
                        // starts the pipeline again from scratch.
                        SMLog.e(true, "[%s]::[syncDownloadAssetData]::[onError]::[%s]", TAG, e);
                    }

                    @Override
                    public void onNext(AssetMetadata assetMetadata) {
                        SMLog.v(true, "[%s]::[syncDownloadAssetData]::[onNext]::[%s]", TAG, assetMetadata);
                    }
                });
    }
}
