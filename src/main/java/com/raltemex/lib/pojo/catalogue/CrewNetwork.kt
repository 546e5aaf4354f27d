/*
 * Holds a crew member's role and name, both nullable with null defaults, which can be read from
 * JSON and written to an Android Parcel.
 */
package com.raltemex.lib.pojo.catalogue

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CrewNetwork(
    @Json(name = "role") val role: String? = null,

    @Json(name = "name") val name: String? = null
) : Parcelable {

    /**
     * Writes role and then name; createFromParcel reads them in the same order, so the two must
     * change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(role)
        writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CrewNetwork> {
        override fun createFromParcel(parcel: Parcel): CrewNetwork =
            CrewNetwork(parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<CrewNetwork?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CrewNetwork> = Creator()
    }
}
