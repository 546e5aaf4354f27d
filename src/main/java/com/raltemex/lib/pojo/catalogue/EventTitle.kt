/*
 * Holds a primary and a secondary title, both nullable and null by default, which can be read from
 * JSON and written to an Android Parcel.
 */
package com.raltemex.lib.pojo.catalogue

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventTitle(
    @Json(name = "primary") val primary: String? = null,

    @Json(name = "secondary") val secondary: String? = null
) : Parcelable {

    /**
     * The write order must match the read order in createFromParcel: primary first, then
     * secondary.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(primary)
        writeString(secondary)
    }

    /**
     * Returns zero because the object holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<EventTitle> {
        override fun createFromParcel(parcel: Parcel): EventTitle =
            EventTitle(parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<EventTitle?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventTitle> = Creator()
    }
}
