/*
 * Holds five nullable facet lists: subtitle languages, audio languages, categories, sections, and
 * types as RealmString values. Gson fills them from snake_case JSON keys, and
 * FacetList$$Parcelable copies them field by field. Getters return the stored list itself, so
 * callers share it with this object. Equality, hashing and toString all go through the getters
 * rather than the fields, so a subclass overriding a getter changes what they see. canEqual lets a
 * subclass refuse equality with a plain FacetList.
 */
package com.raltemex.app.data.model.catalogue;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.raltemex.app.data.model.RealmString;

import java.util.List;

import org.parceler.Parcel;

/**
 * FacetList entity
 */
@Parcel
public class FacetList {

    /**
     * Gson leaves a list null when its key is missing from the JSON, and FacetList$$Parcelable
     * keeps that null distinct from an empty list.
     */
    @SuppressWarnings("NullableProblems")
    @Nullable
    @SerializedName(value = "subtitles_languages")
    List<Language> subtitlesLanguages;

    @SuppressWarnings("NullableProblems")
    @Nullable
    @SerializedName(value = "audio_languages")
    List<Language> audioLanguages;

    @SuppressWarnings("NullableProblems")
    @Nullable
    @SerializedName(value = "categories")
    List<Category> categories;

    @SuppressWarnings("NullableProblems")
    @Nullable
    @SerializedName(value = "sections")
    List<Section> sections;

    /**
     * The types list holds RealmString elements rather than plain strings.
     */
    @SuppressWarnings("NullableProblems")
    @Nullable
    @SerializedName(value = "types")
    List<RealmString> types;

    @Nullable
    public List<Language> getSubtitlesLanguages() {
        return subtitlesLanguages;
    }

    @Nullable
    public List<Language> getAudioLanguages() {
        return audioLanguages;
    }

    @Nullable
    public List<Category> getCategories() {
        return categories;
    }

    @Nullable
    public List<Section> getSections() {
        return sections;
    }

    @Nullable
    public List<RealmString> getTypes() {
        return types;
    }

    /**
     * Stores the given list without copying, so later changes made through the caller's reference
     * show up here.
     */
    public FacetList setSubtitlesLanguages(@Nullable List<Language> subtitlesLanguages) {
        this.subtitlesLanguages = subtitlesLanguages;
        return this;
    }

    public FacetList setAudioLanguages(@Nullable List<Language> audioLanguages) {
        this.audioLanguages = audioLanguages;
        return this;
    }

    public FacetList setCategories(@Nullable List<Category> categories) {
        this.categories = categories;
        return this;
    }

    public FacetList setSections(@Nullable List<Section> sections) {
        this.sections = sections;
        return this;
    }

    public FacetList setTypes(@Nullable List<RealmString> types) {
        this.types = types;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        // instanceof admits subclasses. The canEqual call that follows lets a subclass that
        // overrides canEqual refuse equality, so the result is the same from either side.
        if (!(o instanceof FacetList)) return false;

        FacetList other = (FacetList) o;

        if (!other.canEqual(this)) return false;
        List<Language> subtitlesLanguages = getSubtitlesLanguages();
        List<Language> otherSubtitlesLanguages = other.getSubtitlesLanguages();
        // Lists compare with List.equals, element by element in order. The same languages in a
        // different order are therefore unequal, while two null lists count as equal.
        if (subtitlesLanguages == null ? otherSubtitlesLanguages != null : !subtitlesLanguages.equals(otherSubtitlesLanguages))
            return false;
        List<Language> audioLanguages = getAudioLanguages();
        List<Language> otherAudioLanguages = other.getAudioLanguages();
        if (audioLanguages == null ? otherAudioLanguages != null : !audioLanguages.equals(otherAudioLanguages))
            return false;
        List<Category> categories = getCategories();
        List<Category> otherCategories = other.getCategories();
        if (categories == null ? otherCategories != null : !categories.equals(otherCategories))
            return false;
        List<Section> sections = getSections();
        List<Section> otherSections = other.getSections();
        if (sections == null ? otherSections != null : !sections.equals(otherSections))
            return false;
        List<RealmString> types = getTypes();
        List<RealmString> otherTypes = other.getTypes();
        if (types == null ? otherTypes != null : !types.equals(otherTypes))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running value by 59 and adds 43 for a null list. With all five
        // lists null, the steps give 102, 6061, 357642, 21100921 and finally 1244954382. Non-null
        // lists with large hashes can make the int wrap around.
        final int PRIME = 59;
        int result = 1;
        List<Language> subtitlesLanguages = getSubtitlesLanguages();
        result = result * PRIME + (subtitlesLanguages == null ? 43 : subtitlesLanguages.hashCode());
        List<Language> audioLanguages = getAudioLanguages();
        result = result * PRIME + (audioLanguages == null ? 43 : audioLanguages.hashCode());
        List<Category> categories = getCategories();
        result = result * PRIME + (categories == null ? 43 : categories.hashCode());
        List<Section> sections = getSections();
        result = result * PRIME + (sections == null ? 43 : sections.hashCode());
        List<RealmString> types = getTypes();
        result = result * PRIME + (types == null ? 43 : types.hashCode());
        return result;
    }

    /**
     * A subclass can override this to accept only its own type, which makes equals fail in both
     * directions between it and a plain FacetList.
     */
    protected boolean canEqual(Object other) {
        return other instanceof FacetList;
    }

    @Override
    public String toString() {
        // Each list prints through its own toString, and a null list prints as null.
        return "com.raltemex.app.data.model.catalogue.FacetList(subtitlesLanguages=" + getSubtitlesLanguages()
                + ", audioLanguages=" + getAudioLanguages()
                + ", categories=" + getCategories()
                + ", vodModels=" + getSections()
                + ", types=" + getTypes() + ")";
    }
}
