/*
 * Copies byte counts, status and reason from the system DownloadManager into Realm while downloads
 * are in progress. The polling runs on a background HandlerThread. Each start command replaces any
 * queued poll with an immediate one, and the handler then re-posts itself once a second. The
 * service stops itself when no matching downloads remain or DownloadManager knows none of them.
 * onDestroy quits the looper, which ends the thread.
 */
package com.raltemex.app.feature.downloads.lib.downloadManager;

import android.app.DownloadManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Process;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltemex.app.injection.AppComponent;
import com.raltemex.app.data.model.download.Download;
import com.raltemex.lib.info.DeviceCode;

import io.realm.Realm;
import io.realm.RealmResults;

import javax.inject.Inject;

/**
 * There is no need to use this service and its DownloadManager querying if there is no ongoing download in progress.
 */
public class DownloadProgressUpdateService extends Service {

    /**
     * Builds an explicit intent for starting the service; callers can start it repeatedly, since
     * each start only restarts polling.
     */
    public static Intent createIntent(@NonNull Context context) {
        return new Intent(context, DownloadProgressUpdateService.class);
    }

    @Inject
    public DeviceCode deviceCode;

    private DownloadManager downloadManager;

    private ProgressHandler handler;
    private Looper looper;

    @Override
    public void onCreate() {
        AppComponent.getInstance(this).getInjector().inject(this);
        downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);

        // The handler is bound to this thread's looper, so all Realm and cursor work runs off the
        // main thread at background priority.
        HandlerThread thread = new HandlerThread(ProgressHandler.class.getSimpleName(), Process.THREAD_PRIORITY_BACKGROUND);
        thread.start();

        looper = thread.getLooper();
        handler = new ProgressHandler(looper);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Removing pending messages first keeps a single polling chain, however many start
        // commands arrive.
        handler.removeMessages(ProgressHandler.UPDATE_PROGRESS);
        Message msg = handler.obtainMessage(ProgressHandler.UPDATE_PROGRESS);
        handler.sendMessage(msg);

        // With START_STICKY the system may recreate the service after killing it; the intent is
        // never read, so a null intent does not matter.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Stop the background thread when the service is being destroyed.
        looper.quit();
        looper = null;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Once per second, copies byte counts, status and reason from DownloadManager into Realm. This
     * covers every "dip" download tagged with this device's code. The loop ends when none remain
     * or DownloadManager no longer knows any of them.
     */
    final class ProgressHandler extends Handler {

        static final int UPDATE_PROGRESS = 1;

        ProgressHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            // Each tick opens its own Realm and closes it in the finally block, so no instance is
            // held open between polls.
            Realm realm = null;
            try {
                realm = Realm.getDefaultInstance();
                // Filtering on "appData" equal to this device's code limits polling to rows tagged
                // with this device.
                RealmResults<Download> downloads = realm.where(Download.class)
                    .equalTo("state", "dip")
                    .equalTo("appData", deviceCode.get())
                    .isNotNull("downloadManagerTaskId")
                    .findAll();
                // Stopping here, or below when DownloadManager knows none of them, ends the loop.
                if (downloads.isEmpty()) {
                    stopSelf();
                    return;
                }

                // Counts rows whose task DownloadManager no longer has. It is compared with the
                // total after the loop.
                int missing = 0;
                for (int j = 0; j < downloads.size(); j++) {
                    try {
                        Download download = downloads.get(j);

                        Cursor cursor = null;
                        try {
                            DownloadManager.Query query = new DownloadManager.Query();
                            query.setFilterById(download.getDownloadManagerTaskId());
                            cursor = downloadManager.query(query);
                            if (!cursor.moveToFirst()) {
                                // Removed or cancelled in DownloadManager: record it as failed.
                                missing++;
                                // The failed status and unknown reason are written in one
                                // transaction, so the row never shows one without the other.
                                realm.beginTransaction();
                                download.setDownloadManagerStatus(DownloadManager.STATUS_FAILED);
                                download.setDownloadManagerReason(DownloadManager.ERROR_UNKNOWN);
                                realm.commitTransaction();
                                continue;
                            }
                            realm.beginTransaction();
                            download.setBytesDownloaded(
                                cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)));
                            download.setTotalSizeInBytes(
                                cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)));
                            download.setDownloadManagerStatus(
                                cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)));
                            download.setDownloadManagerReason(
                                cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_REASON)));
                            realm.commitTransaction();
                        } catch (Throwable error) {
                            if (realm.isInTransaction()) {
                                realm.cancelTransaction();
                            }
                        } finally {
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                    } catch (Exception error) {
                        // ignore
                    }
                }

                // For example, with 3 matching rows and all 3 missing the service stops; if only 2
                // are missing, polling continues for the one that remains.
                if (missing == downloads.size()) {
                    stopSelf();
                    return;
                }

                // Clearing first ensures only one delayed poll is queued when this tick posts the
                // next one.
                removeMessages(UPDATE_PROGRESS);
                sendMessageDelayed(obtainMessage(UPDATE_PROGRESS), 1000);
            } finally {
                if (realm != null) {
                    realm.close();
                }
            }
        }
    }
}
