/*
 * Creates the messaging service through Robolectric's lifecycle so onCreate runs, then hands it a
 * RemoteMessage built from a bundle with _ab, t and a keys. It polls the shadow
 * NotificationManager until some posted notification's text contains the message's a value.
 */
package com.raltemex.app.config

import android.app.NotificationManager
import android.content.Context
import androidx.core.os.bundleOf
import com.google.firebase.messaging.RemoteMessage
import com.raltemex.host.Screen
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ShowmaxFirebaseMessagingServiceTest {

    @Test
    fun aBrazePushShowsItsNotification() {
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(ShowmaxFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(bundleOf("_ab" to "true", "t" to "New on the service", "a" to "Copper Sky is here")))

        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // android.text is the key Notification.EXTRA_TEXT uses. A missing value becomes the string
        // "null" through toString, so that notification just fails the check.
        assertTrue(Screen.waitFor { notifications.allNotifications.any { "Copper Sky is here" in it.extras.getCharSequence("android.text").toString() } })
    }
}
