/*
 * Declares getter and setter pairs for an error record that points to a download by its id and
 * carries type, reason and message text.
 */
package io.realm;

public interface DownloadErrorRealmObjectRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$downloadId();
    public void realmSet$downloadId(String value);
    public long realmGet$createdAt();
    public void realmSet$createdAt(long value);
    /**
     * createdAt is a primitive long and always holds a value, while handledAt is a boxed Long that
     * can stay null.
     */
    public Long realmGet$handledAt();
    public void realmSet$handledAt(Long value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$reason();
    public void realmSet$reason(String value);
    public String realmGet$message();
    public void realmSet$message(String value);
}
