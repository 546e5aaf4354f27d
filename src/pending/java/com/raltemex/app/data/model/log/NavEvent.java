/*
 * Records a navigation step in the UI, such as a search, a section, asset detail, a download,
 * watchlist changes or the continue-watching menu. Like the other event kinds, it is built from a
 * template Event whose shared context is copied, with category Nav and the given type. Payload
 * fields are set afterwards through plain setters. Unset fields stay null, except the primitives
 * count, resumePosition and qualityPreselected, which stay 0 or false and are still written by
 * Gson.
 */
package com.raltemex.app.data.model.log;

import android.support.annotation.NonNull;
import android.support.annotation.StringDef;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class NavEvent extends Event {

    /** Genre value meaning that no filtering by genre is applied. */
    public static final String GENRE_ALL = "all";

    /** Section names for navigation container **/
    public static final String SECTION_MY_FLIX = "myflix";
    /**
     * Plain constants outside any StringDef set, so no lint check ties them to a particular field.
     */
    public static final String SECTION_MY_ACCOUNT = "myaccount";

    /** Category value when user is viewing full catalogue with all categories presented,
     * i.e. no specific movie/show category is selected.
     */
    public static final String CATEGORY_ALL = "all";

    /**
     * Type values used as the event string; the constructor's eventType parameter is annotated
     * with this set, so lint can flag other strings passed there.
     */
    @StringDef({
            NAV_EVENT_SEARCH,
            NAV_EVENT_SHOWS,
            NAV_EVENT_MOVIES,
            NAV_EVENT_ASSET_DETAIL,
            NAV_EVENT_SECTION,
            NAV_EVENT_ASSET_PLAY,
            NAV_EVENT_ASSET_DOWNLOAD,
            NAV_EVENT_DOWNLOAD_STARTED,
            NAV_EVENT_WATCHLIST_UPDATED,
            NAV_EVENT_HELP_AND_FEEDBACK,
            NAV_EVENT_ABOUT,
            NAV_EVENT_ERROR_DIALOG,
            NAV_EVENT_SETTINGS,
            NAV_EVENT_CONTINUE_WATCHING_PLAY,
            NAV_EVENT_CONTINUE_WATCHING_MENU,
            NAV_EVENT_CONTINUE_WATCHING_MENU_ACTION
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        String NAV_EVENT_SEARCH = "Search";
        String NAV_EVENT_SHOWS = "Shows";
        String NAV_EVENT_MOVIES = "Movies";
        String NAV_EVENT_ASSET_DETAIL = "AssetDetail";
        String NAV_EVENT_SECTION = "Section";
        String NAV_EVENT_ASSET_PLAY = "AssetPlay";
        String NAV_EVENT_ASSET_DOWNLOAD = "AssetDownload";
        String NAV_EVENT_DOWNLOAD_STARTED = "DownloadStarted";
        String NAV_EVENT_WATCHLIST_UPDATED= "WatchlistUpdated";
        // The value written to the event field is HelpMenu, not a string built from the constant's
        // name.
        String NAV_EVENT_HELP_AND_FEEDBACK = "HelpMenu";
        String NAV_EVENT_ABOUT = "About";
        String NAV_EVENT_ERROR_DIALOG = "ErrorDialog";
        String NAV_EVENT_SETTINGS = "Settings";
        String NAV_EVENT_CONTINUE_WATCHING_PLAY = "ContinueWatchingPlay";
        // These two values share a prefix, and the action variant adds the Action suffix.
        String NAV_EVENT_CONTINUE_WATCHING_MENU = "ContinueWatchingContextMenu";
        String NAV_EVENT_CONTINUE_WATCHING_MENU_ACTION = "ContinueWatchingContextMenuAction";
    }

    /**
     * Accepted values for the source field, as named in its Javadoc; setSource stores whatever
     * string it gets.
     */
    @StringDef({
            SOURCE_DOWNLOADS_SCREEN,
            SOURCE_ASSET_DETAIL_SCREEN
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface Source {
        String SOURCE_DOWNLOADS_SCREEN = "downloads-screen";
        String SOURCE_ASSET_DETAIL_SCREEN = "asset-detail-screen";
    }

    /**
     * The add and remove values referenced from the action field's Javadoc; setAction stores the
     * string as given.
     */
    @StringDef({
            ACTION_ADD,
            ACTION_REMOVE
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface Action {
        String ACTION_ADD = "add";
        String ACTION_REMOVE = "remove";
    }


    /**
     * Holds string in a search field
     */
    @SerializedName(value = "keyword")
    private String keyword;

    /**
     * Detail description of selected filters
     */
    @SerializedName(value = "filters")
    private String filters;

    /**
     * Written under audio_lang, the same key PlaybackEvent uses for its audio language.
     */
    @SerializedName(value = "audio_lang")
    private String audioLanguage;

    /**
     * Number of search results.
     */
    @SerializedName(value = "count")
    private int count;

    /**
     * Asset category
     */
    @SerializedName(value = "category")
    private String category;

    /**
     * Asset ID of currently seen TV show / movie, or currently played video.
     * Asset ID of a movie or a series (depending on a navigation context)
     */
    @SerializedName(value = "asset_id")
    private String assetId;

    /**
     * Resume position of the stream
     */
    @SerializedName(value = "resume_position")
    private long resumePosition;

    /**
     * MAIN / TRAILER
     */
    @SerializedName(value = "video_usage")
    private String videoUsage;

    /**
     * This field could have values such as: asset-detail-screen, downloads-screen, etc.
     */
    @SerializedName(value = "source")
    private String source;

    /**
     * Specify quality, in which user wants to download, in string format.
     */
    @SerializedName(value = "quality")
    private String quality;

    /**
     * Whether downloading quality was preselected
     */
    @SerializedName(value = "quality_preselected")
    private boolean qualityPreselected;

    /**
     * Which action was performed. Either add or remove. {@link Action}
     */
    @SerializedName(value = "action")
    private String action;

    /**
     * Download encoding
     */
    @SerializedName(value = "encoding")
    private String encoding;

    /**
     * Result of the operation
     */
    @SerializedName(value = "result")
    private String result;

    /**
     * Creates new instance of navigation event
     *
     * @param event super event
     * @param eventType type of event
     */
    public NavEvent(Event event, @NonNull @Type String eventType) {
        // Reads the template's fields, so a null template throws NullPointerException here.
        collectEventData(event);
        // Assigned after collectEventData, which never touches eventCategory or event, so the
        // template cannot override these two.
        this.eventCategory = EventCategory.NAV;
        this.event = eventType;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getFilters() {
        return filters;
    }

    public String getAudioLanguage() {
        return audioLanguage;
    }

    public int getCount() {
        return count;
    }

    public String getCategory() {
        return category;
    }

    public String getAssetId() {
        return assetId;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setFilters(String filters) {
        this.filters = filters;
    }

    public void setAudioLanguage(String audioLanguage) {
        this.audioLanguage = audioLanguage;
    }

    /**
     * The boxed parameter is unboxed into an int field, so null throws NullPointerException. If
     * this is never called, count stays 0 and is still serialized.
     */
    public void setCount(Integer count) {
        this.count = count;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setAssetId(String assetId) {
        this.assetId = assetId;
    }

    public long getResumePosition() {
        return resumePosition;
    }

    /**
     * Primitive long, so an unset resume position and an explicit 0 serialize the same way.
     */
    public void setResumePosition(long resumePosition) {
        this.resumePosition = resumePosition;
    }

    public String getVideoUsage() {
        return videoUsage;
    }

    public void setVideoUsage(String videoUsage) {
        this.videoUsage = videoUsage;
    }

    public String getSource() {
        return this.source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getQuality() {
        return this.quality;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public boolean getQualityPreselected() {
        return this.qualityPreselected;
    }

    /**
     * Primitive boolean, so an unset flag is written as false, the same as an explicit false.
     */
    public void setQualityPreselected(boolean qualityPreselected) {
        this.qualityPreselected = qualityPreselected;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getEncoding() {
        return encoding;
    }

    public void setEncoding(String encoding) {
        this.encoding = encoding;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Lists the Nav payload fields, then appends Event's text with the shared context and
        // timestamp.
        return "NavEvent{" +
                "keyword='" + keyword + '\'' +
                ", filters='" + filters + '\'' +
                ", audioLanguage='" + audioLanguage + '\'' +
                ", count=" + count +
                ", category='" + category + '\'' +
                ", assetId='" + assetId + '\'' +
                ", resumePosition=" + resumePosition +
                ", videoUsage='" + videoUsage + '\'' +
                ", source='" + source + '\'' +
                ", quality='" + quality + '\'' +
                ", qualityPreselected=" + qualityPreselected +
                ", action='" + action + '\'' +
                ", encoding='" + encoding + '\'' +
                ", result='" + result + '\'' +
                "} " + super.toString();
    }
}
