/*
 * Holds one downloadable variant and moves it across Parcels by hand. writeToParcel writes the
 * fields in a fixed order and CREATOR reads them back in that same order. The encoding and the
 * restrictions rely on their own Parcel code, and the restrictions are preceded by an int flag
 * that marks whether they are present.
 */
package com.raltemex.lib.pojo.download

import android.os.Parcel
import android.os.Parcelable
import com.raltemex.lib.pojo.media.Restrictions
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * POJO class representing a download variant.
 *
 * @param packagingTaskId Packaging task ID.
 * @param encodingPackage VariantNetwork encoding.
 * @param size Size of the downloaded assets.
 * @param title Variant title.
 * @param url Variant URL.
 * @param pssh PSSH data.
 * @param restrictions Playback restrictions.
 *
 */
@JsonClass(generateAdapter = true)
data class VariantNetwork(
    @Json(name = "packaging_task_id") val packagingTaskId: String,
    @Json(name = "encoding_package") val encodingPackage: EncodingPackage,
    @Json(name = "size") val size: Long = 0,
    @Json(name = "title") val title: String? = null,
    @Json(name = "url") val url: String,
    @Json(name = "pssh") val pssh: String,
    @Json(name = "restrictions") val restrictions: Restrictions? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The order here must match createFromParcel exactly, because a Parcel is read in sequence
     * with no field names; swapping url and pssh, for example, would silently swap their values.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(packagingTaskId)
        encodingPackage.writeToParcel(dest, flags)
        dest.writeLong(size)
        dest.writeString(title)
        dest.writeString(url)
        dest.writeString(pssh)
        // Writes 1 followed by the restrictions' fields, or only 0 when restrictions is null;
        // createFromParcel checks this flag before reading further.
        restrictions?.run {
            dest.writeInt(1)
            writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
    }

    companion object {

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<VariantNetwork> = object : Parcelable.Creator<VariantNetwork> {
            // packagingTaskId, url and pssh use !! because they are non-null, so a null string
            // read for any of them throws NullPointerException, while title may come back null.
            override fun createFromParcel(source: Parcel): VariantNetwork = VariantNetwork(
                source.readString()!!,
                EncodingPackage.CREATOR.createFromParcel(source),
                source.readLong(),
                source.readString(),
                source.readString()!!,
                source.readString()!!,
                if (source.readInt() == 0) null else Restrictions.CREATOR.createFromParcel(source)
            )

            override fun newArray(size: Int): Array<VariantNetwork?> = arrayOfNulls(size)
        }
    }
}
