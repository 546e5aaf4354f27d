/*
 * Checks that the cellular-downloads preference decides the network Requirements of the download
 * manager built by DownloadsTestEnvironment. With the preference off, an unmetered network is
 * required. With it on, any network is required but an unmetered one is not, and a disconnected
 * mobile network leaves NETWORK unmet. The preference is committed before the toolkit is built.
 */
package com.raltemex.lib.download

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.preference.PreferenceManager
import com.google.android.exoplayer2.scheduler.Requirements
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

@RunWith(RobolectricTestRunner::class)
class DownloadNetworkPolicyTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun withCellularDownloadsOffTheDownloaderWaitsForWifi() {
        // commit writes synchronously, so the toolkit built next sees the value.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("pref_key_download_cellular", false).commit()

        val requirements = DownloadsTestEnvironment.toolkit(context).downloadManager.requirements

        assertTrue(requirements.isUnmeteredNetworkRequired)
    }

    @Test
    fun withCellularDownloadsOnAnyNetworkDoesButNoNetworkDoesNot() {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("pref_key_download_cellular", true).commit()
        val requirements = DownloadsTestEnvironment.toolkit(context).downloadManager.requirements
        assertTrue(requirements.isNetworkRequired)
        assertFalse(requirements.isUnmeteredNetworkRequired)

        val connectivity = shadowOf(context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        // Makes a disconnected mobile network the active one.
        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED))

        // Only NETWORK is unmet, since no unmetered requirement was set with cellular downloads
        // on.
        assertEquals(Requirements.NETWORK, requirements.getNotMetRequirements(context))
    }
}
