/* Stand-in for androidx.tvprovider (not served by the registries the build uses): only the members the app calls, kept on the platform TvContract provider. */
package androidx.tvprovider.media.tv;

import android.content.ComponentName;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class TvContractCompat {
    public static final String AUTHORITY = "android.media.tv";
    static final String ACTION_REQUEST_CHANNEL_BROWSABLE = "android.media.tv.action.REQUEST_CHANNEL_BROWSABLE";
    static final String EXTRA_CHANNEL_ID = "android.media.tv.extra.CHANNEL_ID";

    private TvContractCompat() {
    }

    public static Uri buildPreviewProgramsUriForChannel(long channelId) {
        return PreviewPrograms.CONTENT_URI.buildUpon()
                .appendQueryParameter("channel", String.valueOf(channelId)).build();
    }

    public static Uri buildWatchNextProgramUri(long watchNextProgramId) {
        return ContentUris.withAppendedId(WatchNextPrograms.CONTENT_URI, watchNextProgramId);
    }

    public static Uri buildChannelUri(long channelId) {
        return ContentUris.withAppendedId(Channels.CONTENT_URI, channelId);
    }

    /** Asks the TV launcher to show the channel; does nothing where no launcher answers. */
    public static void requestChannelBrowsable(Context context, long channelId) {
        Intent intent = new Intent(ACTION_REQUEST_CHANNEL_BROWSABLE).putExtra(EXTRA_CHANNEL_ID, channelId);
        ComponentName target = intent.resolveActivity(context.getPackageManager());
        if (target != null) {
            intent.setComponent(target).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public static final class Channels {
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/channel");
        public static final String TYPE_PREVIEW = "TYPE_PREVIEW";

        private Channels() {
        }
    }

    public static final class PreviewPrograms {
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/preview_program");

        private PreviewPrograms() {
        }
    }

    public static final class WatchNextPrograms {
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/watch_next_program");
        public static final int WATCH_NEXT_TYPE_CONTINUE = 0;
        public static final int WATCH_NEXT_TYPE_NEXT = 1;
        public static final int WATCH_NEXT_TYPE_NEW = 2;
        public static final int WATCH_NEXT_TYPE_WATCHLIST = 3;

        private WatchNextPrograms() {
        }
    }
}
