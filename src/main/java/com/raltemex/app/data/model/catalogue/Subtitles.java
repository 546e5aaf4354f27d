/*
 * Holds one subtitle track's id, link, type and language, filled from JSON keys through Gson
 * annotations and built by hand through setters that return the same instance so calls can be
 * chained. The language has two sources: a network language object filled from the "language" key,
 * and a plain code stored by setLanguage. The fields are package-private, so Subtitles$$Parcelable
 * in the same package reads and writes them directly.
 */
package com.raltemex.app.data.model.catalogue;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.raltemex.lib.repository.network.entity.catalogue.LanguageNetwork;

import org.parceler.Parcel;

/**
 * A new or renamed field must also be added to equals, hashCode and both read and write in
 * Subtitles$$Parcelable, in matching order there.
 */
@Parcel
public class Subtitles {

    @SerializedName("id")
    @Nullable
    String id;

    /**
     * Only set from the "language" JSON key or by Subtitles$$Parcelable; setLanguage leaves it
     * alone, so getLanguage reaches it only while legacyLanguage is null.
     */
    @SerializedName("language")
    @Nullable
    LanguageNetwork language;

    // Plain language code set through setLanguage; takes precedence over language
    String legacyLanguage;

    @SerializedName("link")
    @Nullable
    String link;

    @SerializedName("type")
    @Nullable
    String type;

    @Nullable
    public String getType() {
        return type;
    }

    public Subtitles setType(@Nullable String type) {
        this.type = type;
        return this;
    }

    @Nullable
    public String getId() {
        return id;
    }

    @Nullable
    public String getLanguage() {
        // Example: after setLanguage("eng") this returns "eng" even when language is set; after
        // setLanguage(null) it falls back to language.getIso6393(), and with both null it returns
        // null.
        if (legacyLanguage != null) {
            return legacyLanguage;
        }
        if (language != null) {
            return language.getIso6393();
        }
        return null;
    }

    @Nullable
    public String getLink() {
        return link;
    }

    public Subtitles setId(@Nullable String id) {
        this.id = id;
        return this;
    }

    /**
     * Stores into legacyLanguage, not language, so any network language object is kept and still
     * counts in equals and hashCode.
     */
    public Subtitles setLanguage(@Nullable String language) {
        this.legacyLanguage = language;
        return this;
    }

    public Subtitles setLink(@Nullable String link) {
        this.link = link;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Subtitles subtitles = (Subtitles) o;

        if (id != null ? !id.equals(subtitles.id) : subtitles.id != null) {
            return false;
        }
        // Both language sources are compared separately, so two instances whose getLanguage
        // results match can still be unequal, for example one holding only the network object and
        // one holding the same code only in legacyLanguage.
        if (language != null ? !language.equals(subtitles.language) : subtitles.language != null) {
            return false;
        }
        if (legacyLanguage != null ? !legacyLanguage.equals(subtitles.legacyLanguage) : subtitles.legacyLanguage != null) {
            return false;
        }
        if (link != null ? !link.equals(subtitles.link) : subtitles.link != null) {
            return false;
        }
        return type != null ? type.equals(subtitles.type) : subtitles.type == null;
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, combined with multiplier 31, so equal
        // instances hash alike; a null field contributes 0.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (language != null ? language.hashCode() : 0);
        result = 31 * result + (legacyLanguage != null ? legacyLanguage.hashCode() : 0);
        result = 31 * result + (link != null ? link.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Subtitles{" +
                "id='" + id + '\'' +
                ", language='" + language + '\'' +
                ", link='" + link + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}
