/*
 * Catalogue language read by Gson from name and iso_639_3, and made parcelable through Parceler.
 */
package com.raltemex.lib.repository.network.entity.catalogue

import com.google.gson.annotations.SerializedName
import org.parceler.Parcel

@Parcel
data class LanguageNetwork(
        @SerializedName("name")
        val name: String,
        @SerializedName("iso_639_3")
        val iso6393: String)
