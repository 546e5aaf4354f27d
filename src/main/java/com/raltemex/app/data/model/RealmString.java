/*
 * Realm-stored wrapper around one nullable string, keyed by a Long id and made parcelable through
 * Parceler. setValue derives the id from the string, and setId can overwrite it. equals, hashCode
 * and toString all compare or print both fields.
 */
package com.raltemex.app.data.model;

import androidx.annotation.Nullable;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.parceler.Parcel;

@Parcel
public class RealmString extends RealmObject {

    @PrimaryKey
    @Nullable
    Long mId;

    @Nullable
    String mValue;

    /**
     * A null value is ignored and leaves both fields as they were; otherwise the id becomes the
     * string's hash code, so "a" gives 97.
     */
    public RealmString setValue(@Nullable String value) {
        if (value != null) {
            mValue = value;
            mId = (long) mValue.hashCode();
        }

        return this;
    }

    @Nullable
    public Long getId() {
        return mId;
    }

    @Nullable
    public String getValue() {
        return mValue;
    }

    public RealmString setId(@Nullable Long id) {
        mId = id;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RealmString)) {
            return false;
        }
        RealmString other = (RealmString) o;
        // Asking the other object as well lets a subclass that overrides canEqual refuse equality
        // from either side, keeping equals symmetric.
        if (!other.canEqual(this)) {
            return false;
        }
        Long id = getId();
        Long otherId = other.getId();
        if (id == null ? otherId != null : !id.equals(otherId)) {
            return false;
        }
        String value = getValue();
        String otherValue = other.getValue();
        if (value == null ? otherValue != null : !value.equals(otherValue)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Null fields count as 43, so with both null the result is (1*59+43)*59+43 = 6061.
        final int prime = 59;
        int result = 1;
        Long id = getId();
        result = result * prime + (id == null ? 43 : id.hashCode());
        String value = getValue();
        result = result * prime + (value == null ? 43 : value.hashCode());
        return result;
    }

    protected boolean canEqual(Object o) {
        return o instanceof RealmString;
    }

    @Override
    public String toString() {
        return "com.raltemex.app.data.model.RealmString(mId=" + getId() + ", mValue=" + getValue() + ")";
    }
}
