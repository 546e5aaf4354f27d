/*
 * Declares getter and setter pairs for an event record: a numeric id, an event name, a timestamp,
 * ids for the asset, packaging task, user, device and download it refers to, app data, and
 * progress.
 */
package io.realm;

public interface DownloadEventRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$event();
    public void realmSet$event(String value);
    public Long realmGet$timestamp();
    public void realmSet$timestamp(Long value);
    public String realmGet$assetId();
    public void realmSet$assetId(String value);
    public String realmGet$packagingTaskId();
    public void realmSet$packagingTaskId(String value);
    public String realmGet$userId();
    public void realmSet$userId(String value);
    public String realmGet$deviceCodeInternal();
    public void realmSet$deviceCodeInternal(String value);
    public String realmGet$appData();
    public void realmSet$appData(String value);
    public String realmGet$downloadId();
    public void realmSet$downloadId(String value);
    /**
     * Both progress and timestamp are boxed types, so an event can carry neither value and leave
     * them null.
     */
    public Integer realmGet$progress();
    public void realmSet$progress(Integer value);
}
