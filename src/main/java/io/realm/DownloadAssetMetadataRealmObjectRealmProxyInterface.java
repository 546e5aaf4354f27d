/*
 * Declares getter and setter pairs for the metadata kept with a download: title, subtitle,
 * description, episode numbering, type, series id, cover URL and duration.
 */
package io.realm;

public interface DownloadAssetMetadataRealmObjectRealmProxyInterface {
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$subtitle();
    public void realmSet$subtitle(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    /**
     * Season, episode and type are primitive int here, unlike the Integer fields of
     * AssetMetadataRealmProxyInterface, so they always hold a value and can never be null.
     */
    public int realmGet$season();
    public void realmSet$season(int value);
    public int realmGet$episode();
    public void realmSet$episode(int value);
    public int realmGet$type();
    public void realmSet$type(int value);
    public String realmGet$seriesId();
    public void realmSet$seriesId(String value);
    public String realmGet$coverUrl();
    public void realmSet$coverUrl(String value);
    public long realmGet$durationInMillis();
    public void realmSet$durationInMillis(long value);
}
