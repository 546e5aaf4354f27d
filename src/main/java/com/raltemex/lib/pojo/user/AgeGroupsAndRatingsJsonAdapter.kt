/*
 * Reads and writes AgeGroupsAndRatings as a JSON object with Moshi. Each list is handed to a
 * List<AgeGroup> or List<AgeRating> adapter taken from the same Moshi, so elements are parsed by
 * whatever adapter Moshi supplies for those types. fromJson gathers values in any key order, skips
 * unknown keys and rejects an explicit null on any known key. It reports a missing key only after
 * the object is closed, and toJson writes the three keys in a fixed order.
 */
package com.raltemex.lib.pojo.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AgeGroupsAndRatingsJsonAdapter(moshi: Moshi) : JsonAdapter<AgeGroupsAndRatings>() {
    /**
     * selectName returns 0, 1 and 2 for these names in this order, and the branches in fromJson
     * rely on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("groups", "ratings",
        "adult_in_kids_mode_rating")

    /**
     * Types.newParameterizedType builds the List<AgeGroup> type at runtime, because a class
     * literal cannot carry the element type.
     */
    private val listOfAgeGroupAdapter: JsonAdapter<List<AgeGroup>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        AgeGroup::class.java), emptySet(), "groups")

    private val listOfAgeRatingAdapter: JsonAdapter<List<AgeRating>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        AgeRating::class.java), emptySet(), "ratings")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "adultInKidsModeRating")

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(")
        append("AgeGroupsAndRatings")
        append(')') }

    override fun fromJson(reader: JsonReader): AgeGroupsAndRatings {
        var groups: List<AgeGroup>? = null
        var ratings: List<AgeRating>? = null
        var adultInKidsModeRating: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null in place of the whole array throws, while an empty array gives an empty
                // list, which is accepted.
                0 -> groups = listOfAgeGroupAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groups",
                        "groups", reader)
                1 -> ratings = listOfAgeRatingAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ratings",
                        "ratings", reader)
                2 -> adultInKidsModeRating = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("adultInKidsModeRating", "adult_in_kids_mode_rating", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in argument order, so when both groups and ratings are absent
        // the error names groups.
        return AgeGroupsAndRatings(groups ?: throw Util.missingProperty("groups",
                "groups", reader),
                ratings ?: throw Util.missingProperty("ratings", "ratings", reader),
                adultInKidsModeRating ?: throw Util.missingProperty("adultInKidsModeRating",
                        "adult_in_kids_mode_rating", reader))
    }

    override fun toJson(writer: JsonWriter, value_: AgeGroupsAndRatings?) {
        if (value_ == null) {
            // A null top-level value is not allowed, so callers that need to write null must wrap
            // the adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("groups")
        // Each list is written through its element adapter as a JSON array in list order.
        listOfAgeGroupAdapter.toJson(writer, value_.groups)
        writer.name("ratings")
        listOfAgeRatingAdapter.toJson(writer, value_.ratings)
        writer.name("adult_in_kids_mode_rating")
        stringAdapter.toJson(writer, value_.adultInKidsModeRating)
        writer.endObject()
    }
}
