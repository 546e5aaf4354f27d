/*
 * Sends user profile changes to the server through RepositoryApi and keeps the local user session
 * in step. The two language updaters return nothing and do nothing when the session has no user
 * ID. On success, they copy the language returned by the server into the stored session. The other
 * operations return Rx streams on the bg3 scheduler that run only when subscribed. The profile and
 * parental updates then call syncCurrentUser so the stored session matches the server, and they
 * fail at once with IllegalStateException when the master ID or master access token is missing.
 */
package com.raltemex.app.data

import android.annotation.SuppressLint
import com.raltemex.app.feature.profile.password.MasterAccessTokenRepository
import com.raltemex.app.feature.user.lib.UserSyncManager
import com.raltemex.lib.info.UserSessionStore
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.pojo.User
import com.raltemex.lib.pojo.user.AgeGroupsAndRatings
import com.raltemex.lib.pojo.usersession.UserSession
import com.raltemex.lib.repository.network.api.RepositoryApi
import com.raltemex.lib.rx.scheduler.AppSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class UserProfileRepository(
    val showmaxApi: RepositoryApi,
    val appSchedulers: AppSchedulers,
    private val userSessionStore: UserSessionStore,
    private val masterAccessTokenRepository: MasterAccessTokenRepository,
    private val syncUser: UserSyncManager,
) {
    private val logger = AppLogger("UserDataModel")

    /**
     * The Disposable is discarded, so the caller can neither cancel nor observe the request.
     */
    @SuppressLint("CheckResult")
    fun updateLanguage(language: String) {
        val userId = userSessionStore.current.userId
            ?: return

        val user = User(userId = userId, audioLanguage = language)

        // Sends only the user ID and audio language; on success the language from the server
        // response, not the argument, goes into the current session.
        showmaxApi.updateUser(
            userId = userId,
            user = user,
        )
            .subscribeOn(appSchedulers.bg3())
            .doOnSuccess { user ->
                userSessionStore.setCurrent(userSessionStore.current
                    .copy(audioLanguage = user.audioLanguage))
            }
            .subscribe(
                { logger.info("Successfully updated user profile on the server.") },
                { error -> logger.errorWithThrowable("Failed to update user profile.", error) },
            )
    }

    @SuppressLint("CheckResult")
    fun updateLanguageOrOff(language: String) {
        val userId = userSessionStore.current.userId
            ?: return

        // An empty language is sent as the literal "off", so "" turns subtitles off, while a value
        // such as "en" is sent unchanged.
        val user = User(
            userId = userId,
            subtitlesLanguage = if (language.isEmpty()) {
                "off"
            } else {
                language
            },
        )

        showmaxApi.updateUser(
            userId = userId,
            user = user,
        )
            .subscribeOn(appSchedulers.bg3())
            .doOnSuccess { user ->
                userSessionStore.setCurrent(userSessionStore.current
                    .copy(subtitlesLanguage = user.subtitlesLanguage))
            }
            .subscribe(
                { logger.info("Successfully updated user profile on the server.") },
                { error -> logger.errorWithThrowable("Failed to update user profile.", error) },
            )
    }

    /**
     * The returned Completable does nothing until subscribed and leaves the session untouched.
     */
    fun resetPassword(email: String): Completable {
        return showmaxApi.resetPassword(email)
            .subscribeOn(appSchedulers.bg3())
    }

    fun createSubprofile(
        name: String,
        color: String?,
        ageRating: String,
    ): Completable {
        val masterId = userSessionStore.current.masterId
            ?: return Completable.error(IllegalStateException("masterId is null"))

        // The user sync starts only after creation completes; ignoreElement drops the synced
        // session, leaving a Completable.
        return showmaxApi
            .createSubprofile(
                masterId = masterId,
                name = name,
                color = color,
                ratingLimit = ageRating,
            )
            .andThen(syncUser.syncCurrentUser().ignoreElement())
            .subscribeOn(appSchedulers.bg3())
    }

    fun updateProfile(
        userId: String,
        name: String,
        color: String?,
        rating: String?,
    ): Single<UserSession> {
        // Uses the master access token and the given userId, which need not be the current
        // session's user.
        val masterAccessToken = masterAccessTokenRepository.masterAccessToken
            ?: return Single.error(IllegalStateException("masterAccessToken is null"))

        // Only name, rating limit and colour are set on the User; a null colour or rating is
        // passed on as is.
        return showmaxApi.updateUser(
            accessToken = masterAccessToken,
            userId = userId,
            user = User(
                userId = userId,
                firstName = name,
                showmaxRatingLimit = rating,
                color = color,
            ),
        )
            .subscribeOn(appSchedulers.bg3())
            .observeOn(appSchedulers.bg3())
            // Synchronize current user session from the server
            // to store changes made by `updateUser` API call
            .flatMap { syncUser.syncCurrentUser() }
    }

    /**
     * Needs both the master ID and the master access token, checked in that order; the sync then
     * refreshes the session after deletion.
     */
    fun deleteSubprofile(subprofileId: String): Completable {
        val masterId = userSessionStore.current.masterId
            ?: return Completable.error(IllegalStateException("masterId is null"))

        val masterAccessToken = masterAccessTokenRepository.masterAccessToken
            ?: return Completable.error(IllegalStateException("masterAccessToken is null"))

        return showmaxApi.deleteSubprofile(
            masterAccessToken = masterAccessToken,
            masterId = masterId,
            profileId = subprofileId,
        )
            .andThen(syncUser.syncCurrentUser().ignoreElement())
            .subscribeOn(appSchedulers.bg3())
    }

    fun updateParentalControls(
        newParentalLockStatus: Int,
        pin: String?,
    ): Single<UserSession> {
        val masterAccessToken = masterAccessTokenRepository.masterAccessToken
            ?: return Single.error(IllegalStateException("masterAccessToken is null"))
        // Parental settings are written to the master account, so userId here is the session's
        // master ID, not its user ID.
        val userId = userSessionStore.current.masterId
            ?: return Single.error(IllegalStateException("masterId is null"))
        val user = User(
            userId = userId,
            parentalPin = pin,
            parentalAgeSetting = newParentalLockStatus,
        )
        // Emits the session returned by syncCurrentUser, not the updateUser response.
        return showmaxApi.updateUser(
            accessToken = masterAccessToken,
            userId = userId,
            user = user,
        )
            .subscribeOn(appSchedulers.bg3())
            .observeOn(appSchedulers.bg3())
            .flatMap { syncUser.syncCurrentUser() }
    }

    /**
     * Read-only fetch; nothing is stored.
     */
    fun fetchAgeGroupsAndRatings(): Single<AgeGroupsAndRatings> {
        return showmaxApi.getAgeGroupsAndRatings()
            .subscribeOn(appSchedulers.bg3())
    }
}
