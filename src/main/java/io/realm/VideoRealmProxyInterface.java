/*
 * Declares a getter and setter pair for each stored attribute of a video record, in Realm's
 * realmGet$/realmSet$ accessor style; an implementing class supplies the storage behind each pair.
 */
package io.realm;

import com.raltemex.app.data.model.catalogue.Subtitles;

public interface VideoRealmProxyInterface {

        /**
         * Only id, link, type, language and subtitles are reference types; the sizes, durations
         * and aspect ratios are primitives and cannot hold null.
         */
        public String realmGet$id();
        public void realmSet$id(String value);
        public int realmGet$height();
        public void realmSet$height(int value);
        public int realmGet$width();
        public void realmSet$width(int value);
        public String realmGet$link();
        public void realmSet$link(String value);
        public String realmGet$type();
        public void realmSet$type(String value);
        public String realmGet$language();
        public void realmSet$language(String value);
        public int realmGet$creditsDuration();
        public void realmSet$creditsDuration(int value);
        public int realmGet$duration();
        public void realmSet$duration(int value);
        public float realmGet$displayAspectRatioImage();
        public void realmSet$displayAspectRatioImage(float value);
        public float realmGet$displayAspectRatioFrame();
        public void realmSet$displayAspectRatioFrame(float value);
        /**
         * Subtitles are held as a Realm list of Subtitles objects, not a plain Java list.
         */
        public RealmList<Subtitles> realmGet$subtitles();
        public void realmSet$subtitles(RealmList<Subtitles> value);
    }
