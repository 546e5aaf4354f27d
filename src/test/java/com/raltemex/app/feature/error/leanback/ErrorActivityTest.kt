/*
 * Opens the TV error screen with the default error message and waits out the button's double-tap
 * guard. It then checks that the title shows the message, that the button reads the dismiss
 * string, and that one click finishes the activity.
 */
package com.raltemex.app.feature.error.leanback

import android.os.Looper
import android.widget.TextView
import com.raltemex.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "television")
class ErrorActivityTest {

    @Test
    fun messageIsShownAndDismissCloses() {
        val app = RuntimeEnvironment.getApplication()
        val message = app.getString(R.string.default_error_string) // what the sign-in and tombstone screens pass on failure
        val error = Robolectric.buildActivity(ErrorActivity::class.java, ErrorActivity.createMessageIntent(app, message)).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the button's double-tap guard
        assertEquals(message, error.findViewById<TextView>(R.id.title).text.toString())
        val button = error.findViewById<TextView>(R.id.button)
        assertEquals(app.getString(R.string.dismiss_error), button.text.toString())

        // No idling follows the click, so dismissing must finish the activity within the click
        // itself.
        button.performClick()
        assertTrue(error.isFinishing)
    }
}
