/*
 * Pairs a language name with its ISO 639-3 code, both required. Values are decoded from JSON
 * through Moshi and sent across Android processes as a Parcelable.
 */
package com.raltemex.lib.pojo.catalogue

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LanguageNetwork(@Json(name = "name") val name: String,
                           @Json(name = "iso_639_3") val iso6393: String) : Parcelable{

    override fun describeContents() = 0

    override fun writeToParcel(temp: Parcel, flags: Int) {
        temp.writeString(name)
        temp.writeString(iso6393)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LanguageNetwork> = object : Parcelable.Creator<LanguageNetwork> {

            // The non-null assertions make a parcel holding a null string throw
            // NullPointerException here; reads follow the write order of name, then code.
            override fun createFromParcel(source: Parcel) = LanguageNetwork(
                    source.readString()!!,
                    source.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<LanguageNetwork>(size)

        }
    }
}
