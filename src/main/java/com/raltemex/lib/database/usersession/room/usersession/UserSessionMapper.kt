/*
 * Converts between the stored session row and UserSession in both directions. The anonymity cause
 * is a text label in the table but an Int in UserSession, and both directions map the same three
 * pairs. Any value outside those pairs falls back to unknown on write and 0 on read. Every
 * conversion to a row draws a fresh random id, so identity is not carried across a save.
 */
package com.raltemex.lib.database.usersession.room.usersession

import com.raltemex.lib.pojo.usersession.UserSession
import java.util.UUID

object UserSessionMapper {

    /**
     * Fields are passed by position, so their order must match the UserSession constructor
     * parameters exactly.
     */
    fun toUserSession(item: UserSessionRoomEntity) =
        UserSession(
            item.accessToken,
            item.userId,
            item.masterId,
            item.email,
            item.partner,
            item.contentCountry,
            item.verifiedCountry,
            item.subscriptionStatus,
            item.ratingLimit,
            when (item.anonymityCause) {
                "user_action" -> 1
                "session_expired" -> 2
                "unknown" -> 0
                else -> 0
            },
            item.audioLanguage,
            item.subtitlesLanguage,
            item.trialSubscription,
            item.parentalPin,
            item.parentalAgeSetting,
            item.profileType,
            item.adultInKidsModeRating,
            item.isKid,
            item.externalId,
            item.subProfilesCount
        )

    /**
     * The same session saved twice gets two different ids. Only one row remains because the store
     * writes through replaceSession, which clears the table first.
     */
    fun toRoomEntity(item: UserSession) =
        UserSessionRoomEntity(
            id = UUID.randomUUID().toString(),
            accessToken = item.accessToken,
            userId = item.userId,
            masterId = item.masterId,
            email = item.email,
            partner = item.partner,
            contentCountry = item.getContentCountryValue(),
            verifiedCountry = item.verifiedCountry,
            subscriptionStatus = item.subscriptionStatus,
            ratingLimit = item.ratingLimit,
            anonymityCause = when (item.anonymityCause) {
                // Example: 2 is stored as session_expired and reads back as 2. An out-of-range
                // value such as 5 is stored as unknown and reads back as 0, so it does not survive
                // a round trip.
                0 -> "unknown"
                1 -> "user_action"
                2 -> "session_expired"
                else -> "unknown"
            },
            audioLanguage = item.audioLanguage,
            subtitlesLanguage = item.subtitlesLanguage,
            trialSubscription = item.isTrialSubscription,
            parentalPin = item.parentalPin,
            parentalAgeSetting = item.parentalAgeSetting,
            profileType = item.profileType,
            adultInKidsModeRating = item.adultInKidsModeRating,
            isKid = item.isKid,
            externalId = item.externalId,
            subProfilesCount = item.subProfilesCount
        )
}
