/*
 * Holds a crew member's id, name and role as read by Gson from the matching JSON keys, and is
 * marked for Parceler so it can be parcelled. Setters return the same instance so calls can be
 * chained, and equality and hashing cover all three fields null-safely.
 */
package com.raltemex.app.data.model.catalogue;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import org.parceler.Parcel;

@Parcel
public class Crew {
    @SerializedName("id") String id;
    @SerializedName("name") @Nullable String name;
    @SerializedName("role") @Nullable String role;

    @Nullable
    public String getRole() {
        return role;
    }

    /**
     * Returns this so setters can be chained, e.g. new Crew().setId(x).setName(y).
     */
    public Crew setRole(@Nullable String role) {
        this.role = role;
        return this;
    }

    public String getId() {
        return id;
    }

    @Nullable
    public String getName() {
        return name;
    }

    public Crew setId(String id) {
        this.id = id;
        return this;
    }

    public Crew setName(@Nullable String name) {
        this.name = name;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a subclass instance never equals a plain Crew.
        if (o == null || getClass() != o.getClass()) return false;

        Crew crew = (Crew) o;

        if (id != null ? !id.equals(crew.id) : crew.id != null) {
            return false;
        }
        if (name != null ? !name.equals(crew.name) : crew.name != null) {
            return false;
        }
        return role != null ? role.equals(crew.role) : crew.role == null;
    }

    @Override
    public int hashCode() {
        // Folds the three field hashes with multiplier 31, with a null field contributing 0, over
        // the same fields equals compares.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (role != null ? role.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Crew{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", role='" + role + '\'' +
                '}';
    }
}
