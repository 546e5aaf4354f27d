package com.raltemex.app.feature.profile.management.mobile

import com.raltemex.app.ShowmaxApp
import com.raltemex.host.Screen
import com.raltemex.host.StubSession
import com.raltemex.app.feature.user.lib.UserSyncManager
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ProfileManagementMobileActivityTest {

    @Test
    fun whosWatchingListsTheAccountsProfiles() {
        val app = RuntimeEnvironment.getApplication() as ShowmaxApp
        StubSession.signInAndSync(app)
        val activity = Robolectric.buildActivity(
            ProfileManagementMobileActivity::class.java, ProfileManagementMobileActivity.createIntent(app)
        ).setup().get()
        assertTrue(Screen.texts(activity).toString(), Screen.waitFor { "Sam" in Screen.texts(activity) })
        assertTrue("Alex" in Screen.texts(activity))
    }

    @Test
    fun afterSwitchingToTheKidsProfileTheMasterIsStillListed() {
        val app = RuntimeEnvironment.getApplication() as ShowmaxApp
        val (token, _) = StubSession.token("viewer@streaming.com.example", "Watch-1234")
        val request = Request.Builder().url("https://api.streaming.com.example/v154.6/android/oauth/token/switch_profile")
            .header("Authorization", "Bearer $token").post(FormBody.Builder().add("target_user_id", "u-101").build()).build()
        val samToken = OkHttpClient().newCall(request).execute().use { JSONObject(it.body!!.string()).getString("token") }
        StubSession.provided<UserSyncManager>(app, "userSyncManagerProvider").syncUser(samToken, "u-101").blockingGet()
        val activity = Robolectric.buildActivity(
            ProfileManagementMobileActivity::class.java, ProfileManagementMobileActivity.createIntent(app)
        ).setup().get()
        assertTrue(Screen.texts(activity).toString(), Screen.waitFor { "Alex" in Screen.texts(activity) })
        assertTrue(Screen.texts(activity).count { it == "Sam" } == 1)
    }

    @Test
    fun signOutFromTheMenuEndsTheSession() {
        val app = RuntimeEnvironment.getApplication() as ShowmaxApp
        StubSession.signInAndSync(app)
        val activity = Robolectric.buildActivity(
            ProfileManagementMobileActivity::class.java, ProfileManagementMobileActivity.createIntent(app)
        ).setup().get()
        assertTrue(Screen.waitFor { "Sam" in Screen.texts(activity) })
        Screen.views(activity.window.decorView).filterIsInstance<RecyclerView>().forEach { it.scrollToPosition(it.adapter!!.itemCount - 1) }
        assertTrue(Screen.texts(activity).toString(), Screen.waitFor { "Sign out" in Screen.texts(activity) })
        Screen.tap(activity, "Sign out")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertTrue(Screen.waitFor { StubSession.store(app).current.accessToken == null })
        assertTrue(activity.isFinishing)
    }
}
