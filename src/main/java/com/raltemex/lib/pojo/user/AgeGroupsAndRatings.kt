/*
 * Bundles a list of age groups, a list of age ratings and the adultInKidsModeRating string, read
 * from JSON and passed as a Parcelable. Ratings link to groups through their group field, which
 * the lookup methods compare with a group slug. The parcel holds each list as a count followed by
 * its elements, then the string.
 */
package com.raltemex.lib.pojo.user

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AgeGroupsAndRatings(
    @Json(name = "groups") val groups: List<AgeGroup>,
    @Json(name = "ratings") val ratings: List<AgeRating>,
    @Json(name = "adult_in_kids_mode_rating") val adultInKidsModeRating: String) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AgeGroupsAndRatings> = AgeGroupsAndRatingsCreator()
    }

    class AgeGroupsAndRatingsCreator : Parcelable.Creator<AgeGroupsAndRatings> {
        override fun createFromParcel(parcel: Parcel) =
            parcel.run {
                AgeGroupsAndRatings(
                    groups = List(readInt()) { AgeGroup.CREATOR.createFromParcel(parcel) },
                    ratings = List(readInt()) { AgeRating.CREATOR.createFromParcel(parcel) },
                    adultInKidsModeRating = readString()!!)
            }

        override fun newArray(size: Int): Array<AgeGroupsAndRatings?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeInt(groups.size)

            for (group in groups) {
                // Elements are written inline with no type marker, so the reader must know the
                // element type, which is why createFromParcel calls each CREATOR directly.
                group.writeToParcel(out, flags)
            }

            writeInt(ratings.size)
            for (rating in ratings) {
                rating.writeToParcel(out, flags)
            }
            writeString(adultInKidsModeRating)
        }
    }

    /**
     * Retrieve [AgeRating]s matching specified [AgeGroup.slug].
     */
    fun getRatingsForGroup(ageGroup: AgeGroup): List<AgeRating> {
        // Matches on the slug string alone, so two groups with equal slugs get the same ratings;
        // the list is empty when nothing matches.
        return ratings.filter { it.group == ageGroup.slug }
    }

    /**
     * Retrieve [AgeRating]s matching specified [AgeGroup.slug].
     */
    fun getRatingsForGroupSlug(ageGroupSlug: String): List<AgeRating> {
        // Example: ratings whose group values are a, b, a, looked up with slug a, give the first
        // and third ratings in their original order.
        return ratings.filter { it.group == ageGroupSlug }
    }
}
