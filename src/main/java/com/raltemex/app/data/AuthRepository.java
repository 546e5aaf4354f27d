package com.raltemex.app.data;

import android.content.Context;
import android.util.Pair;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltemex.lib.database.ShowmaxDatabase;
import com.raltemex.lib.database.userProfile.UserProfile;
import com.raltemex.lib.database.userProfile.UserProfileWithSubProfiles;
import com.raltemex.lib.info.UserSessionStore;
import com.raltemex.lib.pojo.User;
import com.raltemex.lib.pojo.UserProfiles;
import com.raltemex.lib.pojo.billing.BillingNetwork;
import com.raltemex.lib.pojo.oauth.AccessTokenNetwork;
import com.raltemex.lib.pojo.oauth.SwitchTokenNetwork;
import com.raltemex.lib.pojo.oauth.UserNetwork;
import com.raltemex.lib.pojo.usersession.UserSession;
import com.raltemex.lib.repository.network.api.RepositoryApi;
import com.raltemex.lib.utils.SecretsStorage;
import com.raltemex.lib.utils.leanbackdetection.UserLeanbackDetector;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

/**
 * Authorization repository contains auth logic.
 *
 */
public class AuthRepository {

  /**
   * Public fields filled by AuthRepositoryMembersInjector after construction. They are all null on
   * a bare instance.
   */
  public UserSessionStore sessionStore;
  public RepositoryApi networkApi;
  public SecretsStorage secretsStorage;
  public ShowmaxDatabase database;
  public UserLeanbackDetector leanbackDetector;
  public Context context;

  /**
   * Login user with given credentials.
   *
   * @param username Username
   * @param password Password
   * @return Network access token
   */
  @CheckResult
  @NonNull
  public Single<AccessTokenNetwork> loginWithPassword(@NonNull String username,
      @NonNull String password) {

    String clientId;
    String clientSecret;
    // TV devices log in with their own client id and secret pair. Both values must come from the
    // same branch.
    if (leanbackDetector.isLeanback()) {
      clientId = secretsStorage.getSecureClientIdTv();
      clientSecret = secretsStorage.getSecureClientSecretTv();
    } else {
      clientId = secretsStorage.getSecureClientId();
      clientSecret = secretsStorage.getSecureClientSecret();
    }

    // User credentials and client fields are added through different builder methods. Keep each
    // field on the method it uses now.
    FormBody formBody = new FormBody.Builder()
        .add("username", username)
        .add("password", password)
        .addEncoded("grant_type", "password")
        .addEncoded("client_id", clientId)
        .addEncoded("client_secret", clientSecret)
        .build();
    return networkApi.getAccessToken(formBody);
  }

  /**
   * Fetches billing information for the user specified by user ID.
   *
   * Request needs to be subscribed.
   *
   * @param token Access token
   * @param userId User id
   * @return Single with user billing info
   */
  @CheckResult
  @NonNull
  public Single<BillingNetwork> fetchBilling(String token, String userId) {

    // Callers pass the bare token and this adds the Bearer scheme, so "abc" becomes "Bearer abc".
    // A token that is already prefixed would end up as "Bearer Bearer abc".
    token = "Bearer " + token;

    return networkApi.getBillingRx(token, userId);
  }

  /**
   * Fetches user profile information for currently logged-in user and all subprofiles, and saves
   * them into DB.
   *
   * Request needs to be subscribed.
   *
   * @param token Access token
   * @param userId User id
   * @return Single with user profile and all subprofiles
   */
  @CheckResult
  @NonNull
  public Single<Pair<User, Integer>> fetchUserWithProfiles(String token, String userId) {

    token = "Bearer " + token;

    // Saving happens inside the lambda that receives both responses, so nothing is written unless
    // both checks below pass.
    return Single
        .zip(networkApi.getCurrentUser(token, userId).materialize(),
            networkApi.getCurrentUserProfiles(token, userId).materialize(), (tUser, tProfiles) -> {
              // The user response is checked first, so if both checks trip, only the user's value
              // is thrown.
              if (tUser.isOnError()) {
                throw tUser.getError();
              }
              if (tProfiles.isOnError()) {
                throw tProfiles.getError();
              }
              final User user = tUser.getValue();
              final UserProfiles profiles = tProfiles.getValue();

              List<UserProfile> subProfileList = new ArrayList<>();
              for (User userSubProfile : profiles.getSubProfiles()) {
                // Each subprofile gets the main user's id as its owner. The main profile below
                // gets no owner.
                subProfileList.add(toUserProfile(userSubProfile, user.getUserId()));
              }

              UserProfile userProfile = toUserProfile(user, null);

              UserProfileWithSubProfiles userProfileWithSubProfiles =
                  new UserProfileWithSubProfiles(userProfile, subProfileList);
              database.userProfileDao().replaceWithSubProfiles(userProfileWithSubProfiles);

              // The second value counts subprofiles only. For example, a user with three
              // subprofiles gives (user, 3).
              return new Pair<>(user, subProfileList.size());
            });
  }

  public final UserProfile toUserProfile(final User user, @Nullable final String ownerId) {
    // A missing profile type is stored as an empty string, not null.
    String profileType = user.getProfileType() != null ? user.getProfileType() : "";
    return new UserProfile(user.getUserId(), user.getAudioLanguage(),
        user.getSubtitlesLanguage(), user.getFirstName(), user.getLastName(),
        user.getShowmaxRatingLimit(), user.isKid(), profileType, user.getColor(),
        user.getIcon(), ownerId, user.getCreatedAt());
  }

  /**
   * Fetches user information for the user specified by user ID.
   *
   * Request needs to be subscribed.
   *
   * @param token Access token
   * @param userId User id
   * @return Single with user
   */
  @CheckResult
  @NonNull
  public Single<UserNetwork> fetchUser(String token, String userId) {

    // Same bare-token rule as fetchBilling.
    token = "Bearer " + token;

    return networkApi.getUser(token, userId);
  }

  /**
   * Logout the user
   *
   * @return Logout success Boolean in Single
   */
  @CheckResult
  @NonNull
  public Single<Boolean> logout() {
    final UserSession userSession = sessionStore.getCurrent();

    // no need to make a network request if we have no access token
    if (userSession.hasNoAccessToken()) {
      return Single.just(Boolean.FALSE);
    }

    // The token is read before the switch, so the logout request carries the outgoing session's
    // token. The store becomes anonymous even if the request later fails.
    final String token = userSession.getAccessToken();
    // switch the session store to the anonymous user
    sessionStore.setAnonymous(1);
    return networkApi.logout(token).map(response -> true);
  }

  /**
   * Call refresh switch token request.
   *
   * @param accessToken Access token
   * @return Refresh switch token
   */
  public Single<SwitchTokenNetwork> refreshSwitchToken(String accessToken,
      @Nullable String profileId) {
    // Unlike the fetch methods, no Bearer prefix is added; the token is passed exactly as given.
    // profileId may be null.
    return networkApi.switchProfile(accessToken, profileId);
  }
}
