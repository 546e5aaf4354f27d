/*
 * Immutable download request made of seven required properties: an id, a URL, a target File, a
 * title, a map of extra headers and two display flags. Instances come only from the nested
 * Builder. Its build() refuses to construct one until every property is set, so every field of a
 * built request is non-null. equals and hashCode read all seven fields and rely on that guarantee,
 * calling methods on them without null checks.
 */
package com.raltemex.lib.download.downloader;

import android.support.annotation.NonNull;

import java.io.File;
import java.util.Map;

final class AutoValue_Downloader_Request extends Downloader.Request {

    private final String downloadId;
    private final String url;
    private final File content;
    private final String title;
    private final Map<String, String> extraHeaders;
    private final boolean visibleOnUI;
    private final boolean displayNotification;

    /**
     * Private, so only Builder.build() creates instances; it does no checks of its own and relies
     * on build() having rejected any unset property.
     */
    private AutoValue_Downloader_Request(
            String downloadId,
            String url,
            File content,
            String title,
            Map<String, String> extraHeaders,
            boolean visibleOnUI,
            boolean displayNotification) {
        this.downloadId = downloadId;
        this.url = url;
        this.content = content;
        this.title = title;
        // The map reference is stored as passed, not copied, so later changes to that map show
        // through extraHeaders().
        this.extraHeaders = extraHeaders;
        this.visibleOnUI = visibleOnUI;
        this.displayNotification = displayNotification;
    }

    @NonNull
    @Override
    public String downloadId() {
        return downloadId;
    }

    @NonNull
    @Override
    public String url() {
        return url;
    }

    @NonNull
    @Override
    public File content() {
        return content;
    }

    @NonNull
    @Override
    public String title() {
        return title;
    }

    @NonNull
    @Override
    public Map<String, String> extraHeaders() {
        return extraHeaders;
    }

    @Override
    public boolean visibleOnUI() {
        return visibleOnUI;
    }

    @Override
    public boolean displayNotification() {
        return displayNotification;
    }

    @Override
    public String toString() {
        return "Request{downloadId=" + downloadId + ", url=" + url + ", content=" + content
            + ", title=" + title + ", extraHeaders=" + extraHeaders + ", visibleOnUI=" + visibleOnUI + ", displayNotification=" + displayNotification + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Downloader.Request) {
            Downloader.Request that = (Downloader.Request) o;
            // Accepts any Downloader.Request and compares through its accessors; this side's
            // fields are never null after build(), so a null value on the other side just makes
            // equals return false.
            return (this.downloadId.equals(that.downloadId()))
                && (this.url.equals(that.url()))
                && (this.content.equals(that.content()))
                && (this.title.equals(that.title()))
                && (this.extraHeaders.equals(that.extraHeaders()))
                && (this.visibleOnUI == that.visibleOnUI())
                && (this.displayNotification == that.displayNotification());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= downloadId.hashCode();
        h *= 1000003;
        h ^= url.hashCode();
        h *= 1000003;
        h ^= content.hashCode();
        h *= 1000003;
        h ^= title.hashCode();
        h *= 1000003;
        h ^= extraHeaders.hashCode();
        h *= 1000003;
        // Booleans contribute the same constants as Boolean.hashCode: 1231 for true, 1237 for
        // false.
        h ^= visibleOnUI ? 1231 : 1237;
        h *= 1000003;
        h ^= displayNotification ? 1231 : 1237;
        return h;
    }

    static final class Builder extends Downloader.Request.Builder {
        private String downloadId;
        private String url;
        private File content;
        private String title;
        private Map<String, String> extraHeaders;
        /**
         * Boxed so that null can mean "not yet set"; build() relies on this to tell an unset flag
         * from false.
         */
        private Boolean visibleOnUI;
        private Boolean displayNotification;
        Builder() {
        }
        /**
         * Seeds the builder from an existing request so selected properties can be changed;
         * extraHeaders keeps the same map reference that source returns.
         */
        Builder(Downloader.Request source) {
            this.downloadId = source.downloadId();
            this.url = source.url();
            this.content = source.content();
            this.title = source.title();
            this.extraHeaders = source.extraHeaders();
            this.visibleOnUI = source.visibleOnUI();
            this.displayNotification = source.displayNotification();
        }
        @Override
        public Downloader.Request.Builder downloadId(String downloadId) {
            this.downloadId = downloadId;
            return this;
        }
        @Override
        public Downloader.Request.Builder url(String url) {
            this.url = url;
            return this;
        }
        @Override
        public Downloader.Request.Builder content(File content) {
            this.content = content;
            return this;
        }
        @Override
        public Downloader.Request.Builder title(String title) {
            this.title = title;
            return this;
        }
        @Override
        public Downloader.Request.Builder extraHeaders(Map<String, String> extraHeaders) {
            this.extraHeaders = extraHeaders;
            return this;
        }
        /**
         * Lets callers read the headers already placed on the builder, e.g. to add to them before
         * build(); throws IllegalStateException when none were set instead of returning null.
         */
        @Override
        public Map<String, String> extraHeaders() {
            if (extraHeaders == null) {
                throw new IllegalStateException("Property \"extraHeaders\" has not been set");
            }
            return extraHeaders;
        }
        @Override
        public Downloader.Request.Builder visibleOnUI(boolean visibleOnUI) {
            this.visibleOnUI = visibleOnUI;
            return this;
        }
        @Override
        public Downloader.Request.Builder displayNotification(boolean displayNotification) {
            this.displayNotification = displayNotification;
            return this;
        }
        @Override
        public Downloader.Request build() {
            // Collects the name of each unset property, each with a leading space; e.g. a builder
            // with only url and title set fails with "Missing required properties: downloadId
            // content extraHeaders visibleOnUI displayNotification".
            String missing = "";
            if (downloadId == null) {
                missing += " downloadId";
            }
            if (url == null) {
                missing += " url";
            }
            if (content == null) {
                missing += " content";
            }
            if (title == null) {
                missing += " title";
            }
            if (extraHeaders == null) {
                missing += " extraHeaders";
            }
            if (visibleOnUI == null) {
                missing += " visibleOnUI";
            }
            if (displayNotification == null) {
                missing += " displayNotification";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The boxed flags unbox without risk here because the checks above already threw if
            // either was null.
            return new AutoValue_Downloader_Request(
                this.downloadId,
                this.url,
                this.content,
                this.title,
                this.extraHeaders,
                this.visibleOnUI,
                this.displayNotification);
        }
    }

}
