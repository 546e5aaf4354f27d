/*
 * Declares getter and setter pairs for a file record that ties its own id and a download id to a
 * source URI and a local path.
 */
package io.realm;

public interface DownloadFileRealmObjectRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$downloadId();
    public void realmSet$downloadId(String value);
    public String realmGet$sourceUri();
    public void realmSet$sourceUri(String value);
    public String realmGet$path();
    public void realmSet$path(String value);
}
