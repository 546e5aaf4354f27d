/*
 * Gson-mapped app model of one user list: a title, a description, the total, count and remaining
 * counters, and its items, any of which may be null. Lombok @Data with chained accessors generates
 * getters, setters that return this, equals, hashCode and toString.
 */
package com.raltemex.app.data.model.userlist;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class Userlist {

   @Nullable
   @SerializedName(value = "title")
   String title;

   @Nullable
   @SerializedName(value = "description")
   String description;

   @Nullable
   @SerializedName(value = "total")
   Integer total;

   @Nullable
   @SerializedName(value = "count")
   Integer count;

   @Nullable
   @SerializedName(value = "remaining")
   Integer remaining;

   @Nullable
   @SerializedName(value = "items")
   List<UserlistItem> items;
}
