/* Stand-in for androidx.tvprovider (not served by the registries the build uses): only the members the app calls, kept on the platform TvContract provider. */
package androidx.tvprovider.media.tv;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class PreviewChannelHelper {
    private final Context context;

    public PreviewChannelHelper(Context context) {
        this.context = context;
    }

    public List<PreviewChannel> getAllChannels() {
        List<PreviewChannel> channels = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(TvContractCompat.Channels.CONTENT_URI,
                PreviewChannel.PROJECTION, null, null, null);
        if (cursor == null) {
            return channels;
        }
        try {
            while (cursor.moveToNext()) {
                channels.add(PreviewChannel.fromCursor(cursor));
            }
        } finally {
            cursor.close();
        }
        return channels;
    }

    public long publishChannel(PreviewChannel channel) {
        // The library's helper stores the channel's logo after the insert. This stub never writes
        // the logo to the provider.
        Uri uri = context.getContentResolver().insert(TvContractCompat.Channels.CONTENT_URI, channel.toContentValues());
        if (uri == null) {
            throw new IllegalStateException("The TV provider did not accept the channel");
        }
        return ContentUris.parseId(uri);
    }

    public void updatePreviewChannel(long channelId, PreviewChannel channel) {
        ContentValues values = channel.toContentValues();
        context.getContentResolver().update(TvContractCompat.buildChannelUri(channelId), values, null, null);
    }

    public long publishPreviewProgram(PreviewProgram program) {
        Uri uri = context.getContentResolver().insert(TvContractCompat.PreviewPrograms.CONTENT_URI, program.toContentValues());
        if (uri == null) {
            throw new IllegalStateException("The TV provider did not accept the program");
        }
        return ContentUris.parseId(uri);
    }
}
