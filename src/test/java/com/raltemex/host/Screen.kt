package com.raltemex.host

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.Executors

/** What a test sees of an activity's screen, a tap past the app's click debounce, work off the main thread (Room refuses
 *  it there), and waits that run the main looper (and its clock) while background work lands. */
object Screen {
    fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    fun texts(view: View): List<String> = views(view).mapNotNull { (it as? TextView)?.text?.toString() }

    fun texts(activity: Activity) = texts(activity.window.decorView)

    /** Runs the main looper with the clock moving (taps are debounced by time) while background work lands. */
    fun settle(steps: Int = 60) = repeat(steps) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(50) }

    /** How long a wait holds at most: long enough for a busy machine; a wait ends as soon as its condition holds. */
    private const val PATIENCE_MS = 120_000

    /** Runs [step] until [condition] holds (two minutes at most); returns whether it holds. */
    fun waitFor(step: () -> Unit, condition: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + PATIENCE_MS
        while (!condition()) if (System.currentTimeMillis() < deadline) step() else return false
        return true
    }

    /** Runs the main looper (and its clock) until [condition] holds. */
    fun waitFor(condition: () -> Boolean) = waitFor({ settle(1) }, condition)

    /** Runs the main looper's due work, its clock standing, while background work lands: a step of [waitFor]. */
    fun idle() { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }

    /** Runs the main looper until [activity] shows every text of [wanted]; returns the texts shown. */
    fun waitForTexts(activity: Activity, vararg wanted: String): List<String> {
        waitFor(::idle) { texts(activity).containsAll(wanted.toList()) }
        return texts(activity)
    }

    /** Scrolls the screen's vertical lists down half a page at a time, as a finger would, while its content loads, until
     *  [done] holds for the texts seen so far; returns every text seen on the way. */
    fun scrollUntil(activity: Activity, done: (Set<String>) -> Boolean): Set<String> {
        val seen = LinkedHashSet(texts(activity))
        waitFor({
            views(activity.window.decorView).filterIsInstance<RecyclerView>().filter { it.canScrollVertically(1) }
                .forEach { it.scrollBy(0, it.height / 2) }
            settle(2)
            seen += texts(activity)
        }) { done(seen) }
        return seen
    }

    /** Taps the first view showing [text] (or the view itself), as a finger would: its nearest clickable ancestor. */
    fun tap(activity: Activity, text: String) = tap(views(activity.window.decorView).firstOrNull { (it as? TextView)?.text?.toString() == text }
        ?: error("no \"$text\" in ${texts(activity)}"))

    fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        var v: View? = view
        while (v != null && !v.isClickable) v = v.parent as? View
        (v ?: view).performClick()
        settle(10)
    }

    /** Robolectric keeps the app window hidden: reports it visible, as the window manager does on a device. */
    fun showWindow(activity: Activity) {
        val root = activity.window.decorView.parent
        root.javaClass.getDeclaredMethod("handleAppVisibility", Boolean::class.java).apply { isAccessible = true }.invoke(root, true)
    }

    fun <T> offMain(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()
}
