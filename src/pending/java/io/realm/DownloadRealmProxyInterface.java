/*
 * Declares getter and setter pairs for a download record, the widest of these interfaces: ids for
 * the download, user and device, a state string, source URL, progress and byte counts, links to
 * the asset, video, series and packaging task, error details, a nested AssetMetadata object,
 * licence and expiry data, a cellular preference and a key set id.
 */
package io.realm;

import com.raltemex.app.data.model.download.AssetMetadata;

public interface DownloadRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$state();
    public void realmSet$state(String value);
    public String realmGet$userId();
    public void realmSet$userId(String value);
    public String realmGet$deviceId();
    public void realmSet$deviceId(String value);
    public String realmGet$appData();
    public void realmSet$appData(String value);
    public String realmGet$url();
    public void realmSet$url(String value);
    /**
     * The status and reason are primitive int, so they always hold a value and have no null state
     * for unset.
     */
    public int realmGet$downloadManagerStatus();
    public void realmSet$downloadManagerStatus(int value);
    public int realmGet$downloadManagerReason();
    public void realmSet$downloadManagerReason(int value);
    public long realmGet$bytesDownloaded();
    public void realmSet$bytesDownloaded(long value);
    public Integer realmGet$progress();
    public void realmSet$progress(Integer value);
    public String realmGet$assetId();
    public void realmSet$assetId(String value);
    public String realmGet$videoId();
    public void realmSet$videoId(String value);
    public String realmGet$tvSeriesId();
    public void realmSet$tvSeriesId(String value);
    public String realmGet$packagingTaskId();
    public void realmSet$packagingTaskId(String value);
    /**
     * The task id is a boxed Long and may be null, unlike totalSizeInBytes and bytesDownloaded,
     * which are primitive long.
     */
    public Long realmGet$downloadManagerTaskId();
    public void realmSet$downloadManagerTaskId(Long value);
    public long realmGet$totalSizeInBytes();
    public void realmSet$totalSizeInBytes(long value);
    public String realmGet$errorCode();
    public void realmSet$errorCode(String value);
    public String realmGet$errorMessage();
    public void realmSet$errorMessage(String value);
    /**
     * The metadata is held as a single AssetMetadata object, not as an id or a list.
     */
    public AssetMetadata realmGet$assetMetadata();
    public void realmSet$assetMetadata(AssetMetadata value);
    public String realmGet$licenceRequest();
    public void realmSet$licenceRequest(String value);
    /**
     * expiresAt is kept as a String, while viewValidity and timestamps are nullable Long values.
     */
    public String realmGet$expiresAt();
    public void realmSet$expiresAt(String value);
    public Long realmGet$viewValidity();
    public void realmSet$viewValidity(Long value);
    public Long realmGet$timestamps();
    public void realmSet$timestamps(Long value);
    public Boolean realmGet$enabledOverCellular();
    public void realmSet$enabledOverCellular(Boolean value);
    /**
     * keySetId is stored as a raw byte array rather than as text.
     */
    public byte[] realmGet$keySetId();
    public void realmSet$keySetId(byte[] value);
}
