/*
 * Holds one thumbnail link together with its quality. A generated Moshi adapter reads it from
 * JSON, and it is passed between Android components as a Parcelable that writes the type and then
 * the link, which the creator reads back in the same order.
 */
package com.raltemex.lib.pojo.catalogue

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ThumbnailsNetwork(
    val type: Type,
    val link: String
) : Parcelable {
    @JsonClass(generateAdapter = false)
    enum class Type {
        @Json(name = "hd") HD,
        @Json(name = "sd") SD
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The constant name (HD or SD) is written here, not the JSON name, so createFromParcel can
        // restore it with valueOf.
        out.writeString(type.name)
        out.writeString(link)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ThumbnailsNetwork> = ThumbnailsNetworkCreator()
    }

    class ThumbnailsNetworkCreator : Parcelable.Creator<ThumbnailsNetwork> {
        override fun createFromParcel(parcel: Parcel) = ThumbnailsNetwork(
            type = parcel.readString().let { Type.valueOf(it) },
            link = parcel.readString()
        )

        override fun newArray(size: Int): Array<ThumbnailsNetwork?> = arrayOfNulls(size)
    }
}
