/*
 * Refreshes the signed-in user's data and writes a rebuilt UserSession to the session store.
 * fetchUserData picks an access token from its argument or from the cached session. syncUserData
 * then chains three AuthRepository calls on the sync3 scheduler: the profile with its index, then
 * the user record, then billing. A Result created for each sync collects the responses, and
 * buildUserSession merges them with the token and cached session, stores the new session and
 * returns it. The store, repository and schedulers are public fields that must be set before any
 * call.
 */
package com.raltemex.app.feature.user.lib;

import android.util.Pair;

import androidx.annotation.Nullable;

import com.raltemex.app.data.AuthRepository;
import com.raltemex.app.data.model.error.UserNotSignedInException;
import com.raltemex.lib.info.UserSessionStore;
import com.raltemex.lib.log.AppLogger;
import com.raltemex.lib.pojo.User;
import com.raltemex.lib.pojo.billing.BillingNetwork;
import com.raltemex.lib.pojo.oauth.UserNetwork;
import com.raltemex.lib.pojo.usersession.UserSession;
import com.raltemex.lib.rx.scheduler.AppSchedulers;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Provides fetching of current user data and updates user session
 */
public class SyncUserDataService {

    public static final AppLogger LOGGER = new AppLogger("SyncUserDataService");

    public UserSessionStore userSessionStore;
    public AuthRepository userDataService;
    public AppSchedulers schedulers;

    public SyncUserDataService() {

    }

    /**
     * Fetches fresh user data and updates user session
     *
     * @param accessToken new accessToken to be stored to the user session
     */
    public Single<UserSession> fetchUserData(@Nullable String accessToken,@Nullable String parentalPin) {

        LOGGER.debug("fetching user data");
        // The cached session is read before any branch and used without a null check. It supplies
        // the fallback token and values that carry over into the new session.
        final UserSession cachedUser = userSessionStore.getCurrent();

        String accessTokenToUse;
        String parentalPinToUse;
        // With no token passed in, the cached token is used, and the second request argument
        // becomes the cached session's user id instead of the parentalPin parameter. If there is
        // no cached token either, a failed Single is returned and no request is made.
        if (accessToken == null) {
            if (cachedUser.hasNoAccessToken()) {
                LOGGER.info("fetching user data, error: UserNotSignedInException");
                return Single.error(new UserNotSignedInException());
            } else {
                accessTokenToUse = cachedUser.getAccessToken();
                parentalPinToUse = cachedUser.getUserId();
            }
        } else {
            accessTokenToUse = accessToken;
            parentalPinToUse = parentalPin;
        }

        return syncUserData(accessTokenToUse, cachedUser, parentalPinToUse);
    }

    public final Single<UserSession> syncUserData(final String accessToken,
                                         final UserSession cachedUser,
                                         final String parentalPin) {
        // A new Result is created for each call to hold the partial responses. Steps later in the
        // chain read what the earlier steps stored in it.
        final Result result = new Result();

        // subscribeOn and observeOn both use sync3, so the requests and the session write in
        // buildUserSession run there. If any request fails, the chain ends with that error and the
        // stored session is left unchanged.
        return userDataService.fetchUserWithProfiles(accessToken, parentalPin)
                .subscribeOn(schedulers.sync3())
                .observeOn(schedulers.sync3())
                .doOnSuccess(r -> setCurrentUserProfile(result, r))
                .flatMap(r -> fetchBillingNetwork(accessToken, r)) // fetch user networks
                .doOnSuccess(r -> setUser(result, r))
                .flatMap(userNetwork -> fetchUserNetwork(accessToken, userNetwork)) // fetch user billing data
                .map(billingNetwork -> buildUserSession(result, accessToken, cachedUser,
                        billingNetwork)); // produce UserSession with values of all three requests
    }

    public static void setCurrentUserProfile(Result result, Pair<User, Integer> sProfile) {
        result.setCurrentUserProfile(sProfile);
    }

    public static void setUser(Result result, UserNetwork user) {
        result.setUser(user);
    }

    /**
     * Requests the user record through fetchUser, keyed by the user id of the profile from the
     * first response.
     */
    private SingleSource<UserNetwork> fetchBillingNetwork(final String accessToken, Pair<User, Integer> result) {
        return userDataService.fetchUser(accessToken, result.first.getUserId());
    }

    /**
     * Requests billing through fetchBilling, keyed by the user id taken from the user record.
     */
    private SingleSource<BillingNetwork> fetchUserNetwork(final String accessToken, UserNetwork user) {
        return userDataService.fetchBilling(accessToken, user.getUserId());
    }

    @SuppressWarnings({"deprecation", "ConstantConditions"})
    private UserSession buildUserSession(Result result,
                                         String accessToken,
                                         UserSession userSession,
                                         BillingNetwork billingNetwork) {
        // Billing is saved to Result as well, so all three responses end up collected there.
        result.setBilling(billingNetwork);

        UserNetwork user = result.getUser();
        User userProfile = result.getCurrentUserProfile();

        // isKid and getTrial may return null, and null is treated as false.
        final boolean isKidMode = userProfile.isKid() != null ? userProfile.isKid() : false;
        final boolean isTrial = billingNetwork.getTrial() != null ? billingNetwork.getTrial() : false;

        // The new session takes its sources as follows. Master account, verified country and flags
        // come from the user record; partner, content country, subscription and trial come from
        // billing. Languages and parental settings come from the profile, the adult-in-kids-mode
        // rating from the cached session, and the profile index from the first response.
        UserSession newUserSession = new UserSession(
                accessToken,
                userProfile.getUserId(),
                user.getMasterId(),
                user.getMasterEmail(),
                billingNetwork.getPartner(),
                billingNetwork.getContentCountry(),
                user.getVerifiedCountry(),
                billingNetwork.getSubscriptionStatus(),
                userProfile.getShowmaxRatingLimit(),
                0,
                userProfile.getAudioLanguage(),
                userProfile.getSubtitlesLanguage(),
                isTrial,
                userProfile.getParentalPin(),
                userProfile.getParentalAgeSetting(),
                userProfile.getProfileType(),
                userSession.getAdultInKidsModeRating(),
                isKidMode,
                userProfile.getExternalId(),
                result.profileIndex,
                user.getUserFlags()
        );

        // If the cached session had a user id and the new one differs, for example when switching
        // from profile A to B, the PIN requirement is reset before storing. A cached id of null
        // skips this.
        if (userSession.getUserId() != null && !userSession.getUserId().equals(newUserSession.getUserId())) {
            userSessionStore.resetPinRequirement();
        }

        // The store is updated before the session is returned, so whoever receives the Single's
        // value finds it already current.
        userSessionStore.setCurrent(newUserSession);

        return newUserSession;
    }

    @Data
    public static class Result {
        public User currentUserProfile;
        @EqualsAndHashCode.Exclude
        public Integer profileIndex;
        public UserNetwork user;
        public BillingNetwork billing;

        public final Result setBilling(BillingNetwork billing) {
            this.billing = billing;
            return this;
        }

        public final Result setUser(UserNetwork user) {
            this.user = user;
            return this;
        }

        /**
         * Splits the pair: first is the profile and second is its index.
         */
        public final Result setCurrentUserProfile(Pair<User, Integer> sProfile) {
            this.currentUserProfile = sProfile.first;
            profileIndex = sProfile.second;
            return this;
        }

        @Override
        public String toString() {
            return "com.raltemex.app.feature.user.lib.SyncUserDataService.Result(currentUserProfile="
                    + getCurrentUserProfile() + ", user=" + getUser() + ", billing=" + getBilling() + ")";
        }
    }


}
