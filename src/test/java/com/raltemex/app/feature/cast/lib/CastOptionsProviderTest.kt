/*
 * Uses the player's app graph twice over. First it checks the session and connection objects that
 * back Cast. Then it reads the options provider named in the manifest and creates it by
 * reflection, as the Cast framework does from that class name.
 */
package com.raltemex.app.feature.cast.lib

import android.content.pm.PackageManager
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionManager
import com.raltemex.app.feature.cast.ui.mobile.VideoCastActivity
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.playbutton.CastConnectionObserver
import com.raltemex.lib.singleplayer.PlayFromDetail
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** No Cast device (no Play services): the app runs on its own session manager; the manifest's options name its Cast screen. */
@RunWith(RobolectricTestRunner::class)
class CastOptionsProviderTest {

    @Test
    fun withoutCastTheAppKeepsToItsOwnSessionManager() {
        assertTrue(PlayFromDetail.provided<SessionManager>("sessionManagerProvider") is StubCastSessionManager)
        assertEquals(CastConnectionObserver.ConnectionState.DISCONNECTED,
            PlayFromDetail.provided<CastConnectionObserver>("castConnectionObserverProvider").currentState())

        val app = PlayFromDetail.app
        val meta = app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA).metaData
        // !! fails at once if the meta-data key is missing, and Class.forName throws if the named
        // class is not on the classpath.
        val provider = Class.forName(meta.getString("com.google.android.gms.cast.framework.OPTIONS_PROVIDER_CLASS_NAME")!!)
        // getDeclaredConstructor() needs a no-argument constructor, the form the Cast framework
        // also needs to create the provider.
        val options = (provider.getDeclaredConstructor().newInstance() as OptionsProvider).getCastOptions(app)
        // castMediaOptions is nullable; the !! turns missing media options into an exception
        // instead of a null comparison.
        assertEquals(VideoCastActivity::class.java.name, options.castMediaOptions!!.expandedControllerActivityClassName)
    }
}
