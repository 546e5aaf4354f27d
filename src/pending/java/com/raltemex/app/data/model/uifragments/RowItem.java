/*
 * Holds one row entry with a link, image, dominant image colour, title and asset id. Gson fills
 * the mapped keys from JSON, and Parceler handles parcelling. Setters return this for chaining,
 * except setAssetShadow, which returns nothing. assetShadow holds an Asset2 that takes part in
 * equals, hashCode and toString but is not written by the parcel wrapper.
 */
package com.raltemex.app.data.model.uifragments;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.raltemex.app.data.model.catalogue.Asset2;

import org.parceler.Parcel;

@Parcel
public class RowItem {

    @SerializedName("link")
    @Nullable
    String link;

    @SerializedName("image")
    @Nullable
    String image;

    @SerializedName("image_dominant_color")
    @Nullable
    String imageDominantColor;

    @SerializedName("title")
    @Nullable
    String title;

    @Nullable
    String assetId;

    @Nullable
    Asset2 assetShadow;

    @Nullable
    public String getLink() {
        return link;
    }

    @Nullable
    public String getImage() {
        return image;
    }

    @Nullable
    public String getImageDominantColor() {
        return imageDominantColor;
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    @Nullable
    public String getAssetId() {
        return assetId;
    }

    public RowItem setLink(@Nullable String link) {
        this.link = link;
        return this;
    }

    public RowItem setImage(@Nullable String image) {
        this.image = image;
        return this;
    }

    public RowItem setImageDominantColor(@Nullable String imageDominantColor) {
        this.imageDominantColor = imageDominantColor;
        return this;
    }

    public RowItem setTitle(@Nullable String title) {
        this.title = title;
        return this;
    }

    public RowItem setAssetId(@Nullable String assetId) {
        this.assetId = assetId;
        return this;
    }

    public void setAssetShadow(@Nullable Asset2 assetShadow) {
        this.assetShadow = assetShadow;
    }

    @Nullable
    public Asset2 getAssetShadow() {
        return assetShadow;
    }

    /**
     * Lists all six fields, using Asset2's own toString for assetShadow.
     */
    @Override
    public String toString() {
        return "RowItem{" +
                "assetId='" + assetId + '\'' +
                ", assetShadow=" + assetShadow +
                ", link='" + link + '\'' +
                ", image='" + image + '\'' +
                ", imageDominantColor='" + imageDominantColor + '\'' +
                ", title='" + title + '\'' +
                '}';
    }

    /**
     * Two items are equal only if they have the exact same class and all six fields match, with
     * two nulls counting as a match. assetShadow is compared through Asset2.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RowItem rowItem = (RowItem) o;

        if (assetId != null ? !assetId.equals(rowItem.assetId) : rowItem.assetId != null) return false;
        if (assetShadow != null ? !assetShadow.equals(rowItem.assetShadow) : rowItem.assetShadow != null) return false;
        if (link != null ? !link.equals(rowItem.link) : rowItem.link != null) return false;
        if (image != null ? !image.equals(rowItem.image) : rowItem.image != null) return false;
        if (imageDominantColor != null ? !imageDominantColor.equals(rowItem.imageDominantColor) : rowItem.imageDominantColor != null)
            return false;
        return title != null ? title.equals(rowItem.title) : rowItem.title == null;

    }

    /**
     * Combines the six fields in the same order as equals, multiplying by 31 at each step, with
     * null fields adding 0 and overflow wrapping. An item with every field null hashes to 0. One
     * with only assetId "x" hashes to "x".hashCode() times 31 to the fifth power.
     */
    @Override
    public int hashCode() {
        int result = assetId != null ? assetId.hashCode() : 0;
        result = 31 * result + (assetShadow != null ? assetShadow.hashCode() : 0);
        result = 31 * result + (link != null ? link.hashCode() : 0);
        result = 31 * result + (image != null ? image.hashCode() : 0);
        result = 31 * result + (imageDominantColor != null ? imageDominantColor.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        return result;
    }

    protected boolean canEqual(Object other) {
        return (other instanceof RowItem);
    }
}
