/*
 * Holds one cast entry, an id plus an optional character and name, as a mutable value object that
 * Gson fills from JSON and the wrapper in this package copies field by field.
 */
package com.raltemex.app.data.model.catalogue;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class Cast {
    @SerializedName(value = "id")
    String id;
    @SerializedName(value = "character")
    @Nullable
    String character;
    @SerializedName(value = "name")
    @Nullable
    String name;

    public String getId() {
        return id;
    }

    @Nullable
    public String getCharacter() {
        return character;
    }

    @Nullable
    public String getName() {
        return name;
    }

    public Cast setId(String id) {
        this.id = id;
        return this;
    }

    public Cast setCharacter(@Nullable String character) {
        this.character = character;
        return this;
    }

    public Cast setName(@Nullable String name) {
        this.name = name;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because this compares getClass, a subclass instance never equals a plain Cast.
        if (o == null || getClass() != o.getClass()) return false;

        Cast cast = (Cast) o;

        if (id != null ? !id.equals(cast.id) : cast.id != null) return false;
        if (character != null ? !character.equals(cast.character) : cast.character != null)
            return false;
        return name != null ? name.equals(cast.name) : cast.name == null;
    }

    @Override
    public int hashCode() {
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (character != null ? character.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Cast{" +
                "id='" + id + '\'' +
                ", character='" + character + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
