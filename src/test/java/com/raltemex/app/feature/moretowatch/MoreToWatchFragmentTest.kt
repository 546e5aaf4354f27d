/*
 * Drives the main activity's More tab. The About entry there starts AboutActivity, a signed-in
 * account sees its lists' cards and the settings entries, and the kids entry starts profile
 * management in its loading state. Each test builds UIFragmentsActivity, settles and taps the
 * tab's menu item. It then either scrolls the list to its end or lets Screen.scrollUntil look for
 * the wanted texts. Any sign-in or account switch through StubSession comes before the activity is
 * built, so the tab reads that account's data.
 */
package com.raltemex.app.feature.moretowatch

import androidx.recyclerview.widget.RecyclerView
import com.raltemex.app.R
import com.raltemex.app.ShowmaxApp
import com.raltemex.app.feature.about.ui.mobile.AboutActivity
import com.raltemex.app.feature.profile.management.ProfileManagementStartFragment
import com.raltemex.app.feature.uiFragments.mobile.UIFragmentsActivity
import com.raltemex.host.Screen
import com.raltemex.host.StubSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MoreToWatchFragmentTest {

    @Test
    fun moreTabOpensAbout() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(UIFragmentsActivity::class.java, UIFragmentsActivity.newIntent(app)).setup().get()
        Screen.settle()
        Screen.tap(activity.findViewById(R.id.actionMoreToWatch))
        Screen.settle()
        // About closes the list.
        Screen.views(activity.findViewById(R.id.fragmentRoot)).filterIsInstance<RecyclerView>().first()
            .run { scrollToPosition(adapter!!.itemCount - 1) }
        Screen.settle(5)

        // The label comes from resources, so the tap follows the app's current string.
        Screen.tap(activity, app.getString(R.string.about))
        assertEquals(AboutActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun moreTabShowsTheProfileListsWithTheirCards() {
        val app = RuntimeEnvironment.getApplication() as ShowmaxApp
        // Signing in and syncing first lets the tab load the profile's lists when it opens.
        StubSession.signInAndSync(app)
        val activity = Robolectric.buildActivity(UIFragmentsActivity::class.java, UIFragmentsActivity.newIntent(app)).setup().get()
        Screen.settle()
        Screen.tap(activity.findViewById(R.id.actionMoreToWatch))

        // The watchlist's card and the recently watched row, as the My lists tab shows them.
        val wanted = listOf("Copper Sky", "Recently watched")
        // The texts seen are kept so a failing assertion prints what was on screen.
        val seen = Screen.scrollUntil(activity) { it.containsAll(wanted) }
        assertTrue(seen.toString(), seen.containsAll(wanted))
    }

    @Test
    fun signedInMoreTabShowsTheSettingsSection() {
        val app = RuntimeEnvironment.getApplication() as ShowmaxApp
        StubSession.signInAndSync(app)
        val activity = Robolectric.buildActivity(UIFragmentsActivity::class.java, UIFragmentsActivity.newIntent(app)).setup().get()
        Screen.settle()
        Screen.tap(activity.findViewById(R.id.actionMoreToWatch))

        // Both labels are read from resources, so the check does not hard-code the menu's wording.
        val wanted = listOf(app.getString(R.string.more_to_watch_menu_my_account), app.getString(R.string.more_to_watch_menu_help))
        val seen = Screen.scrollUntil(activity) { it.containsAll(wanted) }
        assertTrue(seen.toString(), seen.containsAll(wanted))
    }

    @Test
    fun moreForKidsOpensTheOneUserMadeKidsProfile() {
        val app = RuntimeEnvironment.getApplication() as ShowmaxApp
        // Switching to account u-101 happens before the activity is built, so the tab lists that
        // account's profiles.
        StubSession.switchAndSync(app, "u-101")
        val activity = Robolectric.buildActivity(UIFragmentsActivity::class.java, UIFragmentsActivity.newIntent(app)).setup().get()
        Screen.settle()
        Screen.tap(activity.findViewById(R.id.actionMoreToWatch))
        // Scrolling brings the kids entry on screen before it is tapped by text.
        Screen.scrollUntil(activity) { "More for kids" in it }

        // Sam, the account's only kids profile, is no premade one: it loads, without the personalize promo.
        Screen.tap(activity, "More for kids")
        Screen.settle()
        val started = shadowOf(activity).nextStartedActivity
        // The start fragment is passed as a serializable extra under start_fragment and compared
        // by equality with LOADING.
        assertEquals(ProfileManagementStartFragment.LOADING, started.getSerializableExtra("start_fragment"))
    }
}
