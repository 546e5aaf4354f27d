/*
 * Ties a team name, taken from the JSON key team, to its list of lineup strings; the data is
 * parsed by Moshi and parcelled by hand for Android.
 */
package com.raltemex.lib.pojo.catalogue

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Lineup(@Json(name = "team") val name: String,
                  @Json(name = "lineup") val lineup: List<String>) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(temp: Parcel, flags: Int) {
        temp.writeString(name)
        temp.writeStringList(lineup)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Lineup> = object : Parcelable.Creator<Lineup> {
            // createStringArrayList rebuilds the list written by writeStringList, in order, as a
            // new ArrayList; the !! turns a null read into an exception.
            override fun createFromParcel(source: Parcel) = Lineup(
                    source.readString()!!,
                    source.createStringArrayList()!!
            )
            override fun newArray(size: Int) = arrayOfNulls<Lineup>(size)
        }
    }
}
