package com.raltemex.app.feature.userLists.lib.data.entity.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import lombok.Getter;
import lombok.Setter;

public class UserlistEntryRealmObject extends RealmObject {

    /**
     * These strings must match the userId and assetId field names used in Realm queries.
     */
    public static final String FIELD_USER_ID = "userId"; //$NON-NLS-1$
    public static final String FIELD_ASSET_ID = "assetId"; //$NON-NLS-1$

    @PrimaryKey
    @Getter
    @Setter
    private String id;

    @Getter
    @Setter
    private String userId;

    @Getter
    @Setter
    private String assetId;

    @Getter
    @Setter
    private String videoId;

    @Getter
    @Setter
    private String subtitlesId;

    @Getter
    @Setter
    private long progress;

    @Getter
    @Setter
    private float progressPercent;

    @Getter
    @Setter
    private long updatedAt;

    /**
     * Equality uses only userId and assetId. Id, video, subtitles, progress and updatedAt are
     * ignored, so two entries for the same user and asset compare equal. Two nulls count as a
     * match.
     */
    @Override
    public boolean equals(Object object) {
        // Check if it is the same object instance.
        if (object == this) {
            return true;
        }

        if (!(object instanceof UserlistEntryRealmObject)) {
            return false;
        }

        // Instances are not identical. userId and assetId must each be set on both or on neither.
        UserlistEntryRealmObject other = (UserlistEntryRealmObject) object;
        if ((userId == null) != (other.userId == null) || (assetId == null) != (other.assetId == null)) {
            return false; // One side has an id the other lacks.
        }

        // Both userId and assetId are EITHER unset on both OR set on both.
        if (userId != null && !userId.equals(other.userId)) {
            return false; // userId differs.
        }

        if (assetId != null && !assetId.equals(other.assetId)) {
            return false; // assetId differs.
        }

        return true; // userId and assetId are each unset on both or equal.
    }

    @Override
    public int hashCode() {
        int result = userId != null ? userId.hashCode() : 0;
        result = 31 * result + (assetId != null ? assetId.hashCode() : 0);
        return result;
    }
}
