/*
 * Handles download-expiration intents one at a time on the IntentService worker thread, after
 * onCreate has injected the dependencies through the app component. createIntent and
 * createDownloadIntent build intents that carry an action and a download id. onHandleIntent
 * switches on that action to do one of three things: mark a download expired in Realm and
 * broadcast that locally, remove a download and clean the movies directory, or reload the data
 * store and refresh the download manager. BootCompletedReceiver reschedules alarms after a reboot
 * and then starts that last refresh action.
 */
package com.raltemex.app.feature.downloads.lib.expiration;

import android.app.IntentService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.raltemex.app.ShowmaxApp;
import com.raltemex.app.data.model.download.Download;
import com.raltemex.app.data.DataStore;
import com.raltemex.app.feature.downloads.lib.downloadManager.DownloadManager;
import com.raltemex.lib.log.Logger;
import com.raltemex.lib.log.SMLog;

import javax.inject.Inject;

import io.realm.Realm;

/**
 * {@link IntentService} handling expiration alarms of offline downloads: it marks downloads as expired, deletes them
 * and refreshes the stored data.
 */
public class ExpirationService extends IntentService {

    private static final String TAG = ExpirationService.class.getSimpleName();
    /**
     * Extra key for the download id; the same key is used both in intents sent to this service and
     * in the local expiry broadcast.
     */
    private static final String EXTRA_DOWNLOAD_ID = "EXTRA_DOWNLOAD_ID";
    /**
     * These action strings pick the branch in onHandleIntent; the EXPIRED one is also reused as
     * the action of the local broadcast.
     */
    private static final String ACTION_ALARM_DOWNLOAD_EXPIRING = "ACTION_ALARM_DOWNLOAD_EXPIRING";
    private static final String ACTION_ALARM_DOWNLOAD_EXPIRED = "ACTION_ALARM_DOWNLOAD_EXPIRED";
    private static final String ACTION_ALARM_DOWNLOAD_DELETING = "ACTION_ALARM_DOWNLOAD_DELETING";

    /**
     * These fields are injected in onCreate, so they stay null until then; IntentService calls
     * onHandleIntent only after onCreate has run.
     */
    @Inject DownloadManager downloadManager;
    @Inject LicenceExpirationHandler expirationHelper;
    @Inject DataStore dataStore;
    @Inject Logger logger;

    public ExpirationService() {
        super("ExpirationService");
    }

    /**
     * Creates {@link Intent} for {@link ExpirationService}.
     *
     * @param download  {@link Download} for which to create alarm
     * @param alarmType one of ACTION* types
     * @return {@link Intent} that expires/deletes the given {@link Download}
     */
    public static Intent createDownloadIntent(@NonNull Context context, @NonNull Download download,
            String alarmType) {
        return createIntent(context, download.getId(), alarmType);
    }

    /**
     * Creates {@link Intent} for {@link ExpirationService}
     *
     * @param download  Download id for which to create alarm
     * @param alarmType one of ACTION* types
     * @return {@link Intent} that expires/deletes the given download
     */
    public static Intent createIntent(@NonNull Context context, @NonNull String download, String alarmType) {
        // The action picks the handler branch, and the extra names the download that branch
        // applies to.
        final Intent intent = new Intent(context, ExpirationService.class);
        intent.setAction(alarmType);
        intent.putExtra(EXTRA_DOWNLOAD_ID, download);
        return intent;
    }

    /** Starts the service to refresh data after downloads expired. */
    public static void startExpirationCheck(@NonNull Context context) {
        // No download id is attached, because the EXPIRED branch reloads all data and never reads
        // the extra.
        final Intent intent = new Intent(context, ExpirationService.class);
        intent.setAction(ACTION_ALARM_DOWNLOAD_EXPIRED);
        context.startService(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection must happen here, before any intent is handled, because every handler uses the
        // injected fields.
        ShowmaxApp.getInstance().getAppComponent().inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // This is null when the intent carries no id, as with startExpirationCheck; the id-based
        // branches check for that before acting.
        final String download = intent.getStringExtra(EXTRA_DOWNLOAD_ID);
        final String action = intent.getAction();
        // Intents without an action are dropped, and an action outside the three known ones
        // matches no case, so it also does nothing.
        if (TextUtils.isEmpty(action)) {
            return;
        }

        switch (action) {
            case ACTION_ALARM_DOWNLOAD_EXPIRING:
                if (!TextUtils.isEmpty(download)) {
                    // The broadcast is still sent when expireDownload has logged an error, because
                    // that method catches the exceptions thrown inside its try block.
                    expireDownload(this, download);
                    broadcastExpired(this, download);
                }
                break;
            case ACTION_ALARM_DOWNLOAD_DELETING:
                if (!TextUtils.isEmpty(download)) {
                    deleteDownload(this, download);
                }
                break;
            case ACTION_ALARM_DOWNLOAD_EXPIRED:
                refreshAfterExpiry();
                break;
        }
    }

    private void deleteDownload(Context context, String download) {
        // Removal runs in a fixed order: first the download manager entry, then the helper's
        // record for this id, then a clean-up of the app's external movies directory.
        downloadManager.remove(download);
        expirationHelper.removeDownload(this, download);
        expirationHelper.cleanDirectory(context.getExternalFilesDir(Environment.DIRECTORY_MOVIES));
    }

    private void expireDownload(Context context, String download) {
        // Alarms are updated before the Realm record changes; this call sits outside the try, so
        // an exception here propagates instead of being logged.
        expirationHelper.updateAlarms(context, true);

        Realm realm = null;
        try {
            // Each call opens its own Realm instance on the worker thread, and the finally block
            // closes it; if opening throws, realm stays null and nothing needs closing.
            realm = Realm.getDefaultInstance();
            // findFirst yields null when no record has this id; in that case nothing is written.
            Download instance = realm.where(Download.class).equalTo("id", download).findFirst();
            if (instance != null) {
                // The state change must run inside a write transaction; executeTransaction commits
                // it, or cancels it if the lambda throws.
                realm.executeTransaction(inRealm -> instance.setState("expired"));
            }

        } catch (Exception e) {
            logger.e("Error while expiring download", e);
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    private void refreshAfterExpiry() {
        // Reloads the data store first and only then refreshes the download manager.
        dataStore.reload();
        downloadManager.refresh();
    }

    private void broadcastExpired(Context context, String download) {
        // Sent through LocalBroadcastManager, so it reaches only receivers registered in this
        // process, not this service.
        final Intent expirationIntent = new Intent(ACTION_ALARM_DOWNLOAD_EXPIRED);
        expirationIntent.putExtra(EXTRA_DOWNLOAD_ID, download);
        LocalBroadcastManager.getInstance(context).sendBroadcast(expirationIntent);
        SMLog.d(TAG, "Download expired " + download);
    }

    /** Reschedules expirations on boot completed. */
    public static class BootCompletedReceiver extends BroadcastReceiver {

        /**
         * Injected in the constructor, so the field is set as soon as the system creates the
         * receiver.
         */
        @Inject LicenceExpirationHandler expirationHelper;

        public BootCompletedReceiver() {
            ShowmaxApp.getInstance().getAppComponent().inject(this);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Other actions are ignored; alarms are rescheduled first, and then
            // startExpirationCheck triggers the reload-and-refresh branch.
            if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
                expirationHelper.rescheduleAlarms(context);
                startExpirationCheck(context);
            }
        }
    }
}
