/* Stand-in for androidx.tvprovider (not served by the registries the build uses): only the members the app calls, kept on the platform TvContract provider. */
package androidx.tvprovider.media.tv;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

public class PreviewChannel {
    static final String[] PROJECTION = {"_id", "internal_provider_id", "browsable", "display_name",
            "description", "app_link_intent_uri", "type"};

    final ContentValues values;
    Uri logo;

    PreviewChannel(ContentValues values, Uri logo) {
        this.values = values;
        this.logo = logo;
    }

    /**
     * Reads columns by position, so the cursor must have been queried with PROJECTION in this
     * order. The library looks each column up by name and skips null ones, while here every column
     * is put.
     */
    static PreviewChannel fromCursor(Cursor cursor) {
        ContentValues values = new ContentValues();
        values.put("_id", cursor.getLong(0));
        values.put("internal_provider_id", cursor.getString(1));
        values.put("browsable", cursor.getInt(2));
        values.put("display_name", cursor.getString(3));
        values.put("description", cursor.getString(4));
        values.put("app_link_intent_uri", cursor.getString(5));
        values.put("type", cursor.getString(6));
        return new PreviewChannel(values, null);
    }

    public long getId() {
        Long id = values.getAsLong("_id");
        return id == null ? -1L : id;
    }

    public String getInternalProviderId() {
        return values.getAsString("internal_provider_id");
    }

    public boolean isBrowsable() {
        Integer browsable = values.getAsInteger("browsable");
        return browsable != null && browsable == 1;
    }

    public ContentValues toContentValues() {
        ContentValues copy = new ContentValues(values);
        copy.remove("_id");
        copy.put("type", TvContractCompat.Channels.TYPE_PREVIEW);
        return copy;
    }

    public static final class Builder {
        private final ContentValues values;
        private Uri logo;

        public Builder() {
            values = new ContentValues();
        }

        public Builder(PreviewChannel other) {
            values = new ContentValues(other.values);
            logo = other.logo;
        }

        public Builder setInternalProviderId(String id) {
            values.put("internal_provider_id", id);
            return this;
        }

        public Builder setLogo(Uri logoUri) {
            logo = logoUri;
            return this;
        }

        public Builder setAppLinkIntentUri(Uri uri) {
            values.put("app_link_intent_uri", uri == null ? null : uri.toString());
            return this;
        }

        public Builder setDisplayName(CharSequence name) {
            values.put("display_name", name == null ? null : name.toString());
            return this;
        }

        public Builder setDescription(CharSequence description) {
            values.put("description", description == null ? null : description.toString());
            return this;
        }

        public PreviewChannel build() {
            return new PreviewChannel(new ContentValues(values), logo);
        }
    }
}
