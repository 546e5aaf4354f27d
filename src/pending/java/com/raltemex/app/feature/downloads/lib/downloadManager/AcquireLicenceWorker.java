/*
 * Checks every download of the signed-in user in state "done" and tries to get it an offline DRM
 * licence, moving its Realm record to "ready", "failed" or "lic_failed". doWork runs four steps
 * per download in a fixed order: report completion to the download API, check the file is on disk,
 * fetch a licence request from the verify endpoint, then ask the platform DRM framework for the
 * licence. Each step runs only if the one before it succeeded, and any failure moves on to the
 * next download. fetchLicence blocks the worker thread on a semaphore that LicenceCallback
 * releases from the DRM listener. The unique work name with KEEP means an enqueue is dropped while
 * an earlier run is still pending or running.
 */
package com.raltemex.app.feature.downloads.lib.downloadManager;

import android.content.ContentValues;
import android.content.Context;
import android.drm.DrmErrorEvent;
import android.drm.DrmInfoRequest;
import android.drm.DrmStore;

import androidx.annotation.NonNull;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.raltemex.app.api.ShowmaxApi;
import com.raltemex.app.injection.AppComponent;
import com.raltemex.app.data.DownloadApi;
import com.raltemex.app.data.model.download.Download;
import com.raltemex.app.data.model.download.DownloadEventsResponse;
import com.raltemex.app.data.model.download.DownloadLicenceResult;
import com.raltemex.app.data.model.error.ApiErrorException;
import com.raltemex.app.feature.downloads.lib.expiration.ExpirationUtils;
import com.raltemex.lib.drm.offline.licence.DrmLicenceAcquirer;
import com.raltemex.lib.drm.offline.licence.DrmManagerClient2;
import com.raltemex.lib.drm.offline.licence.LicenceConstraints;
import com.raltemex.lib.info.DeviceCode;
import com.raltemex.lib.info.UserSessionStore;
import com.raltemex.lib.log.Logger;
import com.raltemex.lib.log.SMLog;
import com.raltemex.lib.pojo.user.CurrentUser;
import com.raltemex.lib.pojo.download.DownloadEventNetwork;
import com.raltemex.lib.pojo.media.PlaybackVerifyNetwork;

import io.realm.OrderedRealmCollection;
import io.realm.OrderedRealmCollectionSnapshot;
import io.realm.Realm;
import io.realm.exceptions.RealmException;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import retrofit2.Response;

/**
 * {@link Worker} for getting offline license to started dowload.
 */
public class AcquireLicenceWorker extends Worker {

  /**
   * Turns the DRM listener's callbacks into a blocking wait. An error or an acquisition each set
   * granted and release one permit, which wakes fetchLicence. A warning releases nothing, so in
   * that case the waiter relies on its timeout.
   */
  static final class LicenceCallback implements DrmLicenceAcquirer.LicenceListener {

    /**
     * Volatile because the listener writes it on another thread and the worker thread reads it
     * after the semaphore wait.
     */
    volatile boolean granted = false;
    Semaphore semaphore;

    @Override
    public final void onRightsError(DrmErrorEvent warning, String path) {
      granted = false;
      semaphore.release();
    }

    @Override
    public final void onRightsWarning() {}

    @Override
    public final void onRightsAcquired() {
      granted = true;
      semaphore.release();
    }

    public LicenceCallback(@NonNull Semaphore semaphore) {
      this.semaphore = semaphore;
    }
  }

  private static final String TAG = "AcquireLicenceWorker";
  private static final Logger logger = new Logger(AcquireLicenceWorker.class.getSimpleName());

  public AcquireLicenceWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
    super(context, workerParams);
  }

  /**
   * Every call uses the same unique name with KEEP, so repeated completion broadcasts collapse
   * into the single run already queued or running.
   */
  public static void enqueueWork(WorkManager workManager) {
    OneTimeWorkRequest acquireLicenceRequest = new OneTimeWorkRequest.Builder(AcquireLicenceWorker.class).build();
    workManager.beginUniqueWork("AcquireLicenceWorker", ExistingWorkPolicy.KEEP, acquireLicenceRequest).enqueue();
  }

  @Inject
  public ShowmaxApi showmaxApi;

  @Inject
  public DownloadApi downloadApi;

  @Inject
  public DrmManagerClient2 drmSession;

  @Inject
  public DownloadFileHelper fileHelper;

  @Inject
  public DeviceCode deviceCode;

  @Inject
  public UserSessionStore userSessionStore;

  @Inject
  public ExpirationUtils expirationManager;

  @NonNull
  @Override
  public Result doWork() {
    // Injection has to happen before any injected field is used below.
    AppComponent.getInstance(getApplicationContext()).getInjector().inject(this);

    final CurrentUser currentUser = userSessionStore.getCurrent();
    // With no signed-in user there is no userId to query by, so the run ends as a failure without
    // touching Realm.
    if (currentUser.isEmpty()) {
      return Result.failure();
    }

    Realm realm = null;
    try {
      realm = Realm.getDefaultInstance();

      OrderedRealmCollection<Download> downloads =
          realm.where(Download.class).equalTo("userId", currentUser.userId).equalTo("state", "done").findAll();

      // A snapshot is needed because the loop writes new states ("failed", "ready", "lic_failed").
      // Those writes would drop rows from live results filtered on "done" and shift the indices
      // while iterating.
      OrderedRealmCollectionSnapshot<Download> snapshots = downloads.createSnapshot();

      for (int i = 0; i < snapshots.size(); i++) {
        Download download = snapshots.get(i);

        // A row in the snapshot may have been deleted since the query. isValid skips it before any
        // field is read.
        if (!download.isValid()) {
          logger.e("Download not valid anymore, probably removed by user.");
          continue;
        }

        DownloadLicenceResult result = postCompleteDownload(download, currentUser.userId);
        // Requires a first response event whose status is "ok", ignoring case. Otherwise it stores
        // that event's error message, or clears it when there was no event. The state stays
        // "done", so the next run tries this download again.
        if (result == null || !"ok".equalsIgnoreCase(result.status)) {
          try {
            final Download finalDownload = download;
            realm.executeTransaction(realm1 -> saveDownloadError(finalDownload, result, realm1));
          } catch (Exception error) {
            logger.e("Error updating download state - error", error);
          }
          logger.e("Failed to post 'done' event");
          continue;
        }

        File downloadFile = DownloadFileHelper.getDownloadFile(getApplicationContext(), download.getId());
        // When the file is missing, the server is told the download was deleted and the row
        // becomes "failed", which keeps it out of later runs' "done" query.
        if (!downloadFile.exists()) {
          logger.e("Unable to verify the license. File does not exist.");
          postDelete(download, currentUser.userId);
          try {
            realm.executeTransaction(r -> markFailed(download, r));
          } catch (Exception e) {
            logger.e("Error updating download state - failed", e);
          }
          continue;
        }

        String licenceRequest = verifyDownload(download, currentUser.userId);
        // A null here means either the licence was banned and the row already set to "lic_failed",
        // or storing the request failed and the row is still "done".
        if (licenceRequest == null) {
          logger.e("Failed to verify download");
          continue;
        }

        boolean licenceFetched = fetchLicence(licenceRequest, download, currentUser.userId);
        SMLog.v("[%s]::[LicensePrefetchHandler]::[success: %s]", TAG, licenceFetched);
        if (licenceFetched) {
          // Only reached on success, because fetchLicence has already set "lic_failed" on every
          // failure path.
          expirationManager.onDownloadReady(download);
        }
      }
    } catch (RealmException error) {
      logger.e("Licence Prefetch error", error);
    } finally {
      if (realm != null) {
        realm.close();
      }
    }
    return Result.success();
  }

  /**
   * The unused Realm parameter gives the method the shape of a transaction lambda. isValid guards
   * against the row being deleted before the transaction runs.
   */
  private static void markFailed(Download download, @SuppressWarnings("unused") Realm r) {
    if (download.isValid()) {
      download.setState("failed");
    }
  }

  /**
   * A null result means the server gave no event, so any earlier error message is cleared.
   */
  private static void saveDownloadError(Download download, DownloadLicenceResult result,
      @SuppressWarnings("unused") Realm realm) {
    if (download.isValid()) {
      if (result != null) {
        download.setErrorMessage(result.errorMessage);
      } else {
        download.setErrorMessage(null);
      }
    }
  }

  /**
   * Sends a one-event "delete" batch. Returns whether the HTTP call succeeded, and false on an I/O
   * error.
   */
  private boolean postDelete(Download download, String userId) {
    DownloadEventNetwork.Builder builder = new DownloadEventNetwork.Builder();
    builder.type = "delete";
    builder.userId = userId;
    // The timestamp is in whole seconds: for example 12,345 ms becomes 12.
    builder.timestamp = System.currentTimeMillis() / 1000;
    builder.downloadId = download.getId();
    List<DownloadEventNetwork> events = new ArrayList<>();
    events.add(builder.build());
    try {
      Response<DownloadEventsResponse> r = downloadApi.postEvents(userId, events).execute();
      return r.isSuccessful();
    } catch (IOException e) {
      logger.e("AcquireLicenceWorker error", e);
    }
    return false;
  }

  /**
   * The completion event also carries the asset id and device code. Returns the first event of the
   * response, and null on an HTTP error, an empty or missing event list, or an I/O error.
   */
  private DownloadLicenceResult postCompleteDownload(Download download, String userId) {
    DownloadEventNetwork.Builder builder = new DownloadEventNetwork.Builder();
    builder.type = "complete_download";
    builder.userId = userId;
    builder.assetId = download.getAssetId();
    builder.timestamp = System.currentTimeMillis() / 1000;
    builder.downloadId = download.getId();
    builder.deviceCode = deviceCode.get();
    List<DownloadEventNetwork> events = new ArrayList<>();
    events.add(builder.build());
    try {
      Response<DownloadEventsResponse> r = downloadApi.postEvents(userId, events).execute();
      if (r.isSuccessful()) {
        DownloadEventsResponse eventsResponse = r.body();
        if (eventsResponse.events != null && !eventsResponse.events.isEmpty()) {
          return eventsResponse.events.get(0);
        }
      }
    } catch (IOException e) {
      logger.e("AcquireLicenceWorker error", e);
    }
    return null;
  }

  /**
   * Same single-event pattern as postDelete, with type "license_banned". It reports only whether
   * the HTTP call succeeded.
   */
  private boolean postLicenceBanned(Download download, String userId) {
    DownloadEventNetwork.Builder builder = new DownloadEventNetwork.Builder();
    builder.type = "license_banned";
    builder.userId = userId;
    builder.timestamp = System.currentTimeMillis() / 1000;
    builder.downloadId = download.getId();
    List<DownloadEventNetwork> events = new ArrayList<>();
    events.add(builder.build());
    try {
      Response<DownloadEventsResponse> r = downloadApi.postEvents(userId, events).execute();
      return r.isSuccessful();
    } catch (IOException e) {
      logger.e("AcquireLicenceWorker error", e);
    }
    return false;
  }

  /**
   * Same single-event pattern, with type "license_granted".
   */
  private boolean postLicenceGranted(Download download, String userId) {
    DownloadEventNetwork.Builder builder = new DownloadEventNetwork.Builder();
    builder.type = "license_granted";
    builder.userId = userId;
    builder.timestamp = System.currentTimeMillis() / 1000;
    builder.downloadId = download.getId();
    List<DownloadEventNetwork> events = new ArrayList<>();
    events.add(builder.build());
    try {
      Response<DownloadEventsResponse> r = downloadApi.postEvents(userId, events).execute();
      return r.isSuccessful();
    } catch (IOException e) {
      logger.e("AcquireLicenceWorker error", e);
    }
    return false;
  }

  /**
   * Blocks until the verify endpoint answers for this asset, device code and packaging task. It
   * stores the returned licence request on the row and returns it, or returns null when no licence
   * came back or the write failed. onVerifyFailure is passed in to record an error from the call.
   */
  private String verifyDownload(final Download download, String userId) {
    PlaybackVerifyNetwork licence = (PlaybackVerifyNetwork) rx.observables.BlockingObservable.from(
        showmaxApi.downloadService.getVerifyDownload(userId, download.getAssetId(), deviceCode.get(),
            download.getPackagingTaskId())
            .a(throwable -> onVerifyFailure(download, userId, throwable)))
        .a();
    // No licence object counts as a ban: the server is notified and the row becomes "lic_failed".
    if (licence == null) {
      markLicenceFailed(download, userId);
      return null;
    }
    SMLog.v("[%s]::[mVerifyDownloadCallback]::[success]", TAG);

    final String licenceRequest = licence.licenceRequest;

    // The request is saved before returning so that it is kept on the row even if the later DRM
    // acquisition fails.
    Realm realm = Realm.getDefaultInstance();
    try {
      realm.executeTransaction(r -> saveLicenceRequest(download, licenceRequest, r));
    } catch (final Exception ex) {
      logger.e("Error updating licence request", ex);
      return null;
    } finally {
      realm.close();
    }
    return licenceRequest;
  }

  /**
   * Reports the ban and sets "lic_failed", then stores the error message in a separate
   * transaction, so the message is written even if the state change failed.
   */
  private void onVerifyFailure(Download download, String userId, Throwable throwable) {
    logger.d(String.format("[%s]::[mVerifyDownloadCallback]::[failure]", TAG));

    markLicenceFailed(download, userId);

    Realm realm = Realm.getDefaultInstance();
    try {
      realm.executeTransaction(r -> saveApiError(download, throwable, r));
    } catch (final Exception ex) {
      logger.e("Error updating download api error", ex);
    } finally {
      realm.close();
    }
  }

  private static void saveLicenceRequest(Download download, String licenceRequest,
      @SuppressWarnings("unused") Realm realm) {
    if (download.isValid()) {
      download.setLicenceRequest(licenceRequest);
    }
  }

  /**
   * Only an ApiErrorException's message is kept. Any other throwable clears the field.
   */
  private static void saveApiError(Download download, Throwable throwable,
      @SuppressWarnings("unused") Realm realm) {
    if (download.isValid()) {
      if (throwable instanceof ApiErrorException) {
        download.setErrorMessage(((ApiErrorException) throwable).getMessage());
      } else {
        download.setErrorMessage(null);
      }
    }
  }

  /**
   * The ban is posted first and its result is ignored, so the row becomes "lic_failed" even when
   * the network call fails.
   */
  private void markLicenceFailed(Download download, String userId) {
    postLicenceBanned(download, userId);

    Realm realm = Realm.getDefaultInstance();
    try {
      realm.executeTransaction(r -> setLicFailedState(download, r));
    } catch (final Exception ex) {
      logger.e("Error updating download state - licence failed", ex);
    } finally {
      realm.close();
    }
  }

  private static void setLicFailedState(Download download, @SuppressWarnings("unused") Realm r) {
    if (download.isValid()) {
      download.setState("lic_failed");
    }
  }

  private static void setReadyState(Download download, @SuppressWarnings("unused") Realm r) {
    if (download.isValid()) {
      download.setState("ready");
    }
  }

  /**
   * Submits a DRM request for the file path, user and licence request, waits up to five minutes
   * for the listener, then sets "ready" or "lic_failed". The DRM client is released on every path
   * before Realm is updated.
   */
  private boolean fetchLicence(String licenceRequest, final Download download, String userId) {
    // It starts with zero permits, so tryAcquire waits until a callback releases one.
    final Semaphore semaphore = new Semaphore(0);
    final LicenceCallback callback = new LicenceCallback(semaphore);
    final DrmLicenceAcquirer acquirer = new DrmLicenceAcquirer(getApplicationContext(), callback);

    final String path = DownloadFileHelper.getDownloadPath(getApplicationContext(), download.getId());
    DrmInfoRequest request = DrmLicenceAcquirer.createRequest(path, userId, licenceRequest);

    // If the request cannot even be submitted, there is no callback to wait for, so it releases
    // the client and marks the licence failed at once.
    if (!acquirer.acquire(request)) {
      acquirer.drmManagerClient.release();
      markLicenceFailed(download, userId);
      return false;
    }

    boolean acquired;
    try {
      // Returns false if no callback arrives within five minutes.
      acquired = semaphore.tryAcquire(5, TimeUnit.MINUTES);
    } catch (InterruptedException e) {
      logger.e("Error acquiring semaphore", e);
      acquired = false;
    }

    // The constraints are read before release and are used only for the log lines below.
    ContentValues constraintValues = acquirer.drmManagerClient.getConstraints(path, DrmStore.Action.PLAY);
    LicenceConstraints constraints = constraintValues == null ? null : new LicenceConstraints(constraintValues);
    acquirer.drmManagerClient.release();

    if (constraints == null) {
      SMLog.v("[%s]::[fetchLicense]::[failed to get licence constraints]", TAG);
    } else {
      SMLog.v("[%s]::[fetchLicense]::[licence constraints: %s]", TAG, constraints);
    }

    // Both conditions are needed. An error callback gives acquired true but granted false, so it
    // fails. A timeout gives acquired false, so it fails even if a late callback sets granted
    // afterwards.
    boolean result = acquired && callback.granted;

    // Job is done and signal the download
    if (result) {
      // The result of the post is ignored; the row becomes "ready" whether or not the server
      // accepted the event.
      postLicenceGranted(download, userId);

      Realm realm = Realm.getDefaultInstance();
      try {
        realm.executeTransaction(r -> setReadyState(download, r));
      } catch (final Exception ex) {
        logger.e("Error updating download state - ready", ex);
      } finally {
        realm.close();
      }
    } else {
      markLicenceFailed(download, userId);
    }

    return result;
  }
}
