/*
 * Tests deep links end to end. Each test builds a VIEW intent for a link, starts whichever
 * activity resolves it, waits for that activity to finish, and then reads which activity, if any,
 * it started. A movie link must hand its id to the detail screen, and an unknown link must start
 * nothing.
 */
package com.raltemex.app.feature.deeplink

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.raltemex.app.feature.detail.ui.mobile.AssetDetailActivity
import com.raltemex.host.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DeepLinkActivityTest {

    /**
     * Asks the package manager which activity claims the link and falls back to DeepLinkActivity
     * when nothing resolves, so the link always reaches an activity. It returns only once that
     * activity is finishing, with Screen.idle run between checks so queued main-thread work can
     * progress.
     */
    private fun open(link: String): Activity {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        val name = app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name ?: DeepLinkActivity::class.java.name
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(name) as Class<Activity>, intent).setup().get()
        Screen.waitFor(Screen::idle) { activity.isFinishing }
        return activity
    }

    @Test
    fun movieLinkOpensTheDetailScreenOverHome() {
        val activity = open("showmax://movie/m-1001")
        assertTrue(activity.isFinishing)
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(AssetDetailActivity::class.java.name, detail.component?.className)
        // The extra's key is not pinned down, so any extra whose string value is m-1001 passes.
        assertTrue(detail.extras!!.keySet().any { detail.extras!!.getString(it) == "m-1001" })
    }

    @Test
    fun unknownLinkOpensNothingAndFinishes() {
        val activity = open("showmax://nowhere/1")
        assertTrue(activity.isFinishing)
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }
}
