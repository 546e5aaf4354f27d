/*
 * Holds three nullable image strings of a catalogue item: main, homepage and icon. Gson reads them
 * from the keys of the same names, and Images$$Parcelable carries them between Android components
 * by touching the package-private fields directly. Setters return this for chaining, and equals
 * and hashCode cover all three fields.
 */
package com.raltemex.app.data.model.catalogue;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * Images entity
 */
@Parcel
public class Images {

    @Nullable
    @SuppressWarnings("NullableProblems")
    @SerializedName(value = "main")
    String main;

    @Nullable
    @SuppressWarnings("NullableProblems")
    @SerializedName(value = "homepage")
    String homepage;

    @Nullable
    @SuppressWarnings("NullableProblems")
    @SerializedName(value = "icon")
    String icon;

    @Nullable
    public String getMain() {
        return main;
    }

    @Nullable
    public String getHomepage() {
        return homepage;
    }

    @Nullable
    public String getIcon() {
        return icon;
    }

    public Images setMain(@Nullable String main) {
        this.main = main;
        return this;
    }

    public Images setHomepage(@Nullable String homepage) {
        this.homepage = homepage;
        return this;
    }

    public Images setIcon(@Nullable String icon) {
        this.icon = icon;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass() comparison keeps a subclass instance from ever being equal to an Images.
        if (o == null || getClass() != o.getClass()) return false;

        Images images = (Images) o;

        if (main != null ? !main.equals(images.main) : images.main != null) return false;
        if (homepage != null ? !homepage.equals(images.homepage) : images.homepage != null)
            return false;
        return icon != null ? icon.equals(images.icon) : images.icon == null;

    }

    @Override
    public int hashCode() {
        // Example: with main null, homepage "h" and icon null, the result is (0*31 + 104)*31 + 0 =
        // 3224, since "h".hashCode() is 104.
        int result = main != null ? main.hashCode() : 0;
        result = 31 * result + (homepage != null ? homepage.hashCode() : 0);
        result = 31 * result + (icon != null ? icon.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Images{" +
                "main='" + main + '\'' +
                ", homepage='" + homepage + '\'' +
                ", icon='" + icon + '\'' +
                '}';
    }
}
