package com.raltemex.app.feature.myList.ui.mobile

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.raltemex.app.ShowmaxApp
import com.raltemex.host.StubSession
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.raltemex.host.Screen.texts

@RunWith(RobolectricTestRunner::class)
class MyListFragmentTest {

    @Test
    fun myListsTabShowsTheWatchlist() {
        StubSession.signIn(RuntimeEnvironment.getApplication() as ShowmaxApp)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, MyListFragment.newInstance()).commitNow()

        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline && "Copper Sky" !in texts(activity.window.decorView)) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertTrue(texts(activity.window.decorView).toString(), "Copper Sky" in texts(activity.window.decorView))
    }
}
