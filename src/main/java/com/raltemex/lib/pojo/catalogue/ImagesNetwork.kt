/*
 * Holds three optional image strings, read from JSON through Moshi and passed between Android
 * components as a Parcelable. writeToParcel and CREATOR must write and read the fields in the same
 * order: main, homepage, icon.
 */
package com.raltemex.lib.pojo.catalogue

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImagesNetwork(
    @Json(name = "main") val main: String? = null,
    @Json(name = "homepage") val homepage: String? = null,
    @Json(name = "icon") val icon: String? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(temp: Parcel, flags: Int) {
        temp.writeString(main)
        temp.writeString(homepage)
        temp.writeString(icon)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImagesNetwork> = object : Parcelable.Creator<ImagesNetwork> {
            // readString gives back null for a null string that was written, which fits the
            // nullable fields.
            override fun createFromParcel(source: Parcel) = ImagesNetwork(
                    source.readString(),
                    source.readString(),
                    source.readString()
            )
            override fun newArray(size: Int) = arrayOfNulls<ImagesNetwork>(size)
        }
    }
}
