/*
 * Gson model for a download listing: the number of downloads left, read from downloads_remaining,
 * and the list of downloads, which stays null when the JSON lacks it. It also offers lookup by id.
 */
package com.raltemex.app.data.model.download;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DownloadList {
    @SerializedName(value = "downloads_remaining")
    private int downloadsRemaining;

    @SerializedName(value = "downloads")
    @Nullable
    private ArrayList<Download> downloads;

    public int getDownloadsRemaining() {
        return downloadsRemaining;
    }

    public void setDownloadsRemaining(int downloadsRemaining) {
        this.downloadsRemaining = downloadsRemaining;
    }

    @Nullable
    public ArrayList<Download> getDownloads() {
        return downloads;
    }

    public void setDownloads(@Nullable ArrayList<Download> downloads) {
        this.downloads = downloads;
    }

    @Nullable
    public Download getDownloadById(String id) {
        // These guards return null for a null or empty id and for a missing or empty list, and
        // they ensure id is non-null for the equals call below.
        if (TextUtils.isEmpty(id) || downloads == null || downloads.isEmpty()) {
            return null;
        }
        for (Download download : downloads) {
            // Calling equals on id means a download whose id is null just fails to match; with
            // duplicate ids, the first in list order wins.
            if (id.equals(download.getId())) {
                return download;
            }
        }
        return null;
    }
}
