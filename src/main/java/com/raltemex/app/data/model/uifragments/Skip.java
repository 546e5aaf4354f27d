/*
 * Describes a skip with a position and an optional column span. Gson fills both from the JSON keys
 * position and skip_colspan, and Parceler handles parcelling.
 */
package com.raltemex.app.data.model.uifragments;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.parceler.Parcel;

@Getter
@Setter
@ToString
@EqualsAndHashCode
@Parcel
public class Skip {

    public static final String POSITION_FIRST = "first";
    public static final String POSITION_LAST = "last";

    @SerializedName("position")
    @Nullable
    String position;

    @SerializedName("skip_colspan")
    @Nullable
    Integer colspan;

    @Nullable
    public Integer getColspan() {
        return colspan;
    }

    /**
     * Returns this so calls can be chained; passing null clears the span.
     */
    public Skip setColspan(@Nullable Integer colspan) {
        this.colspan = colspan;
        return this;
    }

}
