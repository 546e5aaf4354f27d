/*
 * Realm-stored record describing a downloaded movie or episode, keyed by a unique string id.
 * Public getters and setters forward to the realmGet$ and realmSet$ accessors, which on a plain
 * instance just read and write the fields. On a Realm-managed proxy those accessors are
 * overridden, so the same calls read and write the database instead. The copy constructor reads
 * every value through the getters, so it can turn a managed object into a standalone one holding
 * the same twelve values.
 */
package com.raltemex.app.data.model.download;

import androidx.annotation.Nullable;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;
import io.realm.com_raltemex_app_data_model_download_AssetMetadataRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class AssetMetadata extends RealmObject
        implements com_raltemex_app_data_model_download_AssetMetadataRealmProxyInterface {

    /**
     * Values for the type field. Because type is a nullable Integer, null means no type was set,
     * and nothing here checks that a stored value is one of these two.
     */
    public static final int TYPE_MOVIE = 0;
    public static final int TYPE_EPISODE = 1;

    /**
     * Holds the name of the primary-key field below, so code that refers to that field by name can
     * use this constant; renaming the field means changing this string too.
     */
    public static final String FIELD_ID = "id";

    @Nullable
    private Integer type;

    @PrimaryKey
    @Required
    @Nullable
    private String id;

    @Nullable
    private String tvSeriesId;
    @Nullable
    private String seriesTitle;
    @Nullable
    private String title;
    @Nullable
    private Integer duration;
    @Nullable
    private Integer year;
    @Nullable
    private String description;
    /**
     * Season and episode are nullable Integers, so null means no value rather than zero.
     */
    @Nullable
    private Integer season;
    @Nullable
    private Integer episode;
    @Nullable
    private String coverImageUrl;
    @Nullable
    private String showmaxRating;

    /**
     * Realm needs this no-argument constructor to create instances; the proxy check lets a managed
     * subclass receive its object context during construction.
     */
    public AssetMetadata() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Copies each field through its getter, so when the source is managed the values are read from
     * the database. Copying from null throws IllegalArgumentException, which happens after the
     * proxy step has already run.
     */
    public AssetMetadata(AssetMetadata assetMetadata) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        if (assetMetadata != null) {
            setId(assetMetadata.getId());
            setType(assetMetadata.getType());
            setTvSeriesId(assetMetadata.getTvSeriesId());
            setSeriesTitle(assetMetadata.getSeriesTitle());
            setTitle(assetMetadata.getTitle());
            setDuration(assetMetadata.getDuration());
            setYear(assetMetadata.getYear());
            setDescription(assetMetadata.getDescription());
            setSeason(assetMetadata.getSeason());
            setEpisode(assetMetadata.getEpisode());
            setCoverImageUrl(assetMetadata.getCoverImageUrl());
            setShowmaxRating(assetMetadata.getShowmaxRating());
        } else {
            throw new IllegalArgumentException("You can't copy from null.");
        }
    }


    @Nullable
    public Integer getType() {
        return realmGet$type();
    }

    /**
     * Unlike the other setters this one returns void, so it can only end a chain:
     * setId("a").setType(TYPE_MOVIE) compiles but setType(TYPE_MOVIE).setId("a") does not.
     */
    public void setType(@Nullable Integer type) {
        realmSet$type(type);
    }

    @Nullable
    public String getId() {
        return realmGet$id();
    }

    /**
     * Returns this so setters can be chained while building a record.
     */
    public AssetMetadata setId(@Nullable String id) {
        realmSet$id(id);
        return this;
    }

    @Nullable
    public String getTvSeriesId() {
        return realmGet$tvSeriesId();
    }

    public AssetMetadata setTvSeriesId(@Nullable String tvSeriesId) {
        realmSet$tvSeriesId(tvSeriesId);
        return this;
    }

    @Nullable
    public String getSeriesTitle() {
        return realmGet$seriesTitle();
    }

    public AssetMetadata setSeriesTitle(@Nullable String seriesTitle) {
        realmSet$seriesTitle(seriesTitle);
        return this;
    }

    @Nullable
    public String getTitle() {
        return realmGet$title();
    }

    public AssetMetadata setTitle(@Nullable String title) {
        realmSet$title(title);
        return this;
    }

    @Nullable
    public Integer getDuration() {
        return realmGet$duration();
    }

    public AssetMetadata setDuration(@Nullable Integer duration) {
        realmSet$duration(duration);
        return this;
    }

    @Nullable
    public Integer getYear() {
        return realmGet$year();
    }

    public AssetMetadata setYear(@Nullable Integer year) {
        realmSet$year(year);
        return this;
    }

    @Nullable
    public String getDescription() {
        return realmGet$description();
    }

    public AssetMetadata setDescription(@Nullable String description) {
        realmSet$description(description);
        return this;
    }

    @Nullable
    public Integer getSeason() {
        return realmGet$season();
    }

    public AssetMetadata setSeason(@Nullable Integer season) {
        realmSet$season(season);
        return this;
    }

    @Nullable
    public Integer getEpisode() {
        return realmGet$episode();
    }

    public AssetMetadata setEpisode(@Nullable Integer episode) {
        realmSet$episode(episode);
        return this;
    }

    @Nullable
    public String getCoverImageUrl() {
        return realmGet$coverImageUrl();
    }

    public AssetMetadata setCoverImageUrl(@Nullable String coverImageUrl) {
        realmSet$coverImageUrl(coverImageUrl);
        return this;
    }

    public String getShowmaxRating() {
        return realmGet$showmaxRating();
    }

    public AssetMetadata setShowmaxRating(@Nullable String showmaxRating) {
        realmSet$showmaxRating(showmaxRating);
        return this;
    }

    /**
     * These accessors read the field directly; on a managed proxy they are overridden to read from
     * the database, so the Java fields of a managed object do not hold its values.
     */
    @Override
    public String realmGet$coverImageUrl() {
        return coverImageUrl;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public Integer realmGet$duration() {
        return duration;
    }

    @Override
    public Integer realmGet$episode() {
        return episode;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public Integer realmGet$season() {
        return season;
    }

    @Override
    public String realmGet$seriesTitle() {
        return seriesTitle;
    }

    @Override
    public String realmGet$showmaxRating() {
        return showmaxRating;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public String realmGet$tvSeriesId() {
        return tvSeriesId;
    }

    @Override
    public Integer realmGet$type() {
        return type;
    }

    @Override
    public Integer realmGet$year() {
        return year;
    }

    /**
     * These write the field directly; a managed proxy overrides them to write to the database,
     * which Realm allows only inside a write transaction.
     */
    @Override
    public void realmSet$coverImageUrl(String coverImageUrl) {
        this.coverImageUrl = coverImageUrl;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public void realmSet$duration(Integer duration) {
        this.duration = duration;
    }

    @Override
    public void realmSet$episode(Integer episode) {
        this.episode = episode;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$season(Integer season) {
        this.season = season;
    }

    @Override
    public void realmSet$seriesTitle(String seriesTitle) {
        this.seriesTitle = seriesTitle;
    }

    @Override
    public void realmSet$showmaxRating(String showmaxRating) {
        this.showmaxRating = showmaxRating;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$tvSeriesId(String tvSeriesId) {
        this.tvSeriesId = tvSeriesId;
    }

    @Override
    public void realmSet$type(Integer type) {
        this.type = type;
    }

    @Override
    public void realmSet$year(Integer year) {
        this.year = year;
    }
}
