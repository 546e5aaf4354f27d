/*
 * Describes a rating through five optional values that Gson reads from JSON: name, level, image,
 * slug and a string-keyed map of images. Setters return this for chaining, and getImageUri looks
 * up one entry in that map. equals and hashCode cover all five fields, so two ratings match only
 * when every field matches, nulls included. Rating$$Parcelable reads and writes the same
 * package-private fields directly, so renaming or retyping a field here affects the parcel layout
 * too.
 */
package com.raltemex.app.data.model.catalogue;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

import org.parceler.Parcel;

@Parcel
public class Rating {

  @SerializedName("name")
  @Nullable String name;

  @SerializedName("level")
  @Nullable String level;

  @SerializedName("image")
  @Nullable String image;

  @SerializedName("slug")
  @Nullable String slug;

  /**
   * Null when the JSON carries no images object; getImageUri copes with that case.
   */
  @SerializedName("images")
  @Nullable Map<String, String> images;

  @Nullable public String getName() {
    return name;
  }

  @Nullable public String getLevel() {
    return level;
  }

  @Nullable public String getImage() {
    return image;
  }

  public Rating setName(@Nullable String name) {
    this.name = name;
    return this;
  }

  public Rating setLevel(@Nullable String level) {
    this.level = level;
    return this;
  }

  public Rating setImage(@Nullable String image) {
    this.image = image;
    return this;
  }

  @Nullable public String getSlug() {
    return slug;
  }

  public Rating setSlug(@Nullable String slug) {
    this.slug = slug;
    return this;
  }

  @Nullable public Map<String, String> getImages() {
    return images;
  }

  public Rating setImages(@Nullable Map<String, String> images) {
    this.images = images;
    return this;
  }

  /**
   * Returns the URI under a specific key or null if the key is not defined.
   * @return the Image URI or null.
   */
  @Nullable public String getImageUri(@NonNull String uri) {
    // Guarding the null map returns null instead of throwing; a key that is absent also yields
    // null from Map.get, so callers cannot tell the two cases apart.
    if (images == null) {
      return null;
    }

    return images.get(uri);
  }

  @Override public boolean equals(Object o) {
    if (this == o) {
      return true;
    }

    // The getClass comparison makes only exact Rating instances equal, so a subclass never
    // matches.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    Rating rating = (Rating) o;

    if (name != null ? !name.equals(rating.name) : rating.name != null) {
      return false;
    }
    if (level != null ? !level.equals(rating.level) : rating.level != null) {
      return false;
    }
    if (image != null ? !image.equals(rating.image) : rating.image != null) {
      return false;
    }
    if (slug != null ? !slug.equals(rating.slug) : rating.slug != null) {
      return false;
    }
    // Map equality is by entries, so two maps with the same key/value pairs match regardless of
    // implementation or iteration order.
    return images != null ? images.equals(rating.images) : rating.images == null;
  }

  @Override public int hashCode() {
    // Each step computes result = 31 * result + fieldHash, with 0 for null; e.g. with only name
    // "a" set, the result is 97 * 31^4 = 89581537.
    int result = (name != null ? name.hashCode() : 0);
    result = 31 * result + (level != null ? level.hashCode() : 0);
    result = 31 * result + (image != null ? image.hashCode() : 0);
    result = 31 * result + (slug != null ? slug.hashCode() : 0);
    result = 31 * result + (images != null ? images.hashCode() : 0);
    return result;
  }

  @Override public String toString() {
    return "Rating{" +
        "name='" + name + '\'' +
        ", level='" + level + '\'' +
        ", image='" + image + '\'' +
        ", slug='" + slug + '\'' +
        ", images=" + images +
        '}';
  }
}
