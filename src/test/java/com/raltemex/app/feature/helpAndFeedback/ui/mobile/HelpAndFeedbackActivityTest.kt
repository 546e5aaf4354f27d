/*
 * Checks that the help screen's email button starts a mail intent. The test builds the activity
 * and drains the main looper so Compose has laid out. It then finds the Compose root among the
 * window's views and picks the semantics node that is both clickable and shows the button's label.
 * Finally it invokes that node's click action and reads the started activity from the Robolectric
 * shadow.
 */
package com.raltemex.app.feature.helpAndFeedback.ui.mobile

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.raltemex.app.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HelpAndFeedbackActivityTest {

    /**
     * Searches the view tree depth-first. It returns the view itself if it is a Compose root,
     * otherwise the first match among a group's children in order, or null for a leaf or when no
     * child matches.
     */
    private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }

    @Test
    fun emailButtonOpensTheFeedbackMailToSupport() {
        val activity = Robolectric.buildActivity(HelpAndFeedbackActivity::class.java).setup().get()
        // Draining the looper before reading semantics ensures the composition has run and the
        // button's node exists.
        shadowOf(Looper.getMainLooper()).idle()
        val label = activity.getString(R.string.help_email_button)
        // getAllSemanticsNodes(true) reads the merged tree, so the label's text sits on the
        // clickable node itself; first throws if no node matches.
        val button = composeRoot(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(true).first { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null &&
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label }
        }

        button.config[SemanticsActions.OnClick].action!!.invoke()

        val mail = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // The bare mailto: data carries no recipient, so the recipient is checked only through
        // EXTRA_EMAIL below.
        assertEquals("mailto:", mail.dataString)
        assertArrayEquals(arrayOf("help@streaming.com.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
    }
}
