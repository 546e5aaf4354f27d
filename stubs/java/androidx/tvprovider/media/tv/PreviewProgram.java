/* Stand-in for androidx.tvprovider (not served by the registries the build uses): only the members the app calls, kept on the platform TvContract provider. */
package androidx.tvprovider.media.tv;

import android.content.ContentValues;
import android.net.Uri;

public class PreviewProgram {
    final ContentValues values;

    PreviewProgram(ContentValues values) {
        this.values = values;
    }

    public long getChannelId() {
        Long id = values.getAsLong("channel_id");
        return id == null ? -1L : id;
    }

    public ContentValues toContentValues() {
        return new ContentValues(values);
    }

    @Override
    public String toString() {
        return "PreviewProgram" + values;
    }

    public static final class Builder {
        private final ContentValues values = new ContentValues();

        public Builder setContentId(String id) {
            values.put("content_id", id);
            return this;
        }

        public Builder setTitle(String title) {
            values.put("title", title);
            return this;
        }

        public Builder setDescription(String description) {
            values.put("short_description", description);
            return this;
        }

        public Builder setType(int type) {
            values.put("type", type);
            return this;
        }

        public Builder setChannelId(long channelId) {
            values.put("channel_id", channelId);
            return this;
        }

        public Builder setIntentUri(Uri uri) {
            values.put("intent_uri", uri == null ? null : uri.toString());
            return this;
        }

        public Builder setPosterArtUri(Uri uri) {
            values.put("poster_art_uri", uri == null ? null : uri.toString());
            return this;
        }

        public PreviewProgram build() {
            return new PreviewProgram(new ContentValues(values));
        }
    }
}
