/*
 * Starts download-wide operations as service commands. startRecoverAll sends a start intent;
 * onStartCommand reads the intent's action and calls the matching operation on the injected
 * toolkit: recover all, remove all, or sync all. The toolkit is injected in onCreate and released
 * in onDestroy, so it lives exactly as long as the service instance.
 */
package com.raltemex.app.feature.downloads;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.common.util.Preconditions;
import com.raltemex.app.di.AppComponentProvider;
import com.raltemex.lib.download.DownloadsToolkit;
import com.raltemex.lib.download.DownloadsUserApi;

import javax.inject.Inject;

/**
 * Service for Download Retry.
 */
public class DownloadsService extends Service {

    /**
     * Matched by exact string equality in onStartCommand; an intent whose action matches none of
     * these three is accepted and does nothing.
     */
    private static final String ACTION_RECOVER_ALL = "com.raltemex.app.feature.downloads.RECOVER_ALL";
    private static final String ACTION_REMOVE_ALL = "com.raltemex.app.feature.downloads.REMOVE_ALL";
    private static final String ACTION_SYNC_ALL = "com.raltemex.app.feature.downloads.SYNC_ALL";

    /**
     * Start DownloadsService with the RecoverAll intent.
     * @param context Context
     * @param action Action
     */
    public static void startRecoverAll(@NonNull Context context, @NonNull String action) {
        // Both arguments are checked eagerly, so a null fails at the call site rather than later
        // inside the service.
        Preconditions.checkNotNull(context, "context == null");
        Preconditions.checkNotNull(action, "action == null");

        Intent recoverAll = new Intent(context, DownloadsService.class);
        recoverAll.setAction(ACTION_RECOVER_ALL);
        context.startService(recoverAll);
    }

    @Inject
    DownloadsToolkit toolkit;

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection runs in onCreate, which the framework calls before any onStartCommand, so
        // toolkit is set by the time commands arrive.
        AppComponentProvider.from(this).getComponent().inject(this);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // A null binder means clients cannot bind; the service is driven only by start intents.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // The framework can pass a null intent when it restarts a sticky service, so the whole
        // dispatch is skipped in that case.
        if (intent != null) {
            String action = intent.getAction();
            DownloadsUserApi userApi = toolkit.userApi();

            if (ACTION_RECOVER_ALL.equals(action)) {
                userApi.recoverAll();
            } else if (ACTION_REMOVE_ALL.equals(action)) {
                userApi.removeAll();
            } else if (ACTION_SYNC_ALL.equals(action)) {
                // Sync goes through the generic API, unlike the other two actions, which use the
                // user API.
                toolkit.genericApi().syncAll();
            }
        }

        // The base implementation's return value sets the restart policy. By default it is sticky,
        // which is why the null intent above has to be tolerated.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        // The toolkit is released before the framework tears the service down.
        toolkit.release();
        super.onDestroy();
    }
}
