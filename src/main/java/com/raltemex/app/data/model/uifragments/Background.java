/*
 * Holds a background's color and image string, which Gson reads from JSON, and is passed between
 * Android components in parcels through Parceler.
 */
package com.raltemex.app.data.model.uifragments;

import com.google.gson.annotations.SerializedName;

import lombok.Data;
import lombok.experimental.Accessors;

import org.parceler.Parcel;

@Parcel
@Data
@Accessors(chain = true)
public class Background {
    @SerializedName("color")
    Color color;

    @SerializedName("image")
    String image;
}
