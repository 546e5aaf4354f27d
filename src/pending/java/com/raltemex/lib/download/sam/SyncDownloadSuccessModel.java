/*
 * Handles a successful sync response for one local download in three ordered steps. It first hands
 * the response's download list to SyncRemoteDownloadsModel. It then performs the long-term
 * expiration action with extras keyed by the local download id. It finally returns whatever action
 * the DownloadStateResolver picks for the download.
 */
package com.raltemex.lib.download.sam;

import android.support.annotation.NonNull;

import com.raltemex.lib.bus.t;
import com.raltemex.lib.download.net.SyncEventResponse;
import com.raltemex.lib.download.store.LocalDownload;

class SyncDownloadSuccessModel implements SyncDownloadAction.AcceptSuccessAction {
    @NonNull
    private final SyncRemoteDownloadsModel syncRemoteDownloadsModel;
    @NonNull
    private final ScheduleLongTermExpirationAction longTermExpirationAction;
    @NonNull
    private final DownloadStateResolver downloadState;

    SyncDownloadSuccessModel(@NonNull SyncRemoteDownloadsModel syncRemoteDownloadsModel,
                             @NonNull ScheduleLongTermExpirationAction longTermExpirationAction,
                             @NonNull DownloadStateResolver downloadState) {
        this.syncRemoteDownloadsModel = syncRemoteDownloadsModel;
        this.longTermExpirationAction = longTermExpirationAction;
        this.downloadState = downloadState;
    }

    @Override
    public Action accept(@NonNull LocalDownload download, @NonNull SyncEventResponse response) {
        // Remote downloads are applied before scheduling, so the expiration step runs after the
        // synced state has been accepted.
        syncRemoteDownloadsModel.accept(response.downloads());

        // The only extra built here is the download id, under the key "local-download-id".
        t extras = t.d()
                .a("local-download-id", download.id())
                .c();

        longTermExpirationAction.perform(extras);

        // The resolver decides the follow-up. This model adds no state choice of its own.
        return downloadState.nextAction(download);
    }
}
