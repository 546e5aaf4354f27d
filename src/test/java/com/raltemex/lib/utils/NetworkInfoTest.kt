/*
 * Tests three utilities: connection reporting from a simulated active network, the library's own
 * Uri parser, and duration formatting. Each connection test sets the shadow's active network first
 * and only then constructs ConnectionTypeInfo, which must read that network when asked.
 */
package com.raltemex.lib.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.telephony.TelephonyManager
import org.robolectric.RuntimeEnvironment
import com.raltemex.lib.info.ConnectionType
import com.raltemex.lib.info.ConnectionTypeInfo
import com.raltemex.lib.info.Connectivity
import com.raltemex.lib.utils.network.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

@RunWith(RobolectricTestRunner::class)
class NetworkInfoTest {

    private val context = RuntimeEnvironment.getApplication()
    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * The detailed state and the connected flag are tied to one argument; available is always
     * true, so only connected changes the outcome.
     */
    private fun setActiveNetwork(type: Int, subType: Int, connected: Boolean) {
        val state = if (connected) NetworkInfo.DetailedState.CONNECTED else NetworkInfo.DetailedState.DISCONNECTED
        shadowOf(connectivityManager).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(state, type, subType, true, connected)
        )
    }

    @Test
    fun mobileNetworkIsReportedByItsTechnology() {
        // Mobile with the LTE subtype must be reported as connection type LTE and connectivity
        // CELLULAR.
        setActiveNetwork(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, connected = true)

        val info = ConnectionTypeInfo(context)

        assertEquals(ConnectionType.LTE, info.connectionInfo.connectionType)
        // blockingFirst reads the first connectivity value the subject emits.
        assertEquals(Connectivity.CELLULAR, info.connectionSubject.blockingFirst())
    }

    @Test
    fun noConnectedNetworkIsOffline() {
        // A Wi-Fi network that is not connected still reports offline: the connection state
        // decides over the network type.
        setActiveNetwork(ConnectivityManager.TYPE_WIFI, 0, connected = false)

        val info = ConnectionTypeInfo(context)

        assertEquals(ConnectionType.OFFLINE, info.connectionInfo.connectionType)
        assertEquals(Connectivity.OFFLINE, info.connectionSubject.blockingFirst())
    }

    @Test
    fun uriDecodesQueryParametersAndRejectsMalformedInput() {
        // %20 decodes to a space; parse returns null on bad input, hence the !! on a valid URL.
        val uri = Uri.parse("https://secure.example/auth?token=a%20b&x=1")!!

        assertEquals("a b", uri.getQueryParameter("token"))
        assertNull(uri.getQueryParameter("missing"))
        // A space in the host makes the URL malformed, so parse returns null rather than throwing.
        assertNull(Uri.parse("http://bad host/"))
    }

    @Test
    fun durationIsShownInHoursAndMinutes() {
        val timeFormat = TimeFormat(context)

        // 90 minutes gives "1h 30m", while 45_000 ms, under a minute, shows seconds only as "45s".
        assertEquals("1h 30m", timeFormat.getDuration(90 * 60_000L))
        assertEquals("45s", timeFormat.getDuration(45_000L))
    }
}
