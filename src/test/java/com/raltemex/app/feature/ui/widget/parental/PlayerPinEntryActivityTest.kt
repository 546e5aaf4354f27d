/*
 * Checks that playing a title which needs PIN entry refuses a wrong PIN and starts the player once
 * the right PIN is typed.
 */
package com.raltemex.app.feature.ui.widget.parental

import android.widget.EditText
import com.raltemex.app.R
import com.raltemex.lib.singleplayer.PlayFromDetail
import com.raltemex.lib.singleplayer.SinglePlayerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** m-1002 is rated above the account's parental age setting: play asks for the PIN first. */
@RunWith(RobolectricTestRunner::class)
class PlayerPinEntryActivityTest {

    @Test
    fun wrongPinIsRefusedTheRightOneStartsThePlayer() {
        val intent = PlayFromDetail.play("m-1002")
        // Playback must be routed to PIN entry first, not straight to the player.
        assertEquals(PlayerPinEntryActivity::class.java.name, intent.component!!.className)

        val activity = Robolectric.buildActivity(PlayerPinEntryActivity::class.java, intent).setup().get()
        val pin = activity.findViewById<EditText>(R.id.pinCellDummy)
        // A wrong four-digit PIN is typed, and the looper then runs for a second so any delayed
        // handling is done before the test checks that nothing started.
        pin.setText("0000")
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertNull(shadowOf(activity).nextStartedActivity)

        // The field is cleared first, so the right PIN arrives as a separate text change after an
        // empty one.
        pin.setText("")
        pin.setText("1234")
        // There is no looper idling before this check, so the player start must follow directly
        // from the text change.
        assertEquals(SinglePlayerActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
