/*
 * Holds one page of sections from JSON together with its count and remaining totals; Lombok's
 * @Data with chained accessors supplies getters, setters returning this, equals and hashCode,
 * while toString is written out here.
 */
package com.raltemex.app.data.model.catalogue;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import lombok.Data;
import lombok.experimental.Accessors;

import org.parceler.Parcel;

@Parcel
@Data
@Accessors(chain = true)
public class SectionList {

  @SerializedName("items")
  @Nullable
  ArrayList<Section> items;

  @SerializedName("count")
  int count;

  @SerializedName("remaining")
  int remaining;

  @Override public String toString() {
    return "com.raltemex.app.data.model.catalogue.SectionList(items=" + getItems() + ", count=" + getCount()
        + ", remaining=" + getRemaining() + ")";
  }
}
