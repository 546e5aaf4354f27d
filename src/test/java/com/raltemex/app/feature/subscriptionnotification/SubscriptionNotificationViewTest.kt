/*
 * Checks that a signed-out viewer sees the anonymous subscription banner on the mobile home, and
 * that the banner's button starts another activity.
 */
package com.raltemex.app.feature.subscriptionnotification

import com.raltemex.app.R
import com.raltemex.app.feature.uiFragments.mobile.UIFragmentsActivity
import com.raltemex.host.Screen
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SubscriptionNotificationViewTest {

    @Test
    fun aSignedOutViewerIsOfferedTheServiceAndTheButtonOpensIt() {
        // No StubSession sign-in is made, so the activity starts signed out.
        val activity = Robolectric.buildActivity(UIFragmentsActivity::class.java).setup().get()
        val banner = activity.findViewById<SubscriptionNotificationView>(R.id.subscriptionNotificationView)
        val title = activity.getString(R.string.subscription_notification_title_anonymous)
        // The banner must be both shown and carrying the anonymous title. Its texts serve as the
        // failure message.
        assertTrue(Screen.texts(banner).toString(), Screen.waitFor { banner.isShown && title in Screen.texts(banner) })

        Screen.tap(banner.findViewById(R.id.btnTryShowmax))
        // Only the fact that some activity was started is checked, not which one.
        assertNotNull(shadowOf(activity).nextStartedActivity)
    }
}
