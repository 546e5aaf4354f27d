/*
 * Holds an optional cast name decoded from JSON and carries it across Android Parcels as one
 * nullable string, so writeToParcel and createFromParcel must stay in step.
 */
package com.raltemex.lib.pojo.catalogue

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CastNetwork(
  @Json(name = "name") val name: String? = null
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(name)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<CastNetwork> = CastNetworkCreator()
  }

  class CastNetworkCreator : Parcelable.Creator<CastNetwork> {
    override fun createFromParcel(parcel: Parcel): CastNetwork {
      return CastNetwork(parcel.readString())
    }

    override fun newArray(size: Int): Array<CastNetwork?> = arrayOfNulls(size)
  }
}
