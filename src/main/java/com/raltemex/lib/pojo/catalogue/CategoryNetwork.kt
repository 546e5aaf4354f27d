/*
 * Models a category node decoded from JSON, with a required id and an optional title, link, slug,
 * children, parent and icons, and makes it Parcelable. writeToParcel and createFromParcel share
 * one layout: four strings, then a 0/1 presence flag before each optional object, with the
 * children also prefixed by their count. Nested categories are written recursively, so both
 * methods must change together.
 */
package com.raltemex.lib.pojo.catalogue

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.ArrayList

@JsonClass(generateAdapter = true)
data class CategoryNetwork(
  @Json(name = "id") val id: String,
  @Json(name = "title") val title: String? = null,
  @Json(name = "link") val link: String? = null,
  @Json(name = "slug") val slug: String? = null,
  @Json(name = "child_categories") val childCategories: List<CategoryNetwork>? = null,
  @Json(name = "parent_category") val parentCategory: CategoryNetwork? = null,
  @Json(name = "icons") val icons: IconsNetwork? = null
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(id)
    out.writeString(title)
    out.writeString(link)
    out.writeString(slug)
    // Two children are written as 1, 2, child A, child B, while a null list is written as 0 alone.
    if (childCategories == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(childCategories.size)
      for (childCategory in childCategories) {
        childCategory.writeToParcel(out, flags)
      }
    }
    if (parentCategory == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      parentCategory.writeToParcel(out, flags)
    }
    if (icons == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      icons.writeToParcel(out, flags)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<CategoryNetwork> = CategoryNetworkCreator()
  }

  class CategoryNetworkCreator : Parcelable.Creator<CategoryNetwork> {
    override fun createFromParcel(parcel: Parcel): CategoryNetwork {
      // writeToParcel always writes id first, so the read order must match the write order
      // exactly.
      val id = parcel.readString()!!
      val title = parcel.readString()
      val link = parcel.readString()
      val slug = parcel.readString()
      val childCategories = if (parcel.readInt() == 0) {
        null
      } else {
        val size = parcel.readInt()
        val list = ArrayList<CategoryNetwork>(size)
        for (index in 0 until size) {
          list.add(CategoryNetwork.CREATOR.createFromParcel(parcel))
        }
        list
      }
      val parentCategory = if (parcel.readInt() == 0) null
          else CategoryNetwork.CREATOR.createFromParcel(parcel)
      // Any nonzero flag counts as present, which matches the 1 that writeToParcel writes.
      val icons = if (parcel.readInt() != 0) IconsNetwork.CREATOR.createFromParcel(parcel)
          else null
      return CategoryNetwork(id, title, link, slug, childCategories, parentCategory, icons)
    }

    override fun newArray(size: Int): Array<CategoryNetwork?> = arrayOfNulls(size)
  }
}
