/*
 * Holds optional start and end times for the opening and closing credits, each null when unknown,
 * which are read from JSON by Moshi and carried between Android components as a Parcelable.
 */
package com.raltemex.lib.pojo.catalogue

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
  generateAdapter = true
)
data class CreditsTiming(
  @Json(name = "opening_credits_start") val openingCreditsStart: Float? = null,
  @Json(name = "opening_credits_end") val openingCreditsEnd: Float? = null,
  @Json(name = "closing_credits_start") val closingCreditsStart: Float? = null,
  @Json(name = "closing_credits_end") val closingCreditsEnd: Float? = null
) : Parcelable {
  override fun describeContents(): Int = 0

  /**
   * Parcel has no nullable float, so each field is written as a presence flag: 1 followed by the
   * value, or 0 alone. For example, (null, 12.5, null, null) becomes 0, 1, 12.5, 0, 0.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.apply {
      openingCreditsStart?.let {
        writeInt(1)
        writeFloat(it)
      } ?: writeInt(0)
      openingCreditsEnd?.let {
        writeInt(1)
        writeFloat(it)
      } ?: writeInt(0)
      closingCreditsStart?.let {
        writeInt(1)
        writeFloat(it)
      } ?: writeInt(0)
      closingCreditsEnd?.let {
        writeInt(1)
        writeFloat(it)
      } ?: writeInt(0)
    }
  }

  companion object CREATOR : Parcelable.Creator<CreditsTiming> {
    /**
     * Reads the flags and floats in the order writeToParcel wrote them, and the arguments map by
     * position onto the four constructor parameters.
     */
    override fun createFromParcel(parcel: Parcel): CreditsTiming = CreditsTiming(
      if (parcel.readInt() == 0) null else parcel.readFloat(),
      if (parcel.readInt() == 0) null else parcel.readFloat(),
      if (parcel.readInt() == 0) null else parcel.readFloat(),
      if (parcel.readInt() == 0) null else parcel.readFloat()
    )

    override fun newArray(size: Int): Array<CreditsTiming?> = arrayOfNulls(size)
  }
}
