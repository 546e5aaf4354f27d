package com.raltemex.host

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** What a test sees of an activity's screen, and waiting for the app's main-thread and background work. */
object Screen {
    fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    fun texts(activity: Activity) = views(activity.window.decorView).mapNotNull { (it as? TextView)?.text?.toString() }

    /** Runs the main looper with the clock moving (taps are debounced by time) while background work lands. */
    fun settle(steps: Int = 60) = repeat(steps) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(50) }

    /** Taps the first view showing [text] (or the view itself), as a finger would: its nearest clickable ancestor. */
    fun tap(activity: Activity, text: String) = tap(views(activity.window.decorView).firstOrNull { (it as? TextView)?.text?.toString() == text }
        ?: error("no \"$text\" in ${texts(activity)}"))

    fun tap(view: View) {
        var v: View? = view
        while (v != null && !v.isClickable) v = v.parent as? View
        (v ?: view).performClick()
        settle(10)
    }
}
