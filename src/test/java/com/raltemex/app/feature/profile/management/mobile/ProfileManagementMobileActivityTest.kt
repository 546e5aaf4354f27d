package com.raltemex.app.feature.profile.management.mobile

import com.raltemex.app.ShowmaxApp
import com.raltemex.host.Screen
import com.raltemex.host.StubSession
import org.junit.Assert.assertTrue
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
}
