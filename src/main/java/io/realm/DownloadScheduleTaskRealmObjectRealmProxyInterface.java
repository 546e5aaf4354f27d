/*
 * Declares the getter and setter pairs for id, jobId, jobTag and scheduledAt that
 * DownloadScheduleTaskRealmObject implements and that all of its accessors call.
 */
package io.realm;

public interface DownloadScheduleTaskRealmObjectRealmProxyInterface {
    public String realmGet$id();
    public String realmGet$jobId();
    public String realmGet$jobTag();
    public long realmGet$scheduledAt();
    public void realmSet$id(String value);
    public void realmSet$jobId(String value);
    public void realmSet$jobTag(String value);
    public void realmSet$scheduledAt(long value);
}
