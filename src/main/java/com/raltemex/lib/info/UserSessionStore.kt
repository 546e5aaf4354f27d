package com.raltemex.lib.info

import com.raltemex.lib.pojo.usersession.UserSession
import io.reactivex.rxjava3.core.Flowable
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A storage for user session data used throughout application.
 *
 * It contains the current user session with its parental control settings and enables the app to listen to
 * its changes.
 *
 * To get [UserSession], use [getCurrent]. You can also use [onChange] or [onChangeStartWithCurrent] to react to its changes.
 */
class UserSessionStore(private val sessionStore: SessionStore) {

    /**
     * Starts true, so parental-controlled videos need a PIN until unlockSession succeeds. Any kids
     * mode change resets it.
     */
    private val isPinNeeded = AtomicBoolean(true)

    /**
     * Gets the current user session stored in memory.
     */
    val current: UserSession
        get() = sessionStore.getCurrentSession()

    @JvmName("currentSession")
    fun getCurrent(): UserSession {
        return sessionStore.getCurrentSession()
    }

    /**
     * Listen to changes in [UserSession]. It won't publish the current stored session.
     */
    fun onChange(): Flowable<UserSession> {
        return sessionStore.onChange()
    }

    /**
     * Listen to changes in [UserSession]. It will first publish the stored session.
     */
    fun onChangeStartWithCurrent(): Flowable<UserSession> {
        // The start item is captured when this is called, not on subscription, so a later
        // subscriber may first receive an outdated session.
        return onChange()
            .startWithItem(getCurrent())
    }

    /**
     * Resets flag for showing PIN dialog.
     */
    fun resetPinRequirement() {
        isPinNeeded.set(true)
    }

    /**
     * Creates account-less anonymous session.
     */
    fun setAnonymous(anonymity: Int) {
        val anonymousSession = UserSession.create(anonymityCause = anonymity)
        // This does not reset the PIN requirement, unlike the kids mode changes.
        sessionStore.replaceSession(anonymousSession)
    }

    /**
     * Set current user.
     */
    fun setCurrent(userSession: UserSession) {
        sessionStore.replaceSession(userSession)
    }

    /**
     * Sets current user to kids mode with the given rating.
     */
    fun setCurrentUserToKidsMode(rating: String) {
        // Reset before switching, so the new mode requires the PIN again.
        resetPinRequirement() // reset pin requirement

        // copy keeps every other field of the current session.
        val kidsSession = getCurrent().copy(adultInKidsModeRating = rating)
        setCurrent(kidsSession)
    }

    /**
     * Unsets current user from kids mode.
     */
    fun unSetCurrentUserFromKidsMode() {
        resetPinRequirement() // reset pin requirement

        val kidsSession = getCurrent().copy(adultInKidsModeRating = null)
        setCurrent(kidsSession)
    }

    fun unlockSession(pin: String): Boolean {
        val parentalPin = getCurrent().parentalPin

        // A session without a parental PIN can never be unlocked. A failed attempt leaves the flag
        // unchanged.
        val isValid = null != parentalPin && parentalPin == pin
        if (isValid) {
            isPinNeeded.set(false)
        }
        return isValid
    }

    /**
     * Check if current user session can access video.
     *
     * @param videoRating rating of the video. Can be null
     *                    if the video does not have rating. (that would mean that it will pass)
     * @return [true] if the video can be accessed by current user
     */
    fun hasCurrentUserAccess(videoRating: Int?): Boolean {
        val currentSession = getCurrent()
        // Access is allowed if any of these hold: the video has no rating, the session is
        // unlocked, there is no parental control, or the rating is below the age setting. For
        // example, with setting 13, rating 12 passes and rating 13 is blocked.
        val videoAccessibleToCurrentSession = videoRating == null || !isPinNeeded.get() || !currentSession.hasParentalControl() ||
                videoRating < (currentSession.parentalAgeSetting ?: -1)
        // -1 default will block anything

        return videoAccessibleToCurrentSession
    }
}
