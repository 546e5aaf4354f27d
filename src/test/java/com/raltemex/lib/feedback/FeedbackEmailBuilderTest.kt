/*
 * Checks the support email that FeedbackEmailBuilder creates: a SENDTO intent to the
 * FeedbackManager's recipient, with the version message as the subject. The body holds the user's
 * message, then diagnostics from FeedbackNode.NodeFactory, then the extra key-value pairs. The
 * builder is wired with real helpers over a TestBackend, whose session store decides whether an
 * account line appears. The backend is closed after each test.
 */
package com.raltemex.lib.feedback

import android.content.Context
import android.content.Intent
import com.raltemex.lib.pojo.usersession.UserSession
import com.raltemex.lib.repository.network.TestBackend
import com.raltemex.lib.utils.DeviceConfiguration
import com.raltemex.lib.utils.DrmAssertions
import com.raltemex.lib.utils.DrmAvailability
import com.raltemex.lib.utils.DrmFallbackHelper
import com.raltemex.lib.utils.leanbackdetection.UserLeanbackDetector
import com.raltemex.lib.utils.mail.EmailIntentFactory
import com.raltemex.lib.utils.root.Rootie
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FeedbackEmailBuilderTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val backend = TestBackend(context)
    private val messages = LocalizedMessages(context, backend.infoProvider)
    /**
     * The builder and the node factory share one messages object, so the subject and hint checked
     * below come from the same source.
     */
    private val builder = FeedbackEmailBuilder(
        messages,
        EmailIntentFactory(),
        FeedbackNode.NodeFactory(
            messages, DrmAvailability(DrmAssertions(), DrmFallbackHelper()), backend.infoProvider,
            backend.sessionStore, Rootie.Builder().build(), context,
            DeviceConfiguration(context, UserLeanbackDetector(emptyList()))
        ),
        object : FeedbackManager {
            override val recipient = "support@streaming.example"
        }
    )

    @After
    fun tearDown() = backend.close()

    @Test
    fun supportMailCarriesTheMessageAndDiagnostics() {
        // The master id m1 differs from the user id p1, and the body is expected to show m1. So
        // the account line is taken from the master id.
        backend.sessionStore.setCurrent(UserSession.create(userId = "p1", accessToken = "t").copy(masterId = "m1"))

        val intent = builder.createIntent(Feedback("The video stops", mapOf("asset_id" to "a1")))

        assertEquals(Intent.ACTION_SENDTO, intent.action)
        assertArrayEquals(arrayOf("support@streaming.example"), intent.getStringArrayExtra(Intent.EXTRA_EMAIL))
        assertEquals(messages.getVersionMessage(), intent.getStringExtra(Intent.EXTRA_SUBJECT))
        val body = intent.getStringExtra(Intent.EXTRA_TEXT)!!
        // The message opens the body and ends with a newline, before the diagnostics.
        assertTrue(body.startsWith("The video stops\n"))
        // Each diagnostic line is a label, a colon, a space, a tab, the value and a newline.
        assertTrue(body.contains("Account ID: \tm1\n"))
        // The entries of the extra map come last, in the same label and value format.
        assertTrue(body.endsWith("asset_id: \ta1\n"))
    }

    @Test
    fun anonymousUserGetsNoAccountLineAndTheHint() {
        // No session is set in this test, so the store holds no account. With no feedback given,
        // the body opens with the hint text instead of a message.
        val body = builder.createIntent().getStringExtra(Intent.EXTRA_TEXT)!!

        assertTrue(body.startsWith(messages.getMessageHint()))
        assertFalse(body.contains("Account ID"))
    }
}
