/*
 * Room entity for the user_session table, with one explicitly named column per UserSession field.
 * The text primary key is filled by the mapper with a random UUID, so successive inserts do not
 * share a key. The anonymity_cause label and the trial_subscription and is_kid flags are non-null.
 * The other value columns are nullable, including the parental_age_setting and sub_profiles_count
 * integers.
 */
package com.raltemex.lib.database.usersession.room.usersession

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Changing a column name or type changes the table schema Room checks, so existing databases need
 * a matching migration.
 */
@Entity(tableName = "user_session")
data class UserSessionRoomEntity(
        @PrimaryKey @ColumnInfo(name = "id") val id: String,
        @ColumnInfo(name = "access_token") val accessToken: String?,
        @ColumnInfo(name = "user_id") val userId: String?,
        @ColumnInfo(name = "master_id") val masterId: String?,
        @ColumnInfo(name = "email") val email: String?,
        @ColumnInfo(name = "partner") val partner: String?,
        @ColumnInfo(name = "content_country") val contentCountry: String?,
        @ColumnInfo(name = "verified_country") val verifiedCountry: String?,
        @ColumnInfo(name = "subscription_status") val subscriptionStatus: String?,
        @ColumnInfo(name = "rating_limit") val ratingLimit: String?,
        @ColumnInfo(name = "anonymity_cause") val anonymityCause: String,
        @ColumnInfo(name = "audio_language") val audioLanguage: String?,
        @ColumnInfo(name = "subtitles_language") val subtitlesLanguage: String?,
        @ColumnInfo(name = "trial_subscription") val trialSubscription: Boolean,
        @ColumnInfo(name = "parental_pin") val parentalPin: String?,
        @ColumnInfo(name = "parental_age_setting") val parentalAgeSetting: Int?,
        @ColumnInfo(name = "profile_type") val profileType: String?,
        @ColumnInfo(name = "adult_in_kids_mode_rating") val adultInKidsModeRating: String?,
        @ColumnInfo(name = "is_kid") val isKid: Boolean,
        @ColumnInfo(name = "external_id") val externalId: String?,
        @ColumnInfo(name = "sub_profiles_count") val subProfilesCount: Int?
)
