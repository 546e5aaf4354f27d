/*
 * Holds a content warning's type, texts, button labels, link and timeout, which are read from JSON
 * by a generated Moshi adapter and passed between Android components as a Parcelable.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same order, because a
 * Parcel is read back by position.
 */
package com.raltemex.lib.pojo.catalogue

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentWarningNetwork(
    @Json(name = "type") val type: ContentWarningType,
    @Json(name = "title") val title: String?,
    @Json(name = "text") val text: String?,
    @Json(name = "button_accept") val buttonAccept: String?,
    @Json(name = "button_decline") val buttonDecline: String?,
    @Json(name = "link") val link: String?,
    @Json(name = "timeout") val timeout: Int = 5
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The enum is stored by constant name, so valueOf in createFromParcel needs that exact
        // name and throws on an unknown one, while a null string makes the !! throw.
        parcel.writeString(type.name)
        parcel.writeString(title)
        parcel.writeString(text)
        parcel.writeString(buttonAccept)
        parcel.writeString(buttonDecline)
        parcel.writeString(link)
        parcel.writeInt(timeout)
    }

     companion object CREATOR : Parcelable.Creator<ContentWarningNetwork> {
        override fun createFromParcel(parcel: Parcel): ContentWarningNetwork {
            return ContentWarningNetwork(
                type = ContentWarningType.valueOf(parcel.readString()!!),
                title = parcel.readString(),
                text = parcel.readString(),
                buttonAccept = parcel.readString(),
                buttonDecline = parcel.readString(),
                link = parcel.readString(),
                timeout = parcel.readInt()
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<ContentWarningNetwork>(size)
    }
}
