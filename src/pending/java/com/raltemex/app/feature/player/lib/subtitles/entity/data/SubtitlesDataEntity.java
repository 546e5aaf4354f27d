/*
 * Stores one subtitle track record in Realm: a primary key id, the id of the video it belongs to,
 * and its language, uri and type as strings. Each public getter and setter goes through the
 * realmGet$ and realmSet$ accessors rather than the field. A Realm proxy subclass that overrides
 * those accessors can therefore serve values from the database, while an unmanaged instance simply
 * uses the fields.
 */
package com.raltemex.app.feature.player.lib.subtitles.entity.data;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_raltemex_app_feature_player_lib_subtitles_entity_data_SubtitlesDataEntityRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class SubtitlesDataEntity extends RealmObject implements com_raltemex_app_feature_player_lib_subtitles_entity_data_SubtitlesDataEntityRealmProxyInterface {
    /**
     * Matches the name of the videoId field, so queries can filter on it without repeating the
     * literal.
     */
    public static final String FIELD_VIDEO_ID = "videoId";

    /**
     * Realm keeps this value unique among stored SubtitlesDataEntity records.
     */
    @PrimaryKey
    private String id;

    private String videoId;

    private String language;
    private String uri;
    private String type;

    public SubtitlesDataEntity() {
        // Only a Realm proxy gets its object context injected at construction; a plain instance
        // skips this step.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getId() {
        // Goes through the accessor rather than the field, so a proxy's override is used.
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getVideoId() {
        return realmGet$videoId();
    }

    public void setVideoId(String videoId) {
        realmSet$videoId(videoId);
    }

    public String getLanguage() {
        return realmGet$language();
    }

    public void setLanguage(String language) {
        realmSet$language(language);
    }

    public String getUri() {
        return realmGet$uri();
    }

    public void setUri(String uri) {
        realmSet$uri(uri);
    }

    public String getType() {
        return realmGet$type();
    }

    public void setType(String type) {
        realmSet$type(type);
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$language() {
        return language;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public String realmGet$uri() {
        return uri;
    }

    @Override
    public String realmGet$videoId() {
        return videoId;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$language(String language) {
        this.language = language;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    @Override
    public void realmSet$uri(String uri) {
        this.uri = uri;
    }

    @Override
    public void realmSet$videoId(String videoId) {
        this.videoId = videoId;
    }
}
