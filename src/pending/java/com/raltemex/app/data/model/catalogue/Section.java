/*
 * Names a catalogue section that can appear as a selectable item: getUIName shows its name and
 * getValue supplies its slug, which falls back to the id when no slug was read. Equality and
 * hashing go through getName and getSlug, so that fallback also decides which sections match.
 */
package com.raltemex.app.data.model.catalogue;

import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.raltemex.app.feature.selection.model.SelectableItem;

import org.parceler.Parcel;

@Parcel
public class Section implements SelectableItem {

  @SerializedName("name")
  String name;

  @SerializedName("slug")
  String slug;

  @SerializedName("id")
  String id;

  public String getName() {
    return name;
  }

  public String getSlug() {
    // E.g. slug null and id "42" returns "42"; if both are null, the result is null.
    return slug != null ? slug : id;
  }

  public String getId() {
    return id;
  }

  @NonNull
  public Section setName(String name) {
    this.name = name;
    return this;
  }

  @NonNull
  public Section setSlug(String slug) {
    this.slug = slug;
    return this;
  }

  @NonNull
  public Section setId(String id) {
    this.id = id;
    return this;
  }

  @Override public String getUIName() {
    return name;
  }

  /**
   * Selection code receives the slug, or the id when the slug is null, never the name.
   */
  @Override public String getValue() {
    return getSlug();
  }

  @Override public SelectableItem.ItemType getType() {
    return SelectableItem.ItemType.SECTION;
  }

  @Override public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof Section)) {
      return false;
    }

    Section section = (Section) o;

    // A section with slug null and id "x" equals one with slug "x" whatever that section's id,
    // because both compare "x"; apart from this fallback the id is ignored.
    if (getName() != null ? !getName().equals(section.getName()) : section.getName() != null) {
      return false;
    }
    return getSlug() != null ? getSlug().equals(section.getSlug()) : section.getSlug() == null;
  }

  @Override public int hashCode() {
    // Uses the same getters as equals, so sections equal through the id fallback also share a
    // hash.
    int result = (getName() != null ? getName().hashCode() : 0);
    result = 31 * result + (getSlug() != null ? getSlug().hashCode() : 0);
    return result;
  }

  @Override public String toString() {
    return "Section{" +
        "name='" + name + '\'' +
        ", slug='" + slug + '\'' +
        ", id='" + id + '\'' +
        '}';
  }
}
