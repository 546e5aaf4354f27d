/*
 * Finishes the user's downloads by getting each one an offline DRM licence. For each Realm
 * download in state "done", onHandleIntent posts a "complete_download" event. When the server
 * answers "ok", it checks that the file exists, calls verifyPlayback to obtain and store a licence
 * request, and then calls fetchLicence. fetchLicence opens a DRM session and waits up to five
 * minutes on a semaphore that LicenceCallback releases. The outcome is written to the download's
 * state: "ready" after a "license_granted" event, "lic_failed" after "license_banned", or "failed"
 * after "delete" when the file is missing. A successful licence is passed to the expiration
 * handler for scheduling.
 */
package com.raltemex.app.feature.downloads.lib.downloadManager;

import android.app.IntentService;
import android.content.Intent;
import android.drm.DrmErrorEvent;
import android.support.annotation.NonNull;

import com.raltemex.app.ShowmaxApp;
import com.raltemex.app.data.DataStore;
import com.raltemex.app.data.model.download.Download;
import com.raltemex.app.data.model.download.EventList;
import com.raltemex.app.data.model.download.EventListResponse;
import com.raltemex.app.data.model.error.ApiErrorException;
import com.raltemex.app.data.model.playback.PlaybackVerify;
import com.raltemex.app.data.model.playback.PlaybackVerifyMapper;
import com.raltemex.app.feature.downloads.lib.expiration.LicenceExpirationHandler;
import com.raltemex.app.feature.drm.widevine.licence.LicenceConstraints;
import com.raltemex.app.feature.drm.widevine.licence.WidevineLicenceSession;
import com.raltemex.app.feature.player.ui.mobile.mediaplayer.MediaPlayerListeners.PlayerListener;
import com.raltemex.app.util.TimeUtils;
import com.raltemex.lib.info.DeviceCode;
import com.raltemex.lib.info.UserSession;
import com.raltemex.lib.info.UserSessionStore;
import com.raltemex.lib.log.Logger;
import com.raltemex.lib.log.SMLog;
import com.raltemex.lib.repository.network.ApiFactory;
import com.raltemex.lib.repository.network.model.event.DownloadEventRequest;
import com.raltemex.lib.repository.network.verify.VerifyRequestBuilder;

import io.realm.OrderedRealmCollectionSnapshot;
import io.realm.Realm;
import io.realm.exceptions.RealmException;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import retrofit2.Response;
import rx.functions.Action1;

/**
 * Handling the stage after downloading the encrypted file, and connecting to the backend
 * in order to issue a DRM licence for the downloaded file.
 * On success the download in Realm database is marked as ready to watch offline.
 */
public class LicencePrefetchService extends IntentService {
    private static final String TAG = LicencePrefetchService.class.getSimpleName();

    /**
     * Looks up the downloaded file and its path by download id.
     */
    @Inject
    DownloadManager licenceFiles;

    @Inject
    UserSessionStore sessionStore;

    @Inject
    DataStore downloadApi;

    @Inject
    LicenceExpirationHandler expirationHandler;

    @Inject
    Logger logger;

    @Inject
    ApiFactory verifyApi;

    /**
     * Builds the key request passed to the DRM session in fetchLicence.
     */
    @Inject
    PlayerListener mediaCallback;

    @Inject
    DeviceCode deviceCode;

    /**
     * Constructor.
     */
    public LicencePrefetchService() {
        super(TAG);
        // With redelivery on, if the process dies inside onHandleIntent the system restarts the
        // service and hands it the same intent again.
        setIntentRedelivery(true);
        // Injection runs in the constructor, so all fields are set before the first
        // onHandleIntent.
        ShowmaxApp.getInstance().getComponent().inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        final UserSession session = sessionStore.getCurrent();
        if (session.isAnonymous()) {
            return;
        }

        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            // A snapshot keeps its elements fixed while the loop changes each download's state to
            // "ready", "failed" or "lic_failed". Without it, those rows would leave the live
            // "done" query and shift the indices.
            OrderedRealmCollectionSnapshot<Download> downloads = realm.where(Download.class)
                    .equalTo("userId", session.getUserId())
                    .equalTo("state", "done")
                    .findAll()
                    .createSnapshot();

            for (int i = 0; i < downloads.size(); i++) {
                final Download download = downloads.get(i);

                // A row deleted after the snapshot was taken stays in the snapshot but is no
                // longer valid, so it is skipped.
                if (!download.isValid()) {
                    logger.e("Download not valid anymore, probably removed by user.");
                    continue;
                }

                // post the 'complete' event to the backend
                EventListResponse eventResponse = postCompleteEvent(download, session.getUserId());

                // Proceeds on a status of "ok" in any letter case. A null response, which covers
                // an HTTP failure, an IO error or an empty event list, goes to recordError
                // instead.
                if (eventResponse != null && "ok".equalsIgnoreCase(eventResponse.getStatusCode())) {
                    File file = licenceFiles.getDownloadFile(this, download.getId());
                    // markFailed posts a "delete" event and sets the state to "failed", so this
                    // download leaves the "done" set.
                    if (!file.exists()) {
                        logger.e("Unable to verify the license. File does not exist.");
                        markFailed(download, session.getUserId(), realm);
                    } else {
                        String licenceRequest = verifyPlayback(download, session.getUserId());
                        // Null when no verification result arrived or the licence request could
                        // not be stored; the download is not passed to fetchLicence.
                        if (licenceRequest == null) {
                            logger.e("Failed to verify download");
                        } else {
                            boolean success = fetchLicence(licenceRequest, download, session.getUserId(), realm);
                            SMLog.v("[%s]::[LicensePrefetchHandler]::[success: %s]", TAG, success);

                            if (success) {
                                // Expiration is scheduled only after the licence was granted and
                                // the download marked "ready".
                                expirationHandler.schedule(this, download);
                            }
                        }
                    }
                } else {
                    // recordError changes only the error message, so the state stays "done" and
                    // the next run tries this download again.
                    recordError(download, eventResponse, realm);
                    logger.e("Failed to post 'done' event");
                }
            }
        } catch (RealmException e) {
            // Only RealmException is caught here; any other exception leaves onHandleIntent after
            // the finally block closes the realm.
            logger.e("Licence Prefetch error", e);
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Posts the "delete" event first and ignores its result, then sets the state to "failed". The
     * write goes through the realm instance passed in.
     */
    private void markFailed(Download download, String userId, Realm realm) {
        postDelete(download, userId);
        try {
            realm.executeTransaction(txRealm -> {
                if (download.isValid()) {
                    download.setState("failed");
                }
            });
        } catch (Exception e) {
            logger.e("Error updating download state - failed", e);
        }
    }

    /**
     * Returns the first entry of the server's event response list, or null on an HTTP failure, an
     * IOException or an empty or missing list.
     */
    private EventListResponse postCompleteEvent(Download download, String userId) {
        DownloadEventRequest.Builder eventBuilder = new DownloadEventRequest.Builder();
        eventBuilder.type("complete_download");
        eventBuilder.userId(userId);
        eventBuilder.assetId(download.getAssetId());
        eventBuilder.timestamp(TimeUtils.now());
        eventBuilder.downloadId(download.getId());
        eventBuilder.deviceCode(deviceCode.get());

        ArrayList<DownloadEventRequest> events = new ArrayList<>();
        events.add(eventBuilder.build());

        try {
            Response<EventList> response = downloadApi.postEvents(userId, events).execute();
            if (!response.isSuccessful()) {
                return null;
            }

            EventList eventList = response.body();
            if (eventList.getEventListResponses() == null || eventList.getEventListResponses().isEmpty()) {
                return null;
            }

            return eventList.getEventListResponses().get(0);

        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Stores the server's message when there is a response and clears it to null when there is
     * none; the state is left unchanged.
     */
    private void recordError(Download download, EventListResponse eventResponse, Realm realm) {
        try {
            realm.executeTransaction(txRealm -> {
                if (!download.isValid()) {
                    return;
                }
                if (eventResponse != null) {
                    download.setErrorMessage(eventResponse.getMessage());
                } else {
                    download.setErrorMessage(null);
                }
            });
        } catch (Exception e) {
            logger.e("Error updating download state - error", e);
        }
    }

    /**
     * Sends a single "license_banned" event and returns true only for a successful HTTP response,
     * or false on IOException.
     */
    private boolean postLicenceBanned(Download download, String userId) {
        DownloadEventRequest.Builder eventBuilder = new DownloadEventRequest.Builder();
        eventBuilder.type("license_banned");
        eventBuilder.userId(userId);
        eventBuilder.timestamp(TimeUtils.now());
        eventBuilder.downloadId(download.getId());

        ArrayList<DownloadEventRequest> events = new ArrayList<>();
        events.add(eventBuilder.build());

        try {
            Response response = downloadApi.postEvents(userId, events).execute();
            return response.isSuccessful();
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Same as postLicenceBanned, but with event type "delete".
     */
    private boolean postDelete(Download download, String userId) {
        DownloadEventRequest.Builder eventBuilder = new DownloadEventRequest.Builder();
        eventBuilder.type("delete");
        eventBuilder.userId(userId);
        eventBuilder.timestamp(TimeUtils.now());
        eventBuilder.downloadId(download.getId());

        ArrayList<DownloadEventRequest> events = new ArrayList<>();
        events.add(eventBuilder.build());

        try {
            Response response = downloadApi.postEvents(userId, events).execute();
            return response.isSuccessful();
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Same as postLicenceBanned, but with event type "license_granted".
     */
    private boolean postLicenceGranted(Download download, String userId) {
        DownloadEventRequest.Builder eventBuilder = new DownloadEventRequest.Builder();
        eventBuilder.type("license_granted");
        eventBuilder.userId(userId);
        eventBuilder.timestamp(TimeUtils.now());
        eventBuilder.downloadId(download.getId());

        ArrayList<DownloadEventRequest> events = new ArrayList<>();
        events.add(eventBuilder.build());

        try {
            Response response = downloadApi.postEvents(userId, events).execute();
            return response.isSuccessful();
        } catch (IOException e) {
            return false;
        }
    }

    private String verifyPlayback(final Download download, String userId) {
        final PlaybackVerify mVerifyPlayback = verifyApi.playbackApi()
                .verify(new VerifyRequestBuilder()
                        .build(download.getAssetId(), deviceCode.get(), download.getPackagingTaskId()))
                .d(response -> new PlaybackVerifyMapper().mapFrom(response))
                .a((Action1<Throwable>) error -> {
                    // On an API error, the download is marked "lic_failed" and the error message
                    // is recorded.
                    logger.d(String.format("[%s]::[mVerifyDownloadCallback]::[failure]", TAG));
                    markLicenceFailed(download, userId);

                    recordApiError(download, error);
                })
                .s().a();

        // A missing verification result is also treated as a licence failure.
        if (mVerifyPlayback == null) {
            markLicenceFailed(download, userId);
            return null;
        }

        SMLog.v("[%s]::[mVerifyDownloadCallback]::[success]", TAG);
        String licenceRequest = mVerifyPlayback.getLicenseRequest();

        // Realm caches one instance per thread and configuration, so this returns the same
        // instance that onHandleIntent opened, with its reference count raised. Closing it here
        // only lowers the count, which leaves the loop's realm usable.
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.executeTransaction(txRealm -> {
                if (download.isValid()) {
                    // The licence request is stored on the download before the DRM session uses
                    // it.
                    download.setLicenceRequest(licenceRequest);
                }
            });
        } catch (Exception e) {
            logger.e("Error updating licence request", e);
            return null;
        } finally {
            realm.close();
        }

        return licenceRequest;
    }

    /**
     * Keeps the message of an ApiErrorException and clears the message for any other error type.
     */
    private void recordApiError(Download download, Throwable t) {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.executeTransaction(txRealm -> {
                if (download.isValid()) {
                    if (t instanceof ApiErrorException) {
                        download.setErrorMessage(((ApiErrorException) t).getMessage());
                    } else {
                        download.setErrorMessage(null);
                    }
                }
            });
        } catch (Exception e) {
            logger.e("Error updating download api error", e);
        } finally {
            realm.close();
        }
    }

    /**
     * Posts "license_banned" and ignores its result, then sets the state to "lic_failed".
     */
    private void markLicenceFailed(Download download, String userId) {
        postLicenceBanned(download, userId);

        Realm realm = Realm.getDefaultInstance();
        try {
            realm.executeTransaction(txRealm -> {
                if (download.isValid()) {
                    download.setState("lic_failed");
                }
            });
        } catch (Exception e) {
            logger.e("Error updating download state - licence failed", e);
        } finally {
            realm.close();
        }
    }

    /**
     * Posts "license_granted" and ignores its result, then sets the state to "ready".
     */
    private void markReady(Download download, String userId) {
        postLicenceGranted(download, userId);

        Realm realm = Realm.getDefaultInstance();
        try {
            realm.executeTransaction(txRealm -> {
                if (download.isValid()) {
                    download.setState("ready");
                }
            });
        } catch (Exception e) {
            logger.e("Error updating download state - ready", e);
        } finally {
            realm.close();
        }
    }

    private boolean fetchLicence(String licenceRequest, Download download, String userId, Realm realm) {
        boolean success = false; // licence status flag
        // Starting with zero permits makes tryAcquire wait until one of the callback methods
        // releases a permit.
        Semaphore semaphore = new Semaphore(0); // blocking semaphore for licence state
        LicenceCallback callback = new LicenceCallback(semaphore, userId);
        WidevineLicenceSession sessionDrm = new WidevineLicenceSession(this, callback);

        String path = licenceFiles.getDownloadPath(this, download.getId());
        // If the session cannot be opened, it is released, the download is marked "lic_failed",
        // and false is returned.
        if (!sessionDrm.open(mediaCallback.createKeyRequest(path, userId, licenceRequest))) { // it is not possible to open session
            sessionDrm.release();
            markLicenceFailed(download, userId);
        } else {
            try {
                // tryAcquire returns false after the five-minute timeout. An interrupt leaves
                // success false, so either case ends in "lic_failed".
                success = semaphore.tryAcquire(5, TimeUnit.MINUTES);
            } catch (InterruptedException e) {
                logger.e("Error acquiring semaphore", e);
            }

            // The constraints are only logged and do not affect the outcome.
            LicenceConstraints constraints = sessionDrm.getConstraints(path);
            if (constraints == null) {
                SMLog.v("[%s]::[fetchLicense]::[failed to get licence constraints]", TAG);
            } else {
                SMLog.v("[%s]::[fetchLicense]::[licence constraints: %s]", TAG, constraints);
            }

            success = success && callback.granted; // this prevents race-condition case if granted = false & semaphore.tryAcquire = true

            // The session is released before any state is written, on both the success and the
            // failure path.
            sessionDrm.release();

            if (success) {
                markReady(download, userId);
            } else {
                markLicenceFailed(download, userId);
            }
        }

        return success;
    }

    /**
     * Each grant or error sets the flag before releasing one permit, so the waiting thread reads
     * the final value. A renewal releases nothing.
     */
    private static class LicenceCallback implements WidevineLicenceSession.LicenceListener {

        Semaphore semaphore;
        /**
         * Volatile because the flag is written on the callback's thread and read by the thread
         * waiting in fetchLicence.
         */
        volatile boolean granted = false;

        public LicenceCallback(@NonNull Semaphore semaphore, String userId) {
            this.semaphore = semaphore;
        }

        @Override
        public void onLicenceGranted(WidevineLicenceSession.WidevineKeyResponse response) {
            granted = true;
            semaphore.release();
        }

        @Override
        public void onLicenceError(WidevineLicenceSession.WidevineKeyResponse response, DrmErrorEvent errorEvent, String responseBody) {
            granted = false;
            semaphore.release();
        }

        @Override
        public void onLicenceRenewed(WidevineLicenceSession.WidevineKeyResponse response) {
        }
    }
}
