/*
 * Realm-persisted record of one user session, holding its access token, user and master ids,
 * email, partner, countries, rating limit, subscription state, anonymity cause and preferred audio
 * and subtitle languages. Each field has a getter and a setter that returns this object, so a
 * session can be filled in one chained expression. No setter checks its argument, so rating limit,
 * subscription status and anonymity cause accept any value, not only the constants in RatingLimit,
 * SubscriptionStatus and AnonymityCause.
 */
package com.raltemex.lib.info;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

@SuppressWarnings({"NullableProblems", "unused"})
public class UserSessionRealmEntity extends RealmObject {

    // Realm primary key, so each stored session needs a distinct id, and Realm indexes it for
    // lookups.
    @PrimaryKey
    private String id;
    private String accessToken;
    private String userId;
    private String masterId;
    private String email;
    private String partner;
    private String contentCountry;
    private String verifiedCountry;
    private String ratingLimit;
    private String subscriptionStatus;
    // Defaults to 0, which equals AnonymityCause.UNKNOWN, until a setter stores another value.
    private int anonymityCause;
    private String audioLanguage;
    private String subtitlesLanguage;
    // Defaults to false when never set.
    private boolean trialSubscription;

    public String getId() {
        return id;
    }

    // Returning this allows chains such as new
    // UserSessionRealmEntity().setId(id).setAccessToken(token); on an object already managed by
    // Realm, these setters must run inside a write transaction.
    public UserSessionRealmEntity setId(String id) {
        this.id = id;
        return this;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public UserSessionRealmEntity setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public String getUserId() {
        return userId;
    }

    public UserSessionRealmEntity setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getMasterId() {
        return masterId;
    }

    public UserSessionRealmEntity setMasterId(String masterId) {
        this.masterId = masterId;
        return this;
    }

    public String getEmail() {
        return email;
    }

    public UserSessionRealmEntity setEmail(String email) {
        this.email = email;
        return this;
    }

    public String getPartner() {
        return partner;
    }

    public UserSessionRealmEntity setPartner(String partner) {
        this.partner = partner;
        return this;
    }

    public String getContentCountry() {
        return contentCountry;
    }

    public UserSessionRealmEntity setContentCountry(String contentCountry) {
        this.contentCountry = contentCountry;
        return this;
    }

    public String getVerifiedCountry() {
        return verifiedCountry;
    }

    public UserSessionRealmEntity setVerifiedCountry(String verifiedCountry) {
        this.verifiedCountry = verifiedCountry;
        return this;
    }

    public String getRatingLimit() {
        return ratingLimit;
    }

    public UserSessionRealmEntity setRatingLimit(String ratingLimit) {
        this.ratingLimit = ratingLimit;
        return this;
    }

    public String getSubscriptionStatus() {
        return subscriptionStatus;
    }

    public UserSessionRealmEntity setSubscriptionStatus(String subscriptionStatus) {
        this.subscriptionStatus = subscriptionStatus;
        return this;
    }

    public int getAnonymityCause() {
        return anonymityCause;
    }

    public UserSessionRealmEntity setAnonymityCause(int anonymityCause) {
        this.anonymityCause = anonymityCause;
        return this;
    }

    public String getAudioLanguage() {
        return audioLanguage;
    }

    public UserSessionRealmEntity setAudioLanguage(String audioLanguage) {
        this.audioLanguage = audioLanguage;
        return this;
    }

    public String getSubtitlesLanguage() {
        return subtitlesLanguage;
    }

    public UserSessionRealmEntity setSubtitlesLanguage(String subtitlesLanguage) {
        this.subtitlesLanguage = subtitlesLanguage;
        return this;
    }

    public boolean isTrialSubscription() {
        return trialSubscription;
    }

    public UserSessionRealmEntity setTrialSubscription(boolean trialSubscription) {
        this.trialSubscription = trialSubscription;
        return this;
    }
}
