package com.raltemex.host

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Shadows.shadowOf
import kotlin.coroutines.ContinuationInterceptor

/** Reads and taps a Compose screen by the texts a user sees on it. */
object ComposeScreen {
    private fun root(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }

    /** The texts a node shows, a field's content among them. */
    fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text?.takeIf { it.isNotEmpty() })

    fun texts(activity: Activity): List<String> =
        root(activity.window.decorView)?.semanticsOwner?.getAllSemanticsNodes(true).orEmpty().flatMap { it.texts() }

    fun tap(activity: Activity, text: String) {
        root(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(true)
            .first { it.config.getOrNull(SemanticsActions.OnClick) != null && text in it.texts() }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Idles the main looper until [done] holds, while background Rx work runs. */
    fun waitFor(done: () -> Boolean) = Screen.waitFor({ drainUiDispatcher(); Screen.idle() }, done)

    /**
     * Runs the work and frame callbacks that Compose's main-thread dispatcher holds. The dispatcher lives as long as the
     * JVM, and when an earlier test ends with its message still queued, Robolectric clears the queue while the
     * dispatcher's "scheduled" flags stay set; it then never posts again and no later screen recomposes.
     */
    private fun drainUiDispatcher() {
        val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        AndroidUiDispatcher::class.java.getDeclaredMethod("performTrampolineDispatch").apply { isAccessible = true }.invoke(main)
        AndroidUiDispatcher::class.java.getDeclaredMethod("performFrameDispatch", Long::class.java).apply { isAccessible = true }
            .invoke(main, System.nanoTime())
    }
}
