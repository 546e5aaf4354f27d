/*
 * Expires a local download by deleting every file stored for its id. It then lets the shared
 * DownloadStateResolver choose the action that follows.
 */
package com.raltemex.lib.download.sam;

import android.support.annotation.NonNull;

import com.raltemex.lib.download.store.DownloadFileStore;
import com.raltemex.lib.download.store.LocalDownload;

class ExpireLocalDownloadModel extends Model {
    private final DownloadStateResolver state;
    private final DownloadFileStore downloadFileStore;

    ExpireLocalDownloadModel(@NonNull DownloadStateResolver state, DownloadFileStore downloadFileStore) {
        this.state = state;
        this.downloadFileStore = downloadFileStore;
    }

    @NonNull
    @Override
    public Action accept(@NonNull LocalDownload download) {
        // Files are removed before the next action is resolved. If removal throws, no action is
        // returned.
        downloadFileStore.removeAllForDownload(download.id());
        return state.nextAction(download);
    }
}
