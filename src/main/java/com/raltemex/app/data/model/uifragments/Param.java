/*
 * Holds one named parameter with either a single value or a list of values. Lombok generates
 * accessors, chained setters, a builder and an all-fields constructor, and Parceler handles
 * parcelling.
 */
package com.raltemex.app.data.model.uifragments;

import android.support.annotation.Nullable;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

import org.parceler.Parcel;

@Getter
@Setter
@Accessors(chain = true)
@ToString
@EqualsAndHashCode
@AllArgsConstructor
@Builder
@Parcel
public class Param {

    public static final String PARAM_CATEGORY = "category";
    public static final String PARAM_ASSET_TYPE = "type";
    public static final String PARAM_SORT = "sort";
    public static final String PARAM_SECTION = "section";
    public static final String PARAM_REVERSE = "reverse";

    @Nullable String name;
    @Nullable String value;
    @Nullable List<String> values;

    @SuppressWarnings("unused") // used by Parceler
    public Param() {
    }

    /**
     * True whenever values is set, even to an empty list; name and value are not checked.
     */
    public boolean isArray() {
        return values != null;
    }
}
