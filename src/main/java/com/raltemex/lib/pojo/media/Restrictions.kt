/*
 * Holds two optional playback restriction values read from JSON keys and lets them cross process
 * boundaries as a Parcelable. The write and read sides must handle the fields in the same fixed
 * order.
 */
package com.raltemex.lib.pojo.media

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Restrictions(
    @Json(name = "drm_security_level") val securityLevel: Int? = null,
    @Json(name = "drm_hdcp_level") val hdcpLevel: String? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Writes a presence flag before the security level so that null survives the round trip: 1
     * then the value when it is set, a lone 0 when it is null. The string goes last, matching the
     * read order in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        if (securityLevel != null) {
            writeInt(1)
            writeInt(securityLevel)
        } else {
            writeInt(0)
        }
        writeString(hdcpLevel)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Restrictions> = RestrictionsCreator()
    }

    class RestrictionsCreator : Parcelable.Creator<Restrictions> {
        override fun createFromParcel(parcel: Parcel): Restrictions = with(parcel) {
            Restrictions(
                securityLevel = if (readInt() == 0) null else readInt(),
                hdcpLevel = readString(),
            )
        }

        override fun newArray(size: Int): Array<Restrictions?> = arrayOfNulls(size)
    }
}
