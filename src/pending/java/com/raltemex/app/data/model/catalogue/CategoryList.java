/*
 * Wraps the "items" JSON array of categories so Gson can parse the response and Parceler can
 * parcel it. Equality uses the canEqual pattern, and hashing and toString go through getItems.
 */
package com.raltemex.app.data.model.catalogue;

import android.support.annotation.Nullable;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;
import org.parceler.Parcel;

/**
 * Root object for response with a list of {@link Category}.
 */
@Parcel
public class CategoryList {

    @SerializedName("items")
    @Nullable
    ArrayList<Category> items;

    @Nullable
    public ArrayList<Category> getItems() {
        return items;
    }

    public CategoryList setItems(@Nullable ArrayList<Category> items) {
        this.items = items;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CategoryList)) return false;

        CategoryList other = (CategoryList) o;

        // Asking the other object as well keeps equals symmetric if a subclass overrides canEqual
        // to reject plain CategoryList instances.
        if (!other.canEqual(this)) {
            return false;
        }
        ArrayList<Category> thisItems = getItems();
        ArrayList<Category> otherItems = other.getItems();
        return thisItems == null ? otherItems == null : thisItems.equals(otherItems);
    }

    protected boolean canEqual(Object other) {
        return other instanceof CategoryList;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        ArrayList<Category> thisItems = getItems();
        // A null list contributes 43, so an object without items hashes to 1 * 59 + 43 = 102.
        // Otherwise ArrayList.hashCode is used, which hashes each Category in order.
        result = result * PRIME + (thisItems == null ? 43 : thisItems.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "com.raltemex.app.data.model.catalogue.CategoryList(items=" + getItems() + ")";
    }
}
