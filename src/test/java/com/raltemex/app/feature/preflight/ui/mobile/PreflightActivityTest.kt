/*
 * Fetches a real preflight answer for an old app version and turns it into a launch intent with
 * PreflightIntentFactory. It then starts PreflightActivity with that intent. The activity must
 * show an alert with the unsupported-version message, and confirming it must lead to the prelaunch
 * redirect screen with sign-in allowed. The leanback feature is set before the factory and
 * activity run. The main looper is drained after the click so the start request is recorded.
 */
package com.raltemex.app.feature.preflight.ui.mobile

import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.raltemex.app.feature.preflight.ui.leanback.PrelaunchRedirectActivity
import com.raltemex.lib.pojo.preflight.Response
import com.squareup.moshi.Moshi
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "television")
class PreflightActivityTest {

    @Test
    fun outdatedAppSeesTheUpdateMessageThenTheTvRedirectScreen() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_LEANBACK, true)
        // The backend's answer to an app older than it serves.
        val call = Request.Builder().url("https://api.streaming.com.example/v154.6/androidtv/pre_flight")
            .post("""{"version": "80.1"}""".toRequestBody("application/json".toMediaType())).build()
        // The body is read whole and the response closed by use; body!! throws if the call
        // returned no body.
        val json = OkHttpClient().newCall(call).execute().use { it.body!!.string() }
        // Moshi parses the JSON into Response. A null from fromJson or a null intent from the
        // factory throws here, ending the test before any screen is built.
        val intent = PreflightIntentFactory(app).create(Moshi.Builder().build().adapter(Response::class.java).fromJson(json)!!).intent!!

        val screen = Robolectric.buildActivity(PreflightActivity::class.java, intent).setup().get()
        // The latest dialog is taken to be the activity's alert; the cast throws if it is another
        // kind.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("This version of the app is no longer supported. Please update.",
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The click's effect is queued on the main looper, so it is drained before the started
        // activity is read.
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(PrelaunchRedirectActivity::class.java.name, next.component?.className)
        // The extra defaults to false, so this passes only when the intent sets args_allow_sign_in
        // to true.
        assertTrue(next.getBooleanExtra("args_allow_sign_in", false))
    }
}
