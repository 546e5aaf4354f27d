/*
 * Models a catalogue category that can link to its parent, its child categories and a set of
 * icons, filled by Gson from the listed JSON keys and parcelled through Parceler. As a
 * SelectableItem it shows its title, reports its id as its value and always identifies itself as
 * ItemType.CATEGORY. Setters return this for chaining. equals, hashCode and toString take in all
 * six fields, so they descend into the parent and every child, whose own methods descend further.
 */
package com.raltemex.app.data.model.catalogue;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.List;

import com.google.gson.annotations.SerializedName;
import com.raltemex.app.feature.filter.model.SelectableItem;
import org.parceler.Parcel;

@Parcel
public class Category implements SelectableItem {
    @SerializedName("id")
    String id;

    @SerializedName("title")
    String title;

    /**
     * Null when the JSON has no child list; parcelling keeps null apart from an empty list.
     */
    @SerializedName("child_categories")
    @Nullable
    List<Category> childCategories;

    @SerializedName("parent_category")
    @Nullable
    Category parentCategory;

    @SerializedName("link")
    @Nullable
    String link;

    @SerializedName("icons")
    @Nullable
    Icons icons;

    @Nullable
    public List<Category> getChildCategories() {
        return childCategories;
    }

    @Nullable
    public Category getParentCategory() {
        return parentCategory;
    }

    public String getId() {
        return id;
    }

    @Nullable
    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns the field as stored, which can be null when no icons were set.
     */
    public Icons getIcons() {
        return icons;
    }

    public Category setChildCategories(@Nullable List<Category> childCategories) {
        this.childCategories = childCategories;
        return this;
    }

    public Category setParentCategory(@Nullable Category parentCategory) {
        this.parentCategory = parentCategory;
        return this;
    }

    @NonNull
    public Category setId(String id) {
        this.id = id;
        return this;
    }

    @NonNull
    public Category setLink(@Nullable String link) {
        this.link = link;
        return this;
    }

    @NonNull
    public Category setTitle(String title) {
        this.title = title;
        return this;
    }

    public Category setIcons(Icons icons) {
        this.icons = icons;
        return this;
    }

    /**
     * Display text for selection lists is the title, not the id.
     */
    @Override
    public String getUIName() {
        return title;
    }

    /**
     * The id serves as the item's value; the title is only for display.
     */
    @Override
    public String getValue() {
        return id;
    }

    @Override
    public ItemType getType() {
        return ItemType.CATEGORY;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so only exact Category instances compare equal.
        if (o == null || getClass() != o.getClass()) return false;

        Category category = (Category) o;

        if (id != null ? !id.equals(category.id) : category.id != null) {
            return false;
        }
        if (title != null ? !title.equals(category.title) : category.title != null) {
            return false;
        }
        // List.equals compares children pairwise in order and calls Category.equals on each, so
        // two trees are equal only if their child orders match.
        if (childCategories != null ? !childCategories.equals(category.childCategories) : category.childCategories != null) {
            return false;
        }
        if (parentCategory != null ? !parentCategory.equals(category.parentCategory) : category.parentCategory != null) {
            return false;
        }
        if (link != null ? !link.equals(category.link) : category.link != null) {
            return false;
        }
        return icons != null ? icons.equals(category.icons) : category.icons == null;
    }

    @Override
    public int hashCode() {
        // Combines the six field hashes with multiplier 31, in the same field order equals uses,
        // with 0 for a null field.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (childCategories != null ? childCategories.hashCode() : 0);
        result = 31 * result + (parentCategory != null ? parentCategory.hashCode() : 0);
        result = 31 * result + (link != null ? link.hashCode() : 0);
        result = 31 * result + (icons != null ? icons.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Category{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", childCategories=" + childCategories +
                ", parentCategory=" + parentCategory +
                ", link='" + link + '\'' +
                ", icons=" + icons +
                '}';
    }
}
