/*
 * Closes the attached view whenever a new user ID appears while observation is on. Session changes
 * are mapped to IDs and consecutive repeats are dropped. Each result is delivered on the ui3
 * scheduler before close is called. The subscription is disposed when observation is turned off or
 * the view model detaches.
 */
package com.raltemex.lib.singleplayer.plugin.user

import com.raltemex.lib.info.UserSessionStore
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.rx.scheduler.AppSchedulers
import com.raltemex.lib.singleplayer.plugin.lib.ViewPlaybackPlugin
import com.raltemex.lib.viewmodel.ViewMarker
import io.reactivex.rxjava3.disposables.Disposable

class UserChangePlugin(
    private val userSessionStore: UserSessionStore,
    private val schedulers: AppSchedulers
) : ViewPlaybackPlugin<UserChangeHandler, ViewMarker>() {

    /**
     * Null until observation first starts; it is disposed but never reset to null.
     */
    private var subscription: Disposable? = null

    override fun detachViewModel() {
        super.detachViewModel()
        subscription?.dispose()
    }

    fun observeUserChanges(observe: Boolean) {
        if (observe) {
            // IDs are compared after mapping, so sessions "a" then "a" close the view only once;
            // the first ID received also closes it.
            subscription =
                userSessionStore.onChange()
                    .map(UserIdMapper)
                    .distinctUntilChanged()
                    .observeOn(schedulers.ui3())
                    .subscribe(UserChangeCloser())
        } else {
            subscription?.dispose()
        }
    }

    private inner class UserChangeCloser : (String) -> Unit {

        override fun invoke(userId: String) {
            logger.warn("Closing SinglePlayer because of UserChange")
            // Skipped when no view is attached.
            view?.close()
        }
    }

    companion object {
        private val logger = AppLogger("UserChangePlugin")
    }
}
