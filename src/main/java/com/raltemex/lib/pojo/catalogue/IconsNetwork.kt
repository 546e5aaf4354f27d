/*
 * Holds five optional icon URLs or names, read from JSON through IconsNetworkJsonAdapter and
 * passed between Android components as a Parcelable that writes and reads all five strings in
 * declaration order.
 */
package com.raltemex.lib.pojo.catalogue

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IconsNetwork(
    @param:Json(name = "line_white")
    val strokeWhite: String? = null,
    @param:Json(name = "solid_white")
    val solidWhite: String? = null,
    @param:Json(name = "line_black")
    val strokeBlack: String? = null,
    @param:Json(name = "solid_black")
    val solidBlack: String? = null,
    @param:Json(name = "android")
    val android: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the five strings in declaration order; createFromParcel reads them back in that same
     * order, so adding a field means changing both methods together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(strokeWhite)
        parcel.writeString(solidWhite)
        parcel.writeString(strokeBlack)
        parcel.writeString(solidBlack)
        parcel.writeString(android)
    }

    companion object CREATOR : Parcelable.Creator<IconsNetwork> {
        /**
         * The positional arguments follow the order in which writeToParcel wrote the strings, and
         * a null string comes back as null.
         */
        override fun createFromParcel(parcel: Parcel): IconsNetwork {
            return IconsNetwork(parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<IconsNetwork?> {
            return arrayOfNulls(size)
        }
    }
}
