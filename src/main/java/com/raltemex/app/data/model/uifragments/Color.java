/*
 * Holds four optional color components that Gson reads from the keys r, g, b and a, leaving a
 * field null when its key is absent; nothing here enforces the annotated 0–255 range.
 */
package com.raltemex.app.data.model.uifragments;

import android.support.annotation.IntRange;
import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

import org.parceler.Parcel;

@Parcel
@Data
public class Color {
    @SerializedName("r")
    @Nullable
    @IntRange(from = 0, to = 255)
    Integer r;

    @SerializedName("g")
    @Nullable
    @IntRange(from = 0, to = 255)
    Integer g;

    @SerializedName("b")
    @Nullable
    @IntRange(from = 0, to = 255)
    Integer b;

    @SerializedName("a")
    @Nullable
    @IntRange(from = 0, to = 255)
    Integer a;
}
