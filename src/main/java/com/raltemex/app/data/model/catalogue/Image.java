/*
 * Holds a catalogue image record of six nullable values: orientation, type, id, a LanguageNetwork,
 * a link and a background colour. Gson fills them from the JSON keys named on each field, and
 * Image$$Parcelable passes them between Android components by accessing the package-private fields
 * directly. Every getter may return null, and every setter accepts null and returns this for
 * chaining. Equality and hashing compare all six values and leave the language to
 * LanguageNetwork's own equals and hashCode.
 */
package com.raltemex.app.data.model.catalogue;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.raltemex.lib.repository.network.entity.catalogue.LanguageNetwork;

import org.parceler.Parcel;

/**
 * Image entity
 */
@Parcel
public class Image {

    @Nullable
    @SuppressWarnings("NullableProblems")
    @SerializedName(value = "orientation")
    String orientation;

    @Nullable
    @SuppressWarnings("NullableProblems")
    @SerializedName(value = "type")
    String type;

    @Nullable
    @SuppressWarnings("NullableProblems")
    @SerializedName(value = "id")
    String id;

    /**
     * The nested "language" object is deserialised as a LanguageNetwork. Image$$Parcelable writes
     * it through LanguageNetwork$$Parcelable rather than as a string.
     */
    @Nullable
    @SuppressWarnings("NullableProblems")
    @SerializedName(value = "language")
    LanguageNetwork language;

    @Nullable
    @SuppressWarnings("NullableProblems")
    @SerializedName(value = "link")
    String link;

    /**
     * The JSON key "background_color" maps to the camel-case field backgroundColor.
     */
    @Nullable
    @SuppressWarnings("NullableProblems")
    @SerializedName(value = "background_color")
    String backgroundColor;

    @Nullable
    public String getOrientation() {
        return orientation;
    }

    public Image setOrientation(@Nullable String orientation) {
        this.orientation = orientation;
        return this;
    }

    @Nullable
    public String getType() {
        return type;
    }

    public Image setType(@Nullable String type) {
        this.type = type;
        return this;
    }

    @Nullable
    public String getId() {
        return id;
    }

    @Nullable
    public LanguageNetwork getLanguage() {
        return language;
    }

    @Nullable
    public String getLink() {
        return link;
    }

    @Nullable
    public String getBackgroundColor() {
        return backgroundColor;
    }

    public Image setId(@Nullable String id) {
        this.id = id;
        return this;
    }

    public Image setLanguage(@Nullable LanguageNetwork language) {
        this.language = language;
        return this;
    }

    public Image setLink(@Nullable String link) {
        this.link = link;
        return this;
    }

    public Image setBackgroundColor(@Nullable String backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass() comparison means a subclass instance never compares equal to an Image.
        if (o == null || getClass() != o.getClass()) return false;

        Image image = (Image) o;

        if (id != null ? !id.equals(image.id) : image.id != null) return false;
        // The language check relies on LanguageNetwork.equals, and two null languages count as
        // equal.
        if (language != null ? !language.equals(image.language) : image.language != null)
            return false;
        if (link != null ? !link.equals(image.link) : image.link != null) return false;
        if (orientation != null ? !orientation.equals(image.orientation) : image.orientation != null)
            return false;
        if (type != null ? !type.equals(image.type) : image.type != null) return false;
        return backgroundColor != null ? backgroundColor.equals(image.backgroundColor) : image.backgroundColor == null;

    }

    @Override
    public int hashCode() {
        // Fields enter in the order id, language, link, orientation, type, backgroundColor, and
        // each step multiplies the running value by 31. A null counts as 0, so an Image with all
        // six values null hashes to 0.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (language != null ? language.hashCode() : 0);
        result = 31 * result + (link != null ? link.hashCode() : 0);
        result = 31 * result + (orientation != null ? orientation.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (backgroundColor != null ? backgroundColor.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The LanguageNetwork is printed through its own toString, wrapped in quotes like the
        // string fields; null values print as null.
        return "Image{" +
                "id='" + id + '\'' +
                ", language='" + language + '\'' +
                ", link='" + link + '\'' +
                ", orientation='" + orientation + '\'' +
                ", type='" + type + '\'' +
                ", backgroundColor='" + backgroundColor + '\'' +
                '}';
    }
}
