/*
 * Drives the app's own components through sign-in, user sync and an asset fetch, then presses play
 * from a bare activity and returns the intent that was launched. Components come from the app's
 * component builder by reflection. waitFor polls through Screen until a value appears, so every
 * step waits on real app work instead of fixed delays.
 */
package com.raltemex.lib.singleplayer

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.raltemex.app.ShowmaxApp
import com.raltemex.app.data.AuthRepository
import com.raltemex.app.feature.playback.PlaybackStarter
import com.raltemex.app.feature.user.lib.UserSyncManager
import com.raltemex.host.Screen
import com.raltemex.lib.repository.network.api.RepositoryApi
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import javax.inject.Provider

/** Signs the stub account in as the sign-in screen does, then presses play on a title's page (PlaybackStarter). */
object PlayFromDetail {
    val app get() = RuntimeEnvironment.getApplication() as ShowmaxApp

    /**
     * Reads the private field name from the component builder by reflection and calls get on it as
     * a Provider; the cast is unchecked, so a wrong T fails only where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> provided(name: String): T = app.componentBuilder().let { c ->
        (c.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(c) as Provider<T>).get()
    }

    /**
     * Stashes the last non-null result of get while Screen.waitFor polls; if waiting ends without
     * one, error throws IllegalStateException "timed out".
     */
    fun <T : Any> waitFor(get: () -> T?): T {
        var got: T? = null
        Screen.waitFor(Screen::idle) { get().also { got = it } != null }
        return got ?: error("timed out")
    }

    /** The intent the app starts for the play button of [assetId]. */
    fun play(assetId: String): Intent {
        // blockingGet runs each step to completion in order: the token feeds the sync, and the
        // synced session's subscription status feeds the asset request.
        val token = provided<AuthRepository>("authRepositoryProvider").loginWithPassword("viewer@streaming.com.example", "Watch-1234").blockingGet()
        val session = provided<UserSyncManager>("userSyncManagerProvider").syncUser(token.accessToken!!, token.userId!!).blockingGet()
        val asset = provided<RepositoryApi>("repositoryApiProvider").getAsset(assetId, session.subscriptionStatus!!).blockingGet()
        // A bare AppCompatActivity is the launching activity, so its shadow records the intent
        // startPlayback starts.
        val detail = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        provided<PlaybackStarter>("playbackStarterProvider").startPlayback(detail, asset)
        return waitFor { shadowOf(detail).nextStartedActivity }
    }
}
