/*
 * Holds one age group that Moshi reads from JSON and that Android passes around as a Parcelable.
 * The parcel layout is title, slug, the consent flag, then the nullable URL. The creator must read
 * the fields in exactly the order writeToParcel writes them.
 */
package com.raltemex.lib.pojo.user

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AgeGroup(
    @Json(name = "title") val title: String,
    @Json(name = "slug") val slug: String,
    @Json(name = "requires_kids_privacy_consent") val requiresKidsPrivacyConsent: Boolean,
    @Json(name = "more_information_url") val moreInformationUrl: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AgeGroup> = AgeGroupCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(title)
            writeString(slug)
            // The Boolean is stored as 1 or 0, and createFromParcel treats any nonzero int as
            // true.
            writeInt(if (requiresKidsPrivacyConsent) 1 else 0)
            writeString(moreInformationUrl)
        }
    }

    class AgeGroupCreator : Parcelable.Creator<AgeGroup> {
        override fun createFromParcel(parcel: Parcel) =
                parcel.run {
                    // The !! on title and slug throws if either slot holds null, while the URL is
                    // read back as nullable.
                    AgeGroup(
                            title = readString()!!,
                            slug = readString()!!,
                            requiresKidsPrivacyConsent = readInt() != 0,
                            moreInformationUrl = readString()
                    )
                }

        override fun newArray(size: Int): Array<AgeGroup?> = arrayOfNulls(size)
    }
}
