/*
 * Holds rating data with an optional map of images keyed by a type string. Moshi reads it from
 * JSON, and it is passed between components as a Parcel. In the Parcel layout four strings come
 * first, then 0 when there is no map, or 1 followed by an entry count and alternating key and
 * value strings. The Parcel constructor reads these back in the same order.
 */
package com.raltemex.lib.pojo.catalogue

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RatingNetwork(
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "level")
    val level: String? = null,
    @Json(name = "image")
    val image: String? = null,
    @Json(name = "slug")
    val slug: String? = null,
    @Json(name = "images")
    val images: Map<String, String>? = null,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { hasDictionary ->
            when {
                hasDictionary == 0 -> null
                else -> mutableMapOf<String?, String?>().apply {
                    repeat(parcel.readInt()) {
                        this[parcel.readString()] = parcel.readString()
                    }
                } as Map<String, String>
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(level)
        parcel.writeString(image)
        parcel.writeString(slug)
        // A null map writes only the 0 flag. An empty map writes 1 and a size of 0, so it comes
        // back empty rather than null.
        images.let { dictionary ->
            when (dictionary) {
                null -> parcel.writeInt(0)
                else -> {
                    parcel.writeInt(1)
                    parcel.writeInt(dictionary.size)
                    dictionary.entries.forEach {
                        parcel.writeString(it.key)
                        parcel.writeString(it.value)
                    }
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Returns null when the map is null or has no entry for the given type.
     */
    fun getImageOfType(ratingImageType: String) = images?.get(ratingImageType)

    companion object CREATOR : Parcelable.Creator<RatingNetwork> {
        override fun createFromParcel(parcel: Parcel): RatingNetwork {
            return RatingNetwork(parcel)
        }

        override fun newArray(size: Int): Array<RatingNetwork?> {
            return arrayOfNulls(size)
        }
    }

}
