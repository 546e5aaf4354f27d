/* Stand-in for androidx.tvprovider (not served by the registries the build uses): only the members the app calls, kept on the platform TvContract provider. */
package androidx.tvprovider.media.tv;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

public class WatchNextProgram {
    public static final String[] PROJECTION = {"_id", "internal_provider_id", "title", "type",
            "watch_next_type", "intent_uri"};

    final ContentValues values;

    WatchNextProgram(ContentValues values) {
        this.values = values;
    }

    /**
     * Reads columns by position, so the cursor must have been queried with PROJECTION in this
     * order. The library looks each column up by name and leaves out null columns, while this stub
     * puts every one.
     */
    public static WatchNextProgram fromCursor(Cursor cursor) {
        ContentValues values = new ContentValues();
        values.put("_id", cursor.getLong(0));
        values.put("internal_provider_id", cursor.getString(1));
        values.put("title", cursor.getString(2));
        values.put("type", cursor.getInt(3));
        values.put("watch_next_type", cursor.getInt(4));
        values.put("intent_uri", cursor.getString(5));
        return new WatchNextProgram(values);
    }

    public long getId() {
        Long id = values.getAsLong("_id");
        return id == null ? -1L : id;
    }

    public String getInternalProviderId() {
        return values.getAsString("internal_provider_id");
    }

    public ContentValues toContentValues() {
        ContentValues copy = new ContentValues(values);
        copy.remove("_id");
        return copy;
    }

    public static final class Builder {
        private final ContentValues values = new ContentValues();

        public Builder setType(int type) {
            values.put("type", type);
            return this;
        }

        public Builder setWatchNextType(int type) {
            values.put("watch_next_type", type);
            return this;
        }

        public Builder setTitle(String title) {
            values.put("title", title);
            return this;
        }

        public Builder setPosterArtUri(Uri uri) {
            values.put("poster_art_uri", uri == null ? null : uri.toString());
            return this;
        }

        public Builder setIntentUri(Uri uri) {
            values.put("intent_uri", uri == null ? null : uri.toString());
            return this;
        }

        public Builder setInternalProviderId(String id) {
            values.put("internal_provider_id", id);
            return this;
        }

        public Builder setLastEngagementTimeUtcMillis(long time) {
            values.put("last_engagement_time_utc_millis", time);
            return this;
        }

        public Builder setEpisodeNumber(int number) {
            values.put("episode_display_number", String.valueOf(number));
            return this;
        }

        public Builder setSeasonNumber(int number) {
            values.put("season_display_number", String.valueOf(number));
            return this;
        }

        public Builder setDurationMillis(int millis) {
            values.put("duration_millis", millis);
            return this;
        }

        public Builder setLastPlaybackPositionMillis(int millis) {
            values.put("last_playback_position_millis", millis);
            return this;
        }

        public WatchNextProgram build() {
            return new WatchNextProgram(new ContentValues(values));
        }
    }
}
