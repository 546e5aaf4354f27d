/*
 * Checks that after three recorded plays the signed-in home feed includes a survey model. The
 * check reads the feed's Epoxy models instead of the views on screen.
 */
package com.raltemex.app.feature.survey

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.airbnb.epoxy.EpoxyModel
import com.raltemex.app.ShowmaxApp
import com.raltemex.app.feature.apprating.PlaybackWatchedCounter
import com.raltemex.app.feature.uiFragments.mobile.UIFragmentsActivity
import com.raltemex.host.Screen
import com.raltemex.host.StubSession
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SurveyViewTest {

    /**
     * Walks the view tree depth first and returns the models of every RecyclerView backed by an
     * EpoxyControllerAdapter, without looking inside it. A RecyclerView with any other adapter is
     * treated as an ordinary ViewGroup, and its children are walked.
     */
    private fun models(view: View): List<EpoxyModel<*>> = when {
        view is RecyclerView && view.adapter is EpoxyControllerAdapter -> (view.adapter as EpoxyControllerAdapter).copyOfModels
        view is ViewGroup -> (0 until view.childCount).flatMap { models(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun afterThreePlaysTheHomeFeedShowsTheSurvey() {
        val app = RuntimeEnvironment.getApplication() as ShowmaxApp
        StubSession.signInAndSync(app)
        // what the player does at each playback
        StubSession.provided<PlaybackWatchedCounter>(app, "playbackWatchedCounterProvider").run { repeat(3) { incrementViewsCount() } }
        val activity = Robolectric.buildActivity(UIFragmentsActivity::class.java).setup().get()

        // Models are checked instead of views, so the survey counts even when its row is not laid
        // out on screen.
        assertTrue(Screen.waitFor { models(activity.window.decorView).any { it is SurveyViewModel } })
    }
}
