/*
 * Holds one age rating, linked to an age group when its group string equals that group's slug, and
 * readable from JSON or a Parcel. The parcel holds the four strings in declaration order.
 * createFromParcel reads them back in that same order and throws through !! if any slot is null.
 */
package com.raltemex.lib.pojo.user

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AgeRating(
    @Json(name = "title") val title: String,
    @Json(name = "subtitle") val subtitle: String,
    @Json(name = "slug") val slug: String,
    @Json(name = "group") val group: String) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AgeRating> = AgeRatingCreator()
    }

    class AgeRatingCreator : Parcelable.Creator<AgeRating> {
        override fun createFromParcel(parcel: Parcel) =
            parcel.run {
                AgeRating(
                    title = readString()!!,
                    subtitle = readString()!!,
                    slug = readString()!!,
                    group = readString()!!)
            }

        override fun newArray(size: Int): Array<AgeRating?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    /**
     * All four properties are non-null Strings, so every slot written here is non-null and the
     * reader's assertions hold for parcels made by this method.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(title)
            writeString(subtitle)
            writeString(slug)
            writeString(group)
        }
    }
}
