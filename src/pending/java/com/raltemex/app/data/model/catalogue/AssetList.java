package com.raltemex.app.data.model.catalogue;

import android.support.annotation.Nullable;

import com.google.gson.a.c;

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
    @c(a = "count")
    int count;
    @c(a = "items")
    @Nullable
    List<Asset> items;
    @c(a = "facets")
    @Nullable
    FacetList facetList;
    @c(a = "remaining")
    int remaining;
    @c(a = "total")
    int total;
}
