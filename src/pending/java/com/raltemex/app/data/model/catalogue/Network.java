/*
 * Represents a network that Gson reads from JSON: an id, optional images, link, name and slug, and
 * an optional list of Asset entries under tv_series. Setters return this so a Network can be built
 * in one chain. equals, hashCode and toString all cover the six fields. Network$$Parcelable reads
 * and writes these package-private fields directly, so adding or changing a field here means
 * updating the parcel layout there.
 */
package com.raltemex.app.data.model.catalogue;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class Network {

  @SerializedName("id")
  String id;
  @SerializedName("images")
  @Nullable
  Images images;
  @SerializedName("link")
  @Nullable
  String link;
  @SerializedName("name")
  @Nullable
  String name;
  @SerializedName("slug")
  @Nullable
  String slug;
  /**
   * Null when the JSON has no tv_series; the parcel code keeps null distinct from an empty list.
   */
  @SerializedName("tv_series")
  @Nullable
  List<Asset> tvSeries;

  public String getId() {
    return id;
  }

  @Nullable public Images getImages() {
    return images;
  }

  @Nullable public String getLink() {
    return link;
  }

  @Nullable public String getName() {
    return name;
  }

  @Nullable public String getSlug() {
    return slug;
  }

  @Nullable public List<Asset> getTvSeries() {
    return tvSeries;
  }

  public Network setId(String id) {
    this.id = id;
    return this;
  }

  public Network setImages(@Nullable Images images) {
    this.images = images;
    return this;
  }

  public Network setLink(@Nullable String link) {
    this.link = link;
    return this;
  }

  public Network setName(@Nullable String name) {
    this.name = name;
    return this;
  }

  public Network setSlug(@Nullable String slug) {
    this.slug = slug;
    return this;
  }

  public Network setTvSeries(@Nullable List<Asset> tvSeries) {
    this.tvSeries = tvSeries;
    return this;
  }

  @Override public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Exact class match: an instance of a subclass is never equal to a Network.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    Network network = (Network) o;

    if (id != null ? !id.equals(network.id) : network.id != null) {
      return false;
    }
    // images defers to the equals of Images, and tvSeries to List equality, which compares Asset
    // elements pairwise in order.
    if (images != null ? !images.equals(network.images) : network.images != null) {
      return false;
    }
    if (link != null ? !link.equals(network.link) : network.link != null) {
      return false;
    }
    if (name != null ? !name.equals(network.name) : network.name != null) {
      return false;
    }
    if (slug != null ? !slug.equals(network.slug) : network.slug != null) {
      return false;
    }
    return tvSeries != null ? tvSeries.equals(network.tvSeries) : network.tvSeries == null;
  }

  @Override public int hashCode() {
    // Covers the same six fields as equals, with 0 for null, so equal networks always hash alike.
    int result = id != null ? id.hashCode() : 0;
    result = 31 * result + (images != null ? images.hashCode() : 0);
    result = 31 * result + (link != null ? link.hashCode() : 0);
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (slug != null ? slug.hashCode() : 0);
    result = 31 * result + (tvSeries != null ? tvSeries.hashCode() : 0);
    return result;
  }

  @Override public String toString() {
    return "Network{" +
        "id='" + id + '\'' +
        ", images=" + images +
        ", link='" + link + '\'' +
        ", name='" + name + '\'' +
        ", slug='" + slug + '\'' +
        ", tvSeries=" + tvSeries +
        '}';
  }
}
