/*
 * Gson model for a set of user lists. Count is a primitive and stays 0 when absent, while items
 * may be null.
 */
package com.raltemex.app.data.model.userlist;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class UserlistList {

   @SerializedName(value = "count")
   public int count;

   @Nullable
   @SerializedName(value = "items")
   public ArrayList<Userlist> items;
}
