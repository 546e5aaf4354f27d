/*
 * Declares getter and setter pairs, each named realmGet$ or realmSet$ plus a field name, for a
 * playable asset's descriptive fields: ids, title and description text, numeric attributes, a
 * rating string, a series title and a cover image URL.
 */
package io.realm;

public interface AssetMetadataRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    /**
     * Duration, year, type, season and episode use Integer rather than int, so each of them can be
     * null when no value is set.
     */
    public Integer realmGet$duration();
    public void realmSet$duration(Integer value);
    public Integer realmGet$year();
    public void realmSet$year(Integer value);
    public Integer realmGet$type();
    public void realmSet$type(Integer value);
    public Integer realmGet$season();
    public void realmSet$season(Integer value);
    public Integer realmGet$episode();
    public void realmSet$episode(Integer value);
    public String realmGet$showmaxRating();
    public void realmSet$showmaxRating(String value);
    public String realmGet$tvSeriesId();
    public void realmSet$tvSeriesId(String value);
    public String realmGet$seriesTitle();
    public void realmSet$seriesTitle(String value);
    public String realmGet$coverImageUrl();
    public void realmSet$coverImageUrl(String value);
}
