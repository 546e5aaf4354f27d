/*
 * Parcelable holder of two optional color ints, each written as a flag int followed by the value
 * only when it is present.
 */
package com.raltemex.lib.pojo.catalogue

import android.os.Parcel
import android.os.Parcelable

/**
 * @property backgroundColor background color if any
 * @property textColor text color if any
 */
data class AssetColors(
  val backgroundColor: Int?,
  val textColor: Int?
): Parcelable {

  override fun describeContents(): Int = 0

  /**
   * A null property becomes a 0 flag, and a set one becomes a 1 flag followed by the int;
   * background null and text 5 give the parcel 0, 1, 5.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.run {
      backgroundColor.let {
        if (it == null) writeInt(0)
        else {
          writeInt(1)
          writeInt(it)
        }
      }
      textColor.let {
        if (it == null) writeInt(0)
        else {
          writeInt(1)
          writeInt(it)
        }
      }
    }
  }

  companion object {
    @JvmField val CREATOR = object: Parcelable.Creator<AssetColors> {
      override fun createFromParcel(input: Parcel): AssetColors {
        // Reads in writeToParcel's order; any nonzero flag counts as present and pulls one more
        // int.
        return AssetColors(
          when(input.readInt()) {
            0 -> null
            else -> input.readInt()
          },
          when(input.readInt()) {
            0 -> null
            else -> input.readInt()
          }
        )
      }

      override fun newArray(size: Int): Array<AssetColors?> = arrayOfNulls(size)
    }
  }
}
