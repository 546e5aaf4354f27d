/*
 * Follows a network deep link. The test builds DeepLinkActivity with the link and drains its
 * started activities until one targets NetworkActivity. That intent is then used to build the
 * network screen, which must show the network's name and exactly one poster.
 */
package com.raltemex.app.feature.network.ui.mobile

import android.content.Intent
import android.net.Uri
import com.raltemex.app.feature.deeplink.DeepLinkActivity
import com.raltemex.app.feature.ui.leanback.theme.components.poster.PosterView
import com.raltemex.host.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NetworkActivityTest {

    @Test
    fun networkLinkOpensTheNetworkWithItsSeries() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("showmax://network/northlight"))
        val deepLink = Robolectric.buildActivity(DeepLinkActivity::class.java, link).setup().get()
        Screen.settle()
        // generateSequence ends at the first null from nextStartedActivity. Activities started for
        // other screens are skipped, and intent is null if none targets NetworkActivity.
        val intent = generateSequence { shadowOf(deepLink).nextStartedActivity }
            .firstOrNull { it.component?.className == NetworkActivity::class.java.name }
        val activity = Robolectric.buildActivity(NetworkActivity::class.java, intent!!).setup().get()
        Screen.waitFor { "Northlight" in Screen.texts(activity) && Screen.views(activity.window.decorView).count { it is PosterView } == 1 }

        val shown = Screen.texts(activity)
        assertTrue(shown.toString(), "Northlight" in shown)
        // Every PosterView in the window is counted, so the single poster stands for the network's
        // single series.
        assertEquals(shown.toString(), 1, Screen.views(activity.window.decorView).count { it is PosterView })
    }
}
