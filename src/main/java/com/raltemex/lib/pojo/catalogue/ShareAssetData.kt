/*
 * Holds a shared asset's title and description, plus an optional colors object and an optional
 * image, and can pass them through a Parcel. writeToParcel writes both strings, then for each
 * optional field a 0 or 1 flag, followed by the object only when the flag is 1. The creator reads
 * everything back in the same order, so the two methods must change together.
 */
package com.raltemex.lib.pojo.catalogue

import android.os.Parcel
import android.os.Parcelable

/**
 * Share asset data.
 */
data class ShareAssetData(

    /** Asset title. */
    val title: String?,

    /** Asset description. */
    val description: String?,

    /** Asset colors. */
    val colors: AssetColors? = null,

    /** Asset image. */
    val image: ImageNetwork? = null

) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(description)
        // A 0 flag marks null, and nothing follows it.
        if (colors == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            colors.writeToParcel(out, flags)
        }
        if (image == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            image.writeToParcel(out, flags)
        }
    }


    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ShareAssetData> = ShareAssetDataCreator()
    }

    class ShareAssetDataCreator : Parcelable.Creator<ShareAssetData> {

        /**
         * The reads must mirror writeToParcel exactly; a 0 flag means null.
         */
        override fun createFromParcel(input: Parcel) = ShareAssetData(
            input.readString(),
            input.readString(),
            if (input.readInt() == 0)
                null
            else AssetColors.CREATOR.createFromParcel(input),
            if (input.readInt() == 0)
                null
            else
                ImageNetwork.CREATOR.createFromParcel(input)
        )

        /**
         * This is required by Parcelable for typed arrays and returns all nulls.
         */
        override fun newArray(size: Int) = arrayOfNulls<ShareAssetData>(size)
    }
}
