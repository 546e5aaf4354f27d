/*
 * Holds one network record that Moshi reads from JSON and that Android passes between components
 * as a Parcel. The Parcel constructor reads fields in exactly the order writeToParcel writes them:
 * id, the images flag and images, link, name, slug, and then the series flag, count and items.
 * Each nullable nested value is preceded by an int flag, 0 for absent and 1 for present, so the
 * reader and the writer must change together.
 */
package com.raltemex.lib.pojo.catalogue

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkNetwork(
    @Json(name = "id")
    val id: String,
    @Json(name = "images")
    val images: ImagesNetwork? = null,
    @Json(name = "link")
    val link: String? = null,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "slug")
    val slug: String? = null,
    @Json(name = "tv_series")
    val tvSeries: List<AssetNetwork>? = null
) : Parcelable {
    /**
     * The id is read with !! because writeToParcel always writes a non-null id, so a parcel whose
     * first string reads as null throws here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else ImagesNetwork.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { hasList ->
            when {
                hasList == 0 -> null
                else -> {
                    // The count comes before the items, so the list can be presized. For example,
                    // flag 1, size 2 and then two AssetNetwork payloads give a two-element list.
                    val size = parcel.readInt()
                    ArrayList<AssetNetwork>(size).apply {
                        repeat(size) {
                            add(AssetNetwork.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            }
        }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // Presence flag followed by the nested object
        if (images == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            images.writeToParcel(parcel, flags)
        }
        parcel.writeString(link)
        parcel.writeString(name)
        parcel.writeString(slug)
        // An empty list is written as flag 1 and size 0, so it comes back empty rather than null.
        if (tvSeries == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(tvSeries.size)
            tvSeries.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a static field named CREATOR to rebuild parcels, and naming the companion
     * CREATOR produces that field.
     */
    companion object CREATOR : Parcelable.Creator<NetworkNetwork> {
        override fun createFromParcel(parcel: Parcel): NetworkNetwork {
            return NetworkNetwork(parcel)
        }

        override fun newArray(size: Int): Array<NetworkNetwork?> {
            return arrayOfNulls(size)
        }
    }

}
