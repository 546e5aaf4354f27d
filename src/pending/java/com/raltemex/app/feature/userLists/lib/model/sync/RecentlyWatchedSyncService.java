/*
 * Runs a recently-watched sync on the IntentService worker thread. startSync starts the service,
 * and onCreate injects the controller before any intent arrives. Each delivered intent then builds
 * a new sync from the controller and runs it to completion before the next intent is handled.
 */
package com.raltemex.app.feature.userLists.lib.model.sync;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.raltemex.app.injection.AppComponentProvider;

import javax.inject.Inject;

public class RecentlyWatchedSyncService extends IntentService {

    @Inject RecentlyWatchedSyncController syncController;

    public RecentlyWatchedSyncService() {
        super("RecentlyWatchedSyncService");
    }

    public static void startSync(@NonNull Context context) {
        com.a.a.a_2.a(context, "context == null");
        context.startService(new Intent(context, RecentlyWatchedSyncService.class));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppComponentProvider.from(getApplicationContext()).getComponent().inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A fresh sync object is created for every intent rather than being reused.
        syncController.newSync().run();
    }
}
