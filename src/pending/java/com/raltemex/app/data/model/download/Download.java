/*
 * Stores one download's record as a Realm object that Moshi can also read from and write to JSON,
 * with each @Json name mapping an API key onto a field. The public getters and setters never touch
 * fields directly. They go through the realmGet$/realmSet$ pair, which reads or writes the plain
 * field on an unmanaged instance and which a RealmObjectProxy subclass can override for a managed
 * one. The copy constructor fills a new instance from another through those same setters. equals,
 * hashCode and toString all read every field, including deviceCode, which Realm does not store.
 */
package com.raltemex.app.data.model.download;

import androidx.annotation.Nullable;

import com.squareup.moshi.Json;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;
import io.realm.com_raltemex_app_data_model_download_DownloadRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Arrays;

/**
 * Implementing the Realm proxy interface makes the realmGet$/realmSet$ accessors part of this
 * type, so the public accessors and equals/hashCode can call them without casting.
 */
public class Download extends RealmObject implements com_raltemex_app_data_model_download_DownloadRealmProxyInterface {

    /**
     * These are the values meant for the state field. setState stores any string, so nothing here
     * limits state to this set, and comparisons against these constants are exact and
     * case-sensitive.
     */
    public static final String STATE_QUEUED = "queued";
    public static final String STATE_DONE = "done";
    public static final String STATE_DIP = "dip";
    public static final String STATE_PAUSED = "paused";
    public static final String STATE_FAILED = "failed";
    public static final String STATE_READY = "ready";
    public static final String STATE_PLAYING = "playing";
    public static final String STATE_EXPIRED = "expired";
    public static final String STATE_LIC_FAILED = "lic_failed";

    /**
     * Each value equals the Java field name, not the JSON key (appData's JSON key is app_data, for
     * instance). Renaming a field therefore means changing its constant too, or any lookup by that
     * name stops matching.
     */
    public static final String FIELD_ID = "id";
    public static final String FIELD_USER_ID = "userId";
    public static final String FIELD_ASSET_ID = "assetId";
    public static final String FIELD_STATE = "state";
    public static final String FIELD_APP_DATA = "appData";
    public static final String FIELD_DOWNLOAD_MANAGER_TASK_ID = "downloadManagerTaskId";

    /**
     * This is Realm's primary key, so two stored Downloads cannot share an id. JSON carries it
     * under download_id rather than id.
     */
    @PrimaryKey
    @Required
    @Json(name = "download_id")
    @Nullable
    private String id;

    @Json(name = "user_id")
    @Nullable
    private String userId;

    @Nullable

    @Json(name = "asset_id")
    private String assetId;

    @Json(name = "tv_series_id")
    @Nullable
    private String tvSeriesId;

    @Nullable

    @Json(name = "device_id")
    private String deviceId;

    @Nullable
    @Json(name = "state")
    private String state;

    @Nullable
    @Json(name = "progress")
    private Integer progress;

    @Nullable
    @Json(name = "expires_at")
    private String expiresAt;

    /**
     * The JSON key is the singular timestamp, while the field and its accessors use the plural
     * timestamps.
     */
    @Nullable
    @Json(name = "timestamp")
    private Long timestamps;

    @Nullable
    @Json(name = "license_request")
    private String licenceRequest;

    @Nullable
    @Json(name = "app_data")
    private String appData;

    @Nullable
    private String packagingTaskId;

    @Nullable
    private String errorCode;

    @Nullable
    private String errorMessage;

    @Nullable
    @Json(name = "view_validity")
    private Long viewValidity;

    /**
     * These are raw bytes, so equals and hashCode treat this field by content through Arrays
     * rather than by reference.
     */
    @Nullable
    private byte[] keySetId;

    @Ignore
    @Nullable
    private String deviceCode;

    /**
     * This is a nested object rather than a value. The copy constructor builds a new AssetMetadata
     * instead of sharing this one.
     */
    @Nullable
    private AssetMetadata assetMetadata;

    @Nullable
    private Long downloadManagerTaskId;

    @Nullable
    private Boolean enabledOverCellular;

    private String videoId;

    @Nullable
    private String url;

    /**
     * The four primitive fields below start at 0 and cannot be null, unlike the boxed fields
     * above. equals therefore compares them with != and hashCode folds them in without null
     * checks.
     */
    private long totalSizeInBytes;

    private long bytesDownloaded;

    private int downloadManagerStatus;

    private int downloadManagerReason;

    /**
     * Realm builds managed instances as a RealmObjectProxy subclass. This call lets such a
     * subclass set up its object context before any accessor runs, and it is a no-op check for a
     * plain Download.
     */
    public Download() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * This builds a new instance field by field from another through the public setters. On a
     * proxy instance, each setter call therefore goes through the proxy's accessors.
     */
    public Download(Download download) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // The null check runs after context injection, so a proxy is set up even when the call
        // then throws IllegalArgumentException.
        if (download == null) {
            throw new IllegalArgumentException("You can't copy from null.");
        }

        this.setId(download.getId());
        this.setUserId(download.getUserId());
        this.setAssetId(download.getAssetId());
        this.setTvSeriesId(download.getTvSeriesId());
        this.setDeviceId(download.getDeviceId());

        this.setState(download.getState());
        this.setErrorMessage(download.getErrorMessage());
        this.setProgress(download.getProgress());
        this.setExpiresAt(download.getExpiresAt());
        this.setTimestamps(download.getTimestamps());
        this.setLicenceRequest(download.getLicenceRequest());
        this.setAppData(download.getAppData());
        this.setPackagingTaskId(download.getPackagingTaskId());
        // The byte array reference is passed on as is, with no clone at this point. Changing the
        // array's contents through either object is visible through the other.
        this.setKeySetId(download.getKeySetId());
        this.setViewValidity(download.getViewValidity());

        // The source's metadata is read once into a local, so the null check and the copy both use
        // the same object.
        AssetMetadata assetMetadata = download.getAssetMetadata();
        if (assetMetadata != null) {
            try {
                // A new AssetMetadata is built from the source's one, so the two Downloads do not
                // share the nested object. If that copy throws IllegalStateException,
                // assetMetadata stays null on the new instance rather than failing the whole copy.
                this.setAssetMetadata(new AssetMetadata(assetMetadata));
            } catch (IllegalStateException e) {
                // the metadata is left unset when it can't be copied
            }
        }

        // These three boxed values are copied as they are, and a null in the source stays null
        // here.
        this.setDownloadManagerTaskId(download.getDownloadManagerTaskId());
        this.setEnabledOverCellular(download.getEnabledOverCellular());
        this.setVideoId(download.getVideoId());
    }

    /**
     * Each public getter and setter delegates to its realmGet$/realmSet$ method rather than the
     * field. That way a proxy's override of that method, not the plain field, decides the value.
     */
    @Nullable
    public String getAppData() {
        return realmGet$appData();
    }

    public void setAppData(@Nullable String appData) {
        realmSet$appData(appData);
    }

    @Nullable
    public String getAssetId() {
        return realmGet$assetId();
    }

    public void setAssetId(@Nullable String assetId) {
        realmSet$assetId(assetId);
    }

    @Nullable
    public AssetMetadata getAssetMetadata() {
        return realmGet$assetMetadata();
    }

    public void setAssetMetadata(@Nullable AssetMetadata assetMetadata) {
        realmSet$assetMetadata(assetMetadata);
    }

    @Nullable
    public String getDeviceId() {
        return realmGet$deviceId();
    }

    public void setDeviceId(@Nullable String deviceId) {
        realmSet$deviceId(deviceId);
    }

    @Nullable
    public Long getDownloadManagerTaskId() {
        return realmGet$downloadManagerTaskId();
    }

    public void setDownloadManagerTaskId(@Nullable Long downloadManagerTaskId) {
        realmSet$downloadManagerTaskId(downloadManagerTaskId);
    }

    @Nullable
    public Boolean getEnabledOverCellular() {
        return realmGet$enabledOverCellular();
    }

    public void setEnabledOverCellular(@Nullable Boolean enabledOverCellular) {
        realmSet$enabledOverCellular(enabledOverCellular);
    }

    @Nullable
    public String getVideoId() {
        return realmGet$videoId();
    }

    public void setVideoId(@Nullable String videoId) {
        realmSet$videoId(videoId);
    }

    @Nullable
    public String getExpiresAt() {
        return realmGet$expiresAt();
    }

    public void setExpiresAt(@Nullable String expiresAt) {
        realmSet$expiresAt(expiresAt);
    }

    @Nullable
    public String getId() {
        return realmGet$id();
    }

    public void setId(@Nullable String id) {
        realmSet$id(id);
    }

    /**
     * This returns the stored array itself, not a copy, so writing into the result changes this
     * object's key set bytes.
     */
    @Nullable
    public byte[] getKeySetId() {
        return realmGet$keySetId();
    }

    public void setKeySetId(@Nullable byte[] keySetId) {
        realmSet$keySetId(keySetId);
    }

    @Nullable
    public String getLicenceRequest() {
        return realmGet$licenceRequest();
    }

    public void setLicenceRequest(@Nullable String licenceRequest) {
        realmSet$licenceRequest(licenceRequest);
    }

    @Nullable
    public Long getViewValidity() {
        return realmGet$viewValidity();
    }

    public void setViewValidity(@Nullable Long viewValidity) {
        realmSet$viewValidity(viewValidity);
    }

    /**
     * The result is null when progress was never set, which is distinct from a progress of 0.
     */
    @Nullable
    public Integer getProgress() {
        return realmGet$progress();
    }

    public void setProgress(@Nullable Integer progress) {
        realmSet$progress(progress);
    }

    @Nullable
    public String getState() {
        return realmGet$state();
    }

    public void setState(@Nullable String state) {
        realmSet$state(state);
    }

    @Nullable
    public String getErrorMessage() {
        return realmGet$errorMessage();
    }

    public void setErrorMessage(@Nullable String errorMessage) {
        realmSet$errorMessage(errorMessage);
    }

    @Nullable
    public Long getTimestamps() {
        return realmGet$timestamps();
    }

    public void setTimestamps(@Nullable Long timestamps) {
        realmSet$timestamps(timestamps);
    }

    @Nullable
    public String getTvSeriesId() {
        return realmGet$tvSeriesId();
    }

    public void setTvSeriesId(@Nullable String tvSeriesId) {
        realmSet$tvSeriesId(tvSeriesId);
    }

    @Nullable
    public String getUserId() {
        return realmGet$userId();
    }

    public void setUserId(@Nullable String userId) {
        realmSet$userId(userId);
    }

    @Nullable
    public String getUrl() {
        return realmGet$url();
    }

    public void setUrl(@Nullable String url) {
        realmSet$url(url);
    }

    @Nullable
    public String getPackagingTaskId() {
        return realmGet$packagingTaskId();
    }

    public void setPackagingTaskId(@Nullable String packagingTaskId) {
        realmSet$packagingTaskId(packagingTaskId);
    }

    /**
     * This returns 0 when the size was never set, since the backing field is a primitive long with
     * no null state.
     */
    public long getTotalSizeInBytes() {
        return realmGet$totalSizeInBytes();
    }

    public void setTotalSizeInBytes(long totalSizeInBytes) {
        realmSet$totalSizeInBytes(totalSizeInBytes);
    }

    public long getBytesDownloaded() {
        return realmGet$bytesDownloaded();
    }

    public void setBytesDownloaded(long bytesDownloaded) {
        realmSet$bytesDownloaded(bytesDownloaded);
    }

    public int getDownloadManagerStatus() {
        return realmGet$downloadManagerStatus();
    }

    public void setDownloadManagerStatus(int downloadManagerStatus) {
        realmSet$downloadManagerStatus(downloadManagerStatus);
    }

    public int getDownloadManagerReason() {
        return realmGet$downloadManagerReason();
    }

    public void setDownloadManagerReason(int downloadManagerReason) {
        realmSet$downloadManagerReason(downloadManagerReason);
    }

    /**
     * Two Downloads are equal only when all 26 fields match, including deviceCode. The checks run
     * cheapest first, starting with the four primitives, and the method returns false at the first
     * difference.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // The getClass comparison is stricter than instanceof: an instance of any subclass, such
        // as a RealmObjectProxy class, never equals a plain Download even with identical field
        // values.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Download download = (Download) o;

        if (realmGet$totalSizeInBytes() != download.realmGet$totalSizeInBytes()) {
            return false;
        }
        if (realmGet$bytesDownloaded() != download.realmGet$bytesDownloaded()) {
            return false;
        }
        if (realmGet$downloadManagerStatus() != download.realmGet$downloadManagerStatus()) {
            return false;
        }
        if (realmGet$downloadManagerReason() != download.realmGet$downloadManagerReason()) {
            return false;
        }
        // For each nullable field, when this side is null the two match only if the other side is
        // null too. When this side is not null, its equals decides. For example, id null on both
        // objects passes, while id "a" against null fails.
        if (realmGet$id() != null ? !realmGet$id().equals(download.realmGet$id())
                : download.realmGet$id() != null) {
            return false;
        }
        if (realmGet$userId() != null ? !realmGet$userId().equals(download.realmGet$userId())
                : download.realmGet$userId() != null) {
            return false;
        }
        if (realmGet$assetId() != null ? !realmGet$assetId().equals(download.realmGet$assetId())
                : download.realmGet$assetId() != null) {
            return false;
        }
        if (realmGet$tvSeriesId() != null ? !realmGet$tvSeriesId().equals(download.realmGet$tvSeriesId())
                : download.realmGet$tvSeriesId() != null) {
            return false;
        }
        if (realmGet$deviceId() != null ? !realmGet$deviceId().equals(download.realmGet$deviceId())
                : download.realmGet$deviceId() != null) {
            return false;
        }
        if (realmGet$state() != null ? !realmGet$state().equals(download.realmGet$state())
                : download.realmGet$state() != null) {
            return false;
        }
        if (realmGet$progress() != null ? !realmGet$progress().equals(download.realmGet$progress())
                : download.realmGet$progress() != null) {
            return false;
        }
        if (realmGet$expiresAt() != null ? !realmGet$expiresAt().equals(download.realmGet$expiresAt())
                : download.realmGet$expiresAt() != null) {
            return false;
        }
        if (realmGet$timestamps() != null ? !realmGet$timestamps().equals(download.realmGet$timestamps())
                : download.realmGet$timestamps() != null) {
            return false;
        }
        if (realmGet$licenceRequest() != null ? !realmGet$licenceRequest().equals(download.realmGet$licenceRequest())
                : download.realmGet$licenceRequest() != null) {
            return false;
        }
        if (realmGet$appData() != null ? !realmGet$appData().equals(download.realmGet$appData())
                : download.realmGet$appData() != null) {
            return false;
        }
        if (realmGet$packagingTaskId() != null ? !realmGet$packagingTaskId().equals(download.realmGet$packagingTaskId())
                : download.realmGet$packagingTaskId() != null) {
            return false;
        }
        if (realmGet$errorCode() != null ? !realmGet$errorCode().equals(download.realmGet$errorCode())
                : download.realmGet$errorCode() != null) {
            return false;
        }
        if (realmGet$errorMessage() != null ? !realmGet$errorMessage().equals(download.realmGet$errorMessage())
                : download.realmGet$errorMessage() != null) {
            return false;
        }
        if (realmGet$viewValidity() != null ? !realmGet$viewValidity().equals(download.realmGet$viewValidity())
                : download.realmGet$viewValidity() != null) {
            return false;
        }
        // Arrays.equals compares element by element and treats two null arrays as equal. Two
        // distinct arrays holding the same bytes therefore match here.
        if (!Arrays.equals(realmGet$keySetId(), download.realmGet$keySetId())) {
            return false;
        }
        if (realmGet$assetMetadata() != null ? !realmGet$assetMetadata().equals(download.realmGet$assetMetadata())
                : download.realmGet$assetMetadata() != null) {
            return false;
        }
        if (realmGet$downloadManagerTaskId() != null
                ? !realmGet$downloadManagerTaskId().equals(download.realmGet$downloadManagerTaskId())
                : download.realmGet$downloadManagerTaskId() != null) {
            return false;
        }
        // deviceCode is read straight from the field on both objects, because it has no realmGet$
        // accessor.
        if (deviceCode != null ? !deviceCode.equals(download.deviceCode) : download.deviceCode != null) {
            return false;
        }
        if (realmGet$enabledOverCellular() != null
                ? !realmGet$enabledOverCellular().equals(download.realmGet$enabledOverCellular())
                : download.realmGet$enabledOverCellular() != null) {
            return false;
        }
        if (realmGet$videoId() != null ? !realmGet$videoId().equals(download.realmGet$videoId())
                : download.realmGet$videoId() != null) {
            return false;
        }
        // url is checked last, and its result is returned directly instead of falling through to a
        // final true.
        return realmGet$url() != null ? realmGet$url().equals(download.realmGet$url())
                : download.realmGet$url() == null;

    }

    /**
     * The same 26 fields as equals are folded in with the usual multiply-by-31 scheme, so objects
     * that equal each other also get equal hash codes. Field order changes the result, but that
     * does not affect correctness.
     */
    @Override
    public int hashCode() {
        // A null field contributes 0 here and in every step below, so all-null reference fields
        // with zero primitives yield 0.
        int result = realmGet$id() != null ? realmGet$id().hashCode() : 0;

        result = 31 * result + (realmGet$userId() != null ? realmGet$userId().hashCode() : 0);
        result = 31 * result + (realmGet$assetId() != null ? realmGet$assetId().hashCode() : 0);
        result = 31 * result + (realmGet$tvSeriesId() != null ? realmGet$tvSeriesId().hashCode() : 0);
        result = 31 * result + (realmGet$deviceId() != null ? realmGet$deviceId().hashCode() : 0);
        result = 31 * result + (realmGet$state() != null ? realmGet$state().hashCode() : 0);
        result = 31 * result + (realmGet$progress() != null ? realmGet$progress().hashCode() : 0);
        result = 31 * result + (realmGet$expiresAt() != null ? realmGet$expiresAt().hashCode() : 0);
        result = 31 * result + (realmGet$timestamps() != null ? realmGet$timestamps().hashCode() : 0);
        result = 31 * result + (realmGet$licenceRequest() != null ? realmGet$licenceRequest().hashCode() : 0);
        result = 31 * result + (realmGet$appData() != null ? realmGet$appData().hashCode() : 0);
        result = 31 * result + (realmGet$packagingTaskId() != null ? realmGet$packagingTaskId().hashCode() : 0);
        result = 31 * result + (realmGet$errorCode() != null ? realmGet$errorCode().hashCode() : 0);
        result = 31 * result + (realmGet$errorMessage() != null ? realmGet$errorMessage().hashCode() : 0);
        result = 31 * result + (realmGet$viewValidity() != null ? realmGet$viewValidity().hashCode() : 0);
        // Arrays.hashCode returns 0 for a null array and otherwise hashes the contents, which
        // matches the content comparison in equals.
        result = 31 * result + Arrays.hashCode(realmGet$keySetId());
        result = 31 * result + (realmGet$assetMetadata() != null ? realmGet$assetMetadata().hashCode() : 0);
        result = 31 * result + (realmGet$downloadManagerTaskId() != null ? realmGet$downloadManagerTaskId().hashCode() : 0);
        result = 31 * result + (deviceCode != null ? deviceCode.hashCode() : 0);
        result = 31 * result + (realmGet$enabledOverCellular() != null ? realmGet$enabledOverCellular().hashCode() : 0);
        result = 31 * result + (realmGet$videoId() != null ? realmGet$videoId().hashCode() : 0);
        result = 31 * result + (realmGet$url() != null ? realmGet$url().hashCode() : 0);

        // A long is folded into an int by XOR-ing its high 32 bits into its low 32 bits. For
        // example, 4294967301 (high word 1, low word 5) gives 5 ^ 1 = 4 in the low word, and the
        // cast keeps 4.
        result = 31 * result + (int) (realmGet$totalSizeInBytes() ^ (realmGet$totalSizeInBytes() >>> 32));
        result = 31 * result + (int) (realmGet$bytesDownloaded() ^ (realmGet$bytesDownloaded() >>> 32));
        // The int fields are added as they are, with no folding needed.
        result = 31 * result + realmGet$downloadManagerStatus();
        result = 31 * result + realmGet$downloadManagerReason();

        return result;
    }

    /**
     * Every field is listed in the same order as hashCode, with string-like values wrapped in
     * single quotes. A null string prints as 'null' in quotes, for example id='null'. keySetId is
     * printed through Arrays.toString, so its bytes appear as a list such as [1, 2] rather than an
     * array identity.
     */
    @Override
    public String toString() {
        return "Download{" +
               "id='" +
               realmGet$id() +
               '\'' +
               ", userId='" +
               realmGet$userId() +
               '\'' +
               ", assetId='" +
               realmGet$assetId() +
               '\'' +
               ", tvSeriesId='" +
               realmGet$tvSeriesId() +
               '\'' +
               ", deviceId='" +
               realmGet$deviceId() +
               '\'' +
               ", state='" +
               realmGet$state() +
               '\'' +
               ", progress=" +
               realmGet$progress() +
               ", expiresAt='" +
               realmGet$expiresAt() +
               '\'' +
               ", timestamps=" +
               realmGet$timestamps() +
               ", licenceRequest='" +
               realmGet$licenceRequest() +
               '\'' +
               ", appData='" +
               realmGet$appData() +
               '\'' +
               ", packagingTaskId='" +
               realmGet$packagingTaskId() +
               '\'' +
               ", errorCode='" +
               realmGet$errorCode() +
               '\'' +
               ", errorMessage='" +
               realmGet$errorMessage() +
               '\'' +
               ", viewValidity=" +
               realmGet$viewValidity() +
               ", keySetId=" +
               Arrays.toString(realmGet$keySetId()) +
               ", assetMetadata=" +
               realmGet$assetMetadata() +
               ", downloadManagerTaskId=" +
               realmGet$downloadManagerTaskId() +
               ", deviceCode='" +
               deviceCode +
               '\'' +
               ", enabledOverCellular=" +
               realmGet$enabledOverCellular() +
               ", videoId='" +
               realmGet$videoId() +
               '\'' +
               ", url='" +
               realmGet$url() +
               '\'' +
               ", totalSizeInBytes=" +
               realmGet$totalSizeInBytes() +
               ", bytesDownloaded=" +
               realmGet$bytesDownloaded() +
               ", downloadManagerStatus=" +
               realmGet$downloadManagerStatus() +
               ", downloadManagerReason=" +
               realmGet$downloadManagerReason() +
               '}';
    }

    /**
     * On a plain Download, each realmGet$ method returns its backing field unchanged. Every public
     * getter, along with equals, hashCode and toString, reads through these.
     */
    @Override
    public String realmGet$appData() {
        return appData;
    }

    @Override
    public String realmGet$assetId() {
        return assetId;
    }

    @Override
    public AssetMetadata realmGet$assetMetadata() {
        return assetMetadata;
    }

    @Override
    public long realmGet$bytesDownloaded() {
        return bytesDownloaded;
    }

    @Override
    public String realmGet$deviceId() {
        return deviceId;
    }

    @Override
    public int realmGet$downloadManagerReason() {
        return downloadManagerReason;
    }

    @Override
    public int realmGet$downloadManagerStatus() {
        return downloadManagerStatus;
    }

    @Override
    public Long realmGet$downloadManagerTaskId() {
        return downloadManagerTaskId;
    }

    @Override
    public Boolean realmGet$enabledOverCellular() {
        return enabledOverCellular;
    }

    @Override
    public String realmGet$errorCode() {
        return errorCode;
    }

    @Override
    public String realmGet$errorMessage() {
        return errorMessage;
    }

    @Override
    public String realmGet$expiresAt() {
        return expiresAt;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    /**
     * Like getKeySetId, this hands out the stored array itself.
     */
    @Override
    public byte[] realmGet$keySetId() {
        return keySetId;
    }

    @Override
    public String realmGet$licenceRequest() {
        return licenceRequest;
    }

    @Override
    public String realmGet$packagingTaskId() {
        return packagingTaskId;
    }

    @Override
    public Integer realmGet$progress() {
        return progress;
    }

    @Override
    public String realmGet$state() {
        return state;
    }

    @Override
    public Long realmGet$timestamps() {
        return timestamps;
    }

    @Override
    public long realmGet$totalSizeInBytes() {
        return totalSizeInBytes;
    }

    @Override
    public String realmGet$tvSeriesId() {
        return tvSeriesId;
    }

    @Override
    public String realmGet$url() {
        return url;
    }

    @Override
    public String realmGet$userId() {
        return userId;
    }

    @Override
    public String realmGet$videoId() {
        return videoId;
    }

    @Override
    public Long realmGet$viewValidity() {
        return viewValidity;
    }

    /**
     * On a plain Download, each realmSet$ method assigns its argument straight to the field with
     * no validation, so nulls, empty strings and negative numbers are all stored as given.
     */
    @Override
    public void realmSet$appData(String appData) {
        this.appData = appData;
    }

    @Override
    public void realmSet$assetId(String assetId) {
        this.assetId = assetId;
    }

    @Override
    public void realmSet$assetMetadata(AssetMetadata assetMetadata) {
        this.assetMetadata = assetMetadata;
    }

    @Override
    public void realmSet$bytesDownloaded(long bytesDownloaded) {
        this.bytesDownloaded = bytesDownloaded;
    }

    @Override
    public void realmSet$deviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public void realmSet$downloadManagerReason(int downloadManagerReason) {
        this.downloadManagerReason = downloadManagerReason;
    }

    @Override
    public void realmSet$downloadManagerStatus(int downloadManagerStatus) {
        this.downloadManagerStatus = downloadManagerStatus;
    }

    @Override
    public void realmSet$downloadManagerTaskId(Long downloadManagerTaskId) {
        this.downloadManagerTaskId = downloadManagerTaskId;
    }

    @Override
    public void realmSet$enabledOverCellular(Boolean enabledOverCellular) {
        this.enabledOverCellular = enabledOverCellular;
    }

    @Override
    public void realmSet$errorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public void realmSet$errorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public void realmSet$expiresAt(String expiresAt) {
        this.expiresAt = expiresAt;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    /**
     * The array is stored by reference, so the caller keeps the ability to change the stored
     * bytes.
     */
    @Override
    public void realmSet$keySetId(byte[] keySetId) {
        this.keySetId = keySetId;
    }

    @Override
    public void realmSet$licenceRequest(String licenceRequest) {
        this.licenceRequest = licenceRequest;
    }

    @Override
    public void realmSet$packagingTaskId(String packagingTaskId) {
        this.packagingTaskId = packagingTaskId;
    }

    @Override
    public void realmSet$progress(Integer progress) {
        this.progress = progress;
    }

    @Override
    public void realmSet$state(String state) {
        this.state = state;
    }

    @Override
    public void realmSet$timestamps(Long timestamps) {
        this.timestamps = timestamps;
    }

    /**
     * Any long is accepted here, including negative values, and no check ties this field to
     * bytesDownloaded.
     */
    @Override
    public void realmSet$totalSizeInBytes(long totalSizeInBytes) {
        this.totalSizeInBytes = totalSizeInBytes;
    }

    @Override
    public void realmSet$tvSeriesId(String tvSeriesId) {
        this.tvSeriesId = tvSeriesId;
    }

    @Override
    public void realmSet$url(String url) {
        this.url = url;
    }

    @Override
    public void realmSet$userId(String userId) {
        this.userId = userId;
    }

    @Override
    public void realmSet$videoId(String videoId) {
        this.videoId = videoId;
    }

    /**
     * This stores viewValidity as given, null included. That null is kept distinct from 0 both in
     * equals and in the hash, where it contributes 0.
     */
    @Override
    public void realmSet$viewValidity(Long viewValidity) {
        this.viewValidity = viewValidity;
    }
}
