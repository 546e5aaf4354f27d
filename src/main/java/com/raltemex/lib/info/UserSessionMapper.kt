/*
 * Converts field by field between the UserSession value and the UserSessionRealmEntity row stored
 * by RealmSessionRepository, in both directions.
 */
package com.raltemex.lib.info

object UserSessionMapper {
    /**
     * A stored null ratingLimit becomes "adults", the same default UserSession.create uses,
     * because UserSession requires a non-null ratingLimit.
     */
    fun defineFrom(item: UserSessionRealmEntity): UserSession = UserSession(
        accessToken = item.accessToken,
        userId = item.userId,
        masterId = item.masterId,
        subscriptionStatus = item.subscriptionStatus,
        email = item.email,
        partner = item.partner,
        contentCountry = item.contentCountry,
        verifiedCountry = item.verifiedCountry,
        ratingLimit = item.ratingLimit ?: "adults",
        anonymityCause = item.anonymityCause,
        audioLanguage = item.audioLanguage,
        subtitlesLanguage = item.subtitlesLanguage,
        isTrialSubscription = item.isTrialSubscription
    )

    /**
     * Builds a new entity without an id; RealmSessionRepository.replace assigns a random one
     * before storing it.
     */
    fun defineTo(item: UserSession): UserSessionRealmEntity = UserSessionRealmEntity()
        .setAccessToken(item.accessToken)
        .setUserId(item.userId)
        .setMasterId(item.masterId)
        .setEmail(item.email)
        .setPartner(item.partner)
        .setContentCountry(item.contentCountry)
        .setVerifiedCountry(item.verifiedCountry)
        .setSubscriptionStatus(item.subscriptionStatus)
        .setRatingLimit(item.ratingLimit)
        .setAnonymityCause(item.anonymityCause)
        .setAudioLanguage(item.audioLanguage)
        .setSubtitlesLanguage(item.subtitlesLanguage)
        .setTrialSubscription(item.isTrialSubscription)
}
