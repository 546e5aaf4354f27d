/*
 * Persists one download lifecycle event as a Realm record. Each record holds a download ID, a user
 * ID, an event-type string and a timestamp in seconds, plus optional progress, asset, packaging
 * task and app data. The three-argument constructor fills the required fields and stamps the time;
 * the other fields are set afterwards through setters. The device code is kept in
 * deviceCodeInternal because Realm ignores the deviceCode field, and setting the device code also
 * copies it into appData.
 */
package com.raltemex.app.data.model.download;

import androidx.annotation.NonNull;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

/**
 * Realm record of a single download event.
 */
@SuppressWarnings("unused")
public class DownloadEvent extends RealmObject {

    /**
     * These are the values stored in event. The constructor accepts any string, so they are the
     * expected values rather than an enforced set.
     */
    public static final String EVENT_CREATE = "create";
    public static final String EVENT_START = "start";
    public static final String EVENT_REPORT_PROGRESS = "report_progress";
    public static final String EVENT_DELETE = "delete";

    public static final String EVENT_PLAY = "play";
    public static final String EVENT_PAUSE = "pause";
    public static final String EVENT_RESUME = "resume";
    public static final String EVENT_DONE = "complete_download";

    public static final String EVENT_LICENSE_GRANTED = "license_granted";
    public static final String EVENT_LICENSE_BANNED = "license_banned";

    /**
     * These spell the Realm field names id, userId and timestamp for building queries by name, so
     * they must be renamed together with the fields.
     */
    public static final String FIELD_ID = "id";
    public static final String FIELD_USER_ID = "userId";
    public static final String FIELD_TIMESTAMP = "timestamp";

    /**
     * This is the Realm primary key. Both constructors leave it at 0, so a unique value has to be
     * given through setId before records are stored, since two records cannot share a key.
     */
    @PrimaryKey
    private long id;

    private String appData;
    private String assetId;

    /**
     * The boxed types let timestamp and progress stay null when unset. The timestamp counts
     * seconds since the epoch.
     */
    private Long timestamp;
    private Integer progress;

    private String userId;
    private String event;
    private String downloadId;
    private String packagingTaskId;
    @Ignore
    private String deviceCode;
    private String deviceCodeInternal;

    public DownloadEvent() {
    }


    /**
     * Creates an event stamped with the current time in seconds.
     *
     * @param downloadId ID of the download
     * @param userId     ID of the user
     * @param eventType  one of the EVENT_* constants
     */
    public DownloadEvent(@NonNull String downloadId, @NonNull String userId, @NonNull String eventType) {
        setDownloadId(downloadId);
        setUserId(userId);
        setEvent(eventType);
        // Integer division drops the milliseconds, so 5,999 ms becomes 5 s.
        setTimestamp(System.currentTimeMillis() / 1000L);
    }

    public String getAppData() {
        return appData;
    }

    public void setAppData(String appData) {
        this.appData = appData;
    }

    public String getAssetId() {
        return assetId;
    }

    public void setAssetId(String assetId) {
        this.assetId = assetId;
    }

    public String getDeviceCode() {
        return getDeviceCodeInternal();
    }

    /**
     * This writes the same value to deviceCodeInternal and appData. A later setAppData call can
     * make the two differ.
     */
    public void setDeviceCode(String deviceCode) {
        setDeviceCodeInternal(deviceCode);
        setAppData(deviceCode);
    }

    public String getDeviceCodeInternal() {
        return deviceCodeInternal;
    }

    public void setDeviceCodeInternal(String deviceCodeInternal) {
        this.deviceCodeInternal = deviceCodeInternal;
    }

    public String getDownloadId() {
        return downloadId;
    }

    public void setDownloadId(String downloadId) {
        this.downloadId = downloadId;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Integer getProgress() {
        return progress;
    }

    public void setProgress(Integer progress) {
        this.progress = progress;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPackagingTaskId() {
        return packagingTaskId;
    }

    public void setPackagingTaskId(String packagingTaskId) {
        this.packagingTaskId = packagingTaskId;
    }

}
