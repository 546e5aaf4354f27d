/*
 * Declares getter and setter pairs for an asset record that holds an asset id, a TV series id and
 * a list of VideoMetadataRealmObject entries.
 */
package io.realm;

import com.raltemex.app.feature.userLists.lib.data.entity.realm.VideoMetadataRealmObject;

public interface AssetMetadataRealmObjectRealmProxyInterface {
    public String realmGet$assetId();
    public void realmSet$assetId(String value);
    public String realmGet$tvSeriesId();
    public void realmSet$tvSeriesId(String value);
    /**
     * The videos are typed as a RealmList rather than a plain Java List.
     */
    public RealmList<VideoMetadataRealmObject> realmGet$videos();
    public void realmSet$videos(RealmList<VideoMetadataRealmObject> value);
}
