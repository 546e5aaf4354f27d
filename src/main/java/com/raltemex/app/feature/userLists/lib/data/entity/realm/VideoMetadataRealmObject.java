/*
 * Realm-persisted video record keyed by videoId, holding language, type and a Realm list of linked
 * subtitles records; Lombok generates all accessors.
 */
package com.raltemex.app.feature.userLists.lib.data.entity.realm;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class VideoMetadataRealmObject extends RealmObject {

    @PrimaryKey
    private String videoId;
    private String language;
    private String type;
    private RealmList<SubtitlesMetadataRealmObject> subtitles;

}
