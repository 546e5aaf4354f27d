/*
 * Handles the system DownloadManager's completion broadcast unless the download mode is "new". It
 * finds the Realm download with the matching task id and sets it to "done" or "failed" according
 * to DownloadManager's status. It then enqueues AcquireLicenceWorker, which picks up the "done"
 * rows. The status query and Realm work run on a background executor, not on the broadcast thread.
 */
package com.raltemex.app.feature.downloads.lib.downloadManager;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.work.WorkManager;

import com.raltemex.app.ShowmaxApp;
import com.raltemex.app.data.model.download.Download;
import com.raltemex.app.feature.downloads.DownloadSettings;
import com.raltemex.app.feature.downloads.lib.expiration.ExpirationUtils;
import com.raltemex.lib.log.Logger;
import com.raltemex.lib.log.SMLog;
import com.raltemex.lib.rx.scheduler.AppExecutors;

import io.realm.Realm;

import javax.inject.Inject;

/**
 * Receives an intent broadcast indicating that a specified download is complete
 */
public class DownloadCompleteReceiver extends BroadcastReceiver {

    private static final String tag = DownloadCompleteReceiver.class.getSimpleName();
    private static final Logger logger = new Logger(tag);

    @Inject
    public ExpirationUtils expirationManager;

    @Inject
    public DownloadFileHelper statusResolver;

    @Inject
    public WorkManager workManager;

    @Inject
    public DownloadSettings downloadState;

    public DownloadCompleteReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Fields are injected on each broadcast, before downloadState is read.
        ShowmaxApp.getInstance().getInjector().inject(this);

        // Downloads running in the "new" mode are not handled by this receiver
        if ("new".equals(downloadState.getMode())) {
            return;
        }

        String action = intent.getAction();
        if (!DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
            return;
        }

        // -1 is the default returned when the extra is absent, so it marks a broadcast with no id.
        final long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        if (downloadId == -1) {
            return;
        }

        // Update state in background thread
        AppExecutors.INSTANCE.downloadUpdateState().submit(() -> updateDownloadState(downloadId));
    }

    private void updateDownloadState(final long downloadId) {
        // The status is read before Realm is opened and is reused both inside the transaction and
        // afterwards.
        final int status = statusResolver.getDownloadStatus(downloadId);

        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();

            final Download download =
                realm.where(Download.class).equalTo("downloadManagerTaskId", downloadId).findFirst();
            if (download != null) {
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        // Any status other than successful becomes "failed", including
                        // still-running or unknown ones.
                        download.setState(status == DownloadManager.STATUS_SUCCESSFUL ? "done" : "failed");
                    }
                });

                if (status == DownloadManager.STATUS_SUCCESSFUL) {
                    expirationManager.onDownloadReady(download);
                }

            } else {
                // No matching row means another DownloadManager client owns this id; the return
                // also skips enqueueing the licence worker.
                SMLog.i(tag, "onReceive: id: " + downloadId + " is not from SHOWMAX");
                return;
            }
        } catch (Exception error) {
            logger.e("DownloadCompleteReceiver error", error);
        } finally {
            if (realm != null) {
                realm.close();
            }
        }

        // Reached after a matched row is updated and also after a caught exception. Work enqueued
        // with KEEP does not pile up.
        AcquireLicenceWorker.enqueueWork(workManager);
    }
}
