/*
 * Realm-persisted subtitles record keyed by subtitlesId, holding language and type strings; Lombok
 * generates getters and setters for all three fields.
 */
package com.raltemex.app.feature.userLists.lib.data.entity.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SubtitlesMetadataRealmObject extends RealmObject {

    @PrimaryKey
    private String subtitlesId;
    private String language;
    private String type;
}
