/*
 * Describes one playable video parsed from JSON through Gson field names: id, link, pixel size,
 * two aspect ratios, duration, language, usage, validity strings, subtitle tracks and credit
 * timings. Setters return the same instance so calls can be chained, and getters hand back the
 * stored reference or value without copying it. equals and hashCode cover all thirteen fields.
 * Video$$Parcelable in the same package reads and writes these package-private fields directly, so
 * a new field has to be added to equals, hashCode and that wrapper's read and write, in matching
 * order there.
 */
package com.raltemex.app.data.model.catalogue;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.raltemex.lib.repository.network.entity.catalogue.LanguageNetwork;

import java.util.List;
import java.util.Map;

import org.parceler.Parcel;

@Parcel
public class Video {

    @SerializedName("id")
    String id;

    /**
     * Values in this map may be null; Video$$Parcelable writes a -1 marker for a null value and
     * restores it as null.
     */
    @SerializedName("credits_timing")
    Map<String, Float> creditsTiming;

    /**
     * Primitive fields such as this one, the duration and the pixel size stay 0 when never set,
     * and callers cannot tell that apart from a real 0.
     */
    @SerializedName("dar_frame")
    float displayAspectRatioFrame;

    @SerializedName("dar_image")
    float displayAspectRatioImage;

    @SerializedName("duration")
    float duration;

    @SerializedName("height")
    int height;

    @SerializedName("language")
    @Nullable
    LanguageNetwork language;

    @SerializedName("link")
    @Nullable
    String link;

    /**
     * Null and an empty list stay distinct: Video$$Parcelable writes -1 for null and 0 for empty,
     * and equals treats them as different.
     */
    @SerializedName("subtitles")
    @Nullable
    List<Subtitles> subtitles;

    @SerializedName("usage")
    @Nullable
    String usage;

    @SerializedName("width")
    int width;

    @SerializedName("valid_from")
    @Nullable
    String validFrom;

    @SerializedName("valid_to")
    @Nullable
    String validTo;

    @Nullable
    public String getUsage() {
        return usage;
    }

    public Video setUsage(@Nullable String usage) {
        this.usage = usage;
        return this;
    }

    public String getId() {
        return id;
    }

    public Map<String, Float> getCreditsTiming() {
        return creditsTiming;
    }

    public float getDisplayAspectRatioFrame() {
        return displayAspectRatioFrame;
    }

    public float getDisplayAspectRatioImage() {
        return displayAspectRatioImage;
    }

    public float getDuration() {
        return duration;
    }

    public int getHeight() {
        return height;
    }

    @Nullable
    public LanguageNetwork getLanguageNetwork() {
        return language;
    }

    @Nullable
    public String getLanguage() {
        // Unlike Subtitles there is no separate plain-code field, so the result depends only on
        // the network object; for example it is null when no language object was parsed or set.
        if (language != null) {
            return language.getIso6393();
        }
        return null;
    }

    @Nullable
    public String getLink() {
        return link;
    }

    @Nullable
    public List<Subtitles> getSubtitles() {
        return subtitles;
    }

    public int getWidth() {
        return width;
    }

    public String getValidFrom() {
        return validFrom;
    }

    public String getValidTo() {
        return validTo;
    }

    public Video setId(String id) {
        this.id = id;
        return this;
    }

    public Video setValidFrom(String validFrom) {
        this.validFrom = validFrom;
        return this;
    }

    public Video setValidTo(String validTo) {
        this.validTo = validTo;
        return this;
    }

    public Video setCreditsTiming(Map<String, Float> creditsTiming) {
        this.creditsTiming = creditsTiming;
        return this;
    }

    public Video setDisplayAspectRatioFrame(float displayAspectRatioFrame) {
        this.displayAspectRatioFrame = displayAspectRatioFrame;
        return this;
    }

    public Video setDisplayAspectRatioImage(float displayAspectRatioImage) {
        this.displayAspectRatioImage = displayAspectRatioImage;
        return this;
    }

    public Video setDuration(float duration) {
        this.duration = duration;
        return this;
    }

    public Video setHeight(int height) {
        this.height = height;
        return this;
    }

    /**
     * Replaces the whole language object, which changes what getLanguage returns.
     */
    public Video setLanguage(@Nullable LanguageNetwork language) {
        this.language = language;
        return this;
    }

    public Video setLink(@Nullable String link) {
        this.link = link;
        return this;
    }

    public Video setSubtitles(@Nullable List<Subtitles> subtitles) {
        this.subtitles = subtitles;
        return this;
    }

    public Video setWidth(int width) {
        this.width = width;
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

        Video video = (Video) o;

        // Float.compare is used instead of == so that NaN equals NaN and 0.0f differs from -0.0f
        // for the three float fields.
        if (Float.compare(video.displayAspectRatioFrame, displayAspectRatioFrame) != 0) {
            return false;
        }
        if (Float.compare(video.displayAspectRatioImage, displayAspectRatioImage) != 0) {
            return false;
        }
        if (Float.compare(video.duration, duration) != 0) {
            return false;
        }
        if (height != video.height) {
            return false;
        }
        if (width != video.width) {
            return false;
        }
        if (id != null ? !id.equals(video.id) : video.id != null) {
            return false;
        }
        // Map and list equality delegate to their own equals, so the subtitle tracks must match in
        // order and each element is compared with Subtitles.equals.
        if (creditsTiming != null ? !creditsTiming.equals(video.creditsTiming) : video.creditsTiming != null) {
            return false;
        }
        if (language != null ? !language.equals(video.language) : video.language != null) {
            return false;
        }
        if (link != null ? !link.equals(video.link) : video.link != null) {
            return false;
        }
        if (subtitles != null ? !subtitles.equals(video.subtitles) : video.subtitles != null) {
            return false;
        }
        if (usage != null ? !usage.equals(video.usage) : video.usage != null) {
            return false;
        }
        if (validFrom != null ? !validFrom.equals(video.validFrom) : video.validFrom != null) {
            return false;
        }
        return validTo != null ? validTo.equals(video.validTo) : video.validTo == null;
    }

    @Override
    public int hashCode() {
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (creditsTiming != null ? creditsTiming.hashCode() : 0);
        // Both 0.0f and -0.0f contribute 0, because -0.0f != +0.0f is false; equals still tells
        // them apart, so they merely share a hash.
        result = 31 * result + (displayAspectRatioFrame != +0.0f ? Float.floatToIntBits(displayAspectRatioFrame) : 0);
        result = 31 * result + (displayAspectRatioImage != +0.0f ? Float.floatToIntBits(displayAspectRatioImage) : 0);
        result = 31 * result + (duration != +0.0f ? Float.floatToIntBits(duration) : 0);
        result = 31 * result + height;
        result = 31 * result + (language != null ? language.hashCode() : 0);
        result = 31 * result + (link != null ? link.hashCode() : 0);
        result = 31 * result + (subtitles != null ? subtitles.hashCode() : 0);
        result = 31 * result + (usage != null ? usage.hashCode() : 0);
        result = 31 * result + width;
        result = 31 * result + (validFrom != null ? validFrom.hashCode() : 0);
        result = 31 * result + (validTo != null ? validTo.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints every field; the language object and the subtitle tracks use their own toString
        // output.
        return "Video{" +
                "id='" + id + '\'' +
                ", creditsTiming=" + creditsTiming +
                ", displayAspectRatioFrame=" + displayAspectRatioFrame +
                ", displayAspectRatioImage=" + displayAspectRatioImage +
                ", duration=" + duration +
                ", height=" + height +
                ", language=" + language +
                ", link='" + link + '\'' +
                ", subtitles=" + subtitles +
                ", usage='" + usage + '\'' +
                ", width=" + width +
                ", validFrom='" + validFrom + '\'' +
                ", validTo='" + validTo + '\'' +
                '}';
    }
}
