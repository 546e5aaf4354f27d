/*
 * Holds one page of catalogue assets as read from JSON by Gson, with Lombok supplying chained
 * setters and Parceler copying the fields directly into a parcel.
 */
package com.raltemex.app.data.model.catalogue;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;
import lombok.experimental.Accessors;

import org.parceler.Parcel;

/**
 * items and facetList may be null. The int fields default to 0.
 */
@Data
@Accessors(chain = true)
@Parcel
public class AssetList {
    @SerializedName(value = "count")
    int count;
    @SerializedName(value = "items")
    @Nullable
    List<Asset> items;
    /**
     * The JSON key is facets, so the Java field name differs from the key Gson reads.
     */
    @SerializedName(value = "facets")
    @Nullable
    FacetList facetList;
    @SerializedName(value = "remaining")
    int remaining;
    @SerializedName(value = "total")
    int total;
}
