/*
 * Drives the TV My Home screen under Robolectric, from sign-in to a removal the backend records.
 * It signs the stub's second account in and waits for the My Home A/B flag. It follows the startup
 * activity to the home activity and checks the continue-watching row. It then moves focus to
 * "Remove" with D-pad keys, as a remote would, and polls the account's blacklist until it holds
 * m-1001. Last, it deletes that entry, so the account's state is the same on every run.
 */
package com.raltemex.app.feature.uiFragments.leanback.myHome

import android.content.pm.PackageManager
import android.os.Looper
import com.raltemex.app.ShowmaxApp
import com.raltemex.app.feature.uiFragments.leanback.HomeActivity
import com.raltemex.app.feature.uiFragments.leanback.StartupActivity
import android.view.KeyEvent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.raltemex.host.Screen.views
import com.raltemex.host.ComposeScreen.texts
import com.raltemex.host.ComposeScreen.waitFor
import com.raltemex.host.StubSession
import com.raltemex.lib.analytics.governor.AbTestsProvider
import okhttp3.OkHttpClient
import okhttp3.Request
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
class LbMyHomeScreenTest {

    @Test
    fun myHomeRemovesAContinueWatchingTitleOnTheBackend() {
        val app = RuntimeEnvironment.getApplication() as ShowmaxApp
        // Marks the device as a TV. This is set before any activity is built, so the startup
        // activity already sees the feature when it runs.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_LEANBACK, true)
        // The stub's second account is in My Home's A/B cell and its home has a "recommended for you" row.
        StubSession.signInAndSync(app, "tester@streaming.com.example")
        // Takes the app's A/B test provider by its provider name, so the test can read the flag
        // that the sign-in sync sets.
        val abTests = StubSession.provided<AbTestsProvider>(app, "abTestsProviderProvider")
        waitFor { abTests.isMyHomeEnabled } // the app syncs A/B tests on sign-in
        val startup = Robolectric.buildActivity(StartupActivity::class.java).setup().get()
        // Robolectric records started activities without running them, so this drains the startup
        // activity's started intents until one targets HomeActivity. The sequence ends at null,
        // and first throws if no such intent was started.
        val next = generateSequence { shadowOf(startup).nextStartedActivity }
            .first { it.component?.className == HomeActivity::class.java.name }
        // Builds the home activity from that very intent, so whatever the startup activity put in
        // it reaches the home activity.
        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
        // The row's "Remove" button shows only once the row's content is on screen, so its text is
        // the signal to go on.
        waitFor { "Remove" in texts(home) }
        // Comparing whole lists pins the order of the texts as well as their presence, and shows
        // that the "Recommended for you" row is below the continue-watching item.
        assertEquals(listOf("Continue watching", "A ferry captain returns to the town she left twenty years ago.", "More details",
            "Remove", "Play now", "Recommended for you"), texts(home))
        // Lets a second of main-looper time pass, so work the screen posts with a delay has run
        // before focus is moved.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        // The Compose host view is found by its class's simple name. All key events below go to
        // this view.
        val composeView = views(home.window.decorView).first { it.javaClass.simpleName == "AndroidComposeView" }
        // The immersive list of continue watching, the screen's first focusable item.
        val list = (composeView as ViewRootForTest).semanticsOwner.getAllSemanticsNodes(true)
            .first { it.config.getOrNull(SemanticsActions.OnClick) != null }
        // Requesting focus on the first clickable node puts D-pad navigation on the list. Without
        // it, the keys below would start from wherever focus happens to be.
        list.config[SemanticsActions.RequestFocus].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        // Down to the item's buttons, right to "Remove", then select, as with a remote.
        for (code in listOf(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_CENTER)) {
            // Each key is sent as a down and then an up event, and the looper is idled after each
            // pair, so a focus move has landed before the next key arrives.
            composeView.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
            composeView.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
            shadowOf(Looper.getMainLooper()).idle()
        }
        val session = StubSession.store(app).current
        val request = Request.Builder().url("https://api.streaming.com.example/v154.6/android/user/${session.userId}/list/blacklist")
            .header("Authorization", "Bearer ${session.accessToken}").build()
        var body = ""
        // The lambda fetches the list again on every check and keeps the last body in body. The
        // assertion below therefore reports exactly what the backend last returned.
        waitFor { body = OkHttpClient().newCall(request).execute().use { it.body!!.string() }; "m-1001" in body }
        // The body is passed as the message, so a failure prints the list that the backend
        // returned.
        assertTrue(body, "m-1001" in body)
        // Undone, so the stub's account starts over for the next run.
        OkHttpClient().newCall(request.newBuilder().url(request.url.toString().replace("list/blacklist", "list/blacklist/asset/m-1001"))
            .delete().build()).execute().close()
    }
}
