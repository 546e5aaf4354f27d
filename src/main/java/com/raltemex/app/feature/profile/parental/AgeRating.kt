/*
 * Enumerates age ratings, each holding an age in years; AGE_OFF holds -1.
 */
package com.raltemex.app.feature.profile.parental

enum class AgeRating(val ageYears: Int) {
    AGE_OFF(-1),

    AGE_7(7),
    AGE_13(13),
    AGE_16(16);
}
