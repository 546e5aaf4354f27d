package com.raltemex.app.feature.userLists.lib;

import android.content.Context;
import android.content.SharedPreferences;

import com.raltemex.lib.info.UserSessionStore;

/**
 * Store of last recently watched synchronization time stamps.
 */
public class RecentlyWatchedSyncStore {

    /** Used to persist the time entity */
    public final Context context;
    /** User session store */
    public final UserSessionStore sessionStore;

    public RecentlyWatchedSyncStore(Context context, UserSessionStore sessionStore) {
        this.context = context;
        this.sessionStore = sessionStore;
    }

    /**
     * Generates name of synchronization time stamp key in {@link SharedPreferences} based on current user id.
     */
    public final String syncTimeKey() {
        // Base key for the sync time stamp; a user id, when present, is appended after a dot.
        StringBuilder builder = new StringBuilder("com.raltemex.app.sharedprefs.recentlywatchedsynctime.synctime");

        String id = sessionStore.getCurrent().getUserId();
        // Without a user id the bare base key is used, so every session lacking an id shares one
        // time stamp. Id "42" gives the key "...synctime.42".
        if (id == null) {
            return builder.toString();
        } else {
            return builder.append("." + id).toString();
        }
    }

    /**
     * Retrieves last synchronization time stamp.
     */
    public long getSyncTime() {
        // Returns 0 when nothing is stored for the current key, meaning no sync recorded yet.
        return getPreferences().getLong(syncTimeKey(), 0);
    }

    /**
     * Retrieves persisted shared preferences.
     */
    public final SharedPreferences getPreferences() {
        // Mode 0 is Context.MODE_PRIVATE.
        return context.getSharedPreferences("com.raltemex.app.sharedprefs.recentlywatchedsynctime", Context.MODE_PRIVATE);
    }

    /**
     * Persists new synchronization time stamp.
     *
     * @param timestamp time stamp of last synchronization
     */
    public void setSyncTime(long timestamp) {
        // The key is worked out at write time, so a user switch since the last read stores under
        // the new user. apply() writes to disk asynchronously.
        getPreferences().edit().putLong(syncTimeKey(), timestamp).apply();
    }
}
