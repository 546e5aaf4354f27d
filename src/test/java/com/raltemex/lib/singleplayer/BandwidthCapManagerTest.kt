/*
 * Runs the bandwidth cap manager on a simulated connected mobile network with a proxy playback
 * service that records reportEvent arguments. It then checks that one cap setting is reported
 * exactly once with its network type and is returned by the manager afterwards.
 */
package com.raltemex.lib.singleplayer

import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.raltemex.lib.info.ConnectionTypeInfo
import com.raltemex.lib.info.SettingsHelper
import com.raltemex.lib.singleplayer.entity.NetworkType
import java.lang.reflect.Proxy
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

@RunWith(RobolectricTestRunner::class)
class BandwidthCapManagerTest {

    @Test
    fun capChosenForMobileDataIsReportedStoredAndAppliedOnAMeteredConnection() {
        val context = RuntimeEnvironment.getApplication()
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        // newInstance arguments here: detailed state connected, type mobile, subtype 0, available
        // true, state connected.
        shadowOf(connectivity).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED
            )
        )
        val reported = mutableListOf<List<Any?>>()
        // A JDK dynamic proxy implements the PlaybackService interface: every method returns null,
        // and only reportEvent calls are recorded, as their argument lists.
        val playbackService = Proxy.newProxyInstance(
            PlaybackService::class.java.classLoader, arrayOf(PlaybackService::class.java)
        ) { _, method, args ->
            if (method.name == "reportEvent") reported += args.toList()
            null
        } as PlaybackService
        // The Provider returns the same proxy on each get.
        val manager = BandwidthCapManager(SettingsHelper(context), Provider { playbackService }, ConnectionTypeInfo(context))

        manager.setBandwidthCap(5_000, NetworkType.CELLULAR)

        // Exactly one report, with arguments 5000 then CELLULAR in that order.
        assertEquals(listOf(listOf<Any?>(5_000, NetworkType.CELLULAR)), reported)
        assertEquals(5_000, manager.getBandwidthCap())
    }
}
