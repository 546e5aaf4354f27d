/*
 * Maps one user session record to a Realm table, with the private fields as columns and id as the
 * primary key. Each public getter and setter goes through a matching realmGet$ or realmSet$ method
 * instead of touching the field. On an unmanaged instance those methods read and write the fields
 * directly. A managed instance is a Realm proxy subclass that overrides them to work against the
 * database, so the same public calls serve both. Setters return this, so a session can be filled
 * in one chained expression.
 */
package com.raltemex.lib.database.usersession.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_raltemex_lib_database_usersession_realm_UserSessionRealmEntityRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * User session table
 */
public class UserSessionRealmEntity extends RealmObject
        implements com_raltemex_lib_database_usersession_realm_UserSessionRealmEntityRealmProxyInterface {

    /**
     * Primary key: inserting another row with an existing id fails unless an update-style copy is
     * used, which replaces that row.
     */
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
    /**
     * A plain int with no mapping in this class; a new instance holds 0, as the boolean below
     * holds false.
     */
    private int anonymityCause;
    private String audioLanguage;
    private String subtitlesLanguage;
    private boolean trialSubscription;

    /**
     * Realm needs this public no-arg constructor. The instanceof test holds only for a proxy
     * subclass, which gets its object context injected here before any accessor runs; a plain new
     * instance stays unmanaged.
     */
    public UserSessionRealmEntity() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getId() {
        // Reads through realmGet$id, so a managed object returns the stored value, not this
        // class's field.
        return realmGet$id();
    }

    /**
     * Returns this for chaining, as in new UserSessionRealmEntity().setId(a).setAccessToken(b). On
     * a managed object the call must run inside a write transaction.
     */
    public UserSessionRealmEntity setId(String id) {
        realmSet$id(id);
        return this;
    }

    public String getAccessToken() {
        return realmGet$accessToken();
    }

    /**
     * Stores null as given for any String column, with no validation in this class.
     */
    public UserSessionRealmEntity setAccessToken(String accessToken) {
        realmSet$accessToken(accessToken);
        return this;
    }

    public String getUserId() {
        return realmGet$userId();
    }

    public UserSessionRealmEntity setUserId(String userId) {
        realmSet$userId(userId);
        return this;
    }

    public String getMasterId() {
        return realmGet$masterId();
    }

    public UserSessionRealmEntity setMasterId(String masterId) {
        realmSet$masterId(masterId);
        return this;
    }

    public String getEmail() {
        return realmGet$email();
    }

    public UserSessionRealmEntity setEmail(String email) {
        realmSet$email(email);
        return this;
    }

    public String getPartner() {
        return realmGet$partner();
    }

    public UserSessionRealmEntity setPartner(String partner) {
        realmSet$partner(partner);
        return this;
    }

    public String getContentCountry() {
        return realmGet$contentCountry();
    }

    public UserSessionRealmEntity setContentCountry(String contentCountry) {
        realmSet$contentCountry(contentCountry);
        return this;
    }

    public String getVerifiedCountry() {
        return realmGet$verifiedCountry();
    }

    public UserSessionRealmEntity setVerifiedCountry(String verifiedCountry) {
        realmSet$verifiedCountry(verifiedCountry);
        return this;
    }

    public String getRatingLimit() {
        return realmGet$ratingLimit();
    }

    public UserSessionRealmEntity setRatingLimit(String ratingLimit) {
        realmSet$ratingLimit(ratingLimit);
        return this;
    }

    public String getSubscriptionStatus() {
        return realmGet$subscriptionStatus();
    }

    public UserSessionRealmEntity setSubscriptionStatus(String subscriptionStatus) {
        realmSet$subscriptionStatus(subscriptionStatus);
        return this;
    }

    public int getAnonymityCause() {
        return realmGet$anonymityCause();
    }

    public UserSessionRealmEntity setAnonymityCause(int anonymityCause) {
        realmSet$anonymityCause(anonymityCause);
        return this;
    }

    public String getAudioLanguage() {
        return realmGet$audioLanguage();
    }

    public UserSessionRealmEntity setAudioLanguage(String audioLanguage) {
        realmSet$audioLanguage(audioLanguage);
        return this;
    }

    public String getSubtitlesLanguage() {
        return realmGet$subtitlesLanguage();
    }

    public UserSessionRealmEntity setSubtitlesLanguage(String subtitlesLanguage) {
        realmSet$subtitlesLanguage(subtitlesLanguage);
        return this;
    }

    /**
     * A boolean column read through the is-prefixed getter, false until set.
     */
    public boolean isTrialSubscription() {
        return realmGet$trialSubscription();
    }

    public UserSessionRealmEntity setTrialSubscription(boolean trialSubscription) {
        realmSet$trialSubscription(trialSubscription);
        return this;
    }

    /**
     * Each realmGet$ in this class returns its field unchanged. These bodies serve unmanaged
     * instances, because a managed proxy overrides them to read the database.
     */
    @Override
    public String realmGet$accessToken() {
        return accessToken;
    }

    @Override
    public int realmGet$anonymityCause() {
        return anonymityCause;
    }

    @Override
    public String realmGet$audioLanguage() {
        return audioLanguage;
    }

    @Override
    public String realmGet$contentCountry() {
        return contentCountry;
    }

    @Override
    public String realmGet$email() {
        return email;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$masterId() {
        return masterId;
    }

    @Override
    public String realmGet$partner() {
        return partner;
    }

    @Override
    public String realmGet$ratingLimit() {
        return ratingLimit;
    }

    @Override
    public String realmGet$subscriptionStatus() {
        return subscriptionStatus;
    }

    @Override
    public String realmGet$subtitlesLanguage() {
        return subtitlesLanguage;
    }

    @Override
    public boolean realmGet$trialSubscription() {
        return trialSubscription;
    }

    @Override
    public String realmGet$userId() {
        return userId;
    }

    @Override
    public String realmGet$verifiedCountry() {
        return verifiedCountry;
    }

    /**
     * Each realmSet$ stores the value as given, with no checks. On a managed proxy the override
     * writes to the database instead.
     */
    @Override
    public void realmSet$accessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    @Override
    public void realmSet$anonymityCause(int anonymityCause) {
        this.anonymityCause = anonymityCause;
    }

    @Override
    public void realmSet$audioLanguage(String audioLanguage) {
        this.audioLanguage = audioLanguage;
    }

    @Override
    public void realmSet$contentCountry(String contentCountry) {
        this.contentCountry = contentCountry;
    }

    @Override
    public void realmSet$email(String email) {
        this.email = email;
    }

    /**
     * For a managed object Realm refuses to change the primary key, so setId only works before the
     * object is stored.
     */
    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$masterId(String masterId) {
        this.masterId = masterId;
    }

    @Override
    public void realmSet$partner(String partner) {
        this.partner = partner;
    }

    @Override
    public void realmSet$ratingLimit(String ratingLimit) {
        this.ratingLimit = ratingLimit;
    }

    @Override
    public void realmSet$subscriptionStatus(String subscriptionStatus) {
        this.subscriptionStatus = subscriptionStatus;
    }

    @Override
    public void realmSet$subtitlesLanguage(String subtitlesLanguage) {
        this.subtitlesLanguage = subtitlesLanguage;
    }

    @Override
    public void realmSet$trialSubscription(boolean trialSubscription) {
        this.trialSubscription = trialSubscription;
    }

    @Override
    public void realmSet$userId(String userId) {
        this.userId = userId;
    }

    @Override
    public void realmSet$verifiedCountry(String verifiedCountry) {
        this.verifiedCountry = verifiedCountry;
    }

}
