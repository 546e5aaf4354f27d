/*
 * Realm-persisted asset record keyed by assetId, linking a TV series id to the list of video
 * metadata records stored with it.
 */
package com.raltemex.app.feature.userLists.lib.data.entity.realm;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import lombok.Getter;
import lombok.Setter;

public class AssetMetadataRealmObject extends RealmObject {

    /**
     * Matches the assetId field name, so Realm queries can refer to the primary key through this
     * constant.
     */
    public static final String FIELD_ASSET_ID = "assetId"; //$NON-NLS-1$

    @PrimaryKey
    @Getter
    @Setter
    private String assetId;

    @Getter
    private String tvSeriesId;

    @Getter
    @Setter
    private RealmList<VideoMetadataRealmObject> videos;

    /**
     * Returns this, so further calls can be chained on the same object.
     */
    public AssetMetadataRealmObject setTvSeriesId(String tvSeriesId) {
        this.tvSeriesId = tvSeriesId;
        return this;
    }
}
