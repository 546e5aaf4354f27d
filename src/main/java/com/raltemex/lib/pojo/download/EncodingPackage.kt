/*
 * Each constant's JSON name and value hold the same code, so JSON carries codes such as DL_3,
 * while a Parcel carries the constant name such as GOOD.
 */
package com.raltemex.lib.pojo.download

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Download packaging quality suffix (ascending)
 */
@JsonClass(generateAdapter = false)
enum class EncodingPackage(val value: String) : Parcelable {

    @Json(name = "DL_0")
    SUPER_LOW("DL_0"),

    @Json(name = "DL_1")
    LOW("DL_1"),

    @Json(name = "DL_2")
    STANDARD("DL_2"),

    @Json(name = "DL_3")
    GOOD("DL_3"),

    @Json(name = "DL_4")
    HIGH("DL_4"),

    @Json(name = "DL_5")
    SUPER_HIGH("DL_5");

    companion object {

        val DEFAULT_QUALITY: EncodingPackage = GOOD

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<EncodingPackage> = object : Parcelable.Creator<EncodingPackage> {

            // Reads the constant name written by writeToParcel; a null string fails on !!, and an
            // unknown name makes valueOf throw IllegalArgumentException.
            override fun createFromParcel(source: Parcel): EncodingPackage = valueOf(source.readString()!!)

            override fun newArray(size: Int): Array<EncodingPackage?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Writes name, not value, so the string must stay something valueOf in createFromParcel
     * accepts.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)
}
