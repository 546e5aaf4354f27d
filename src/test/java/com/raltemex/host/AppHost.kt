package com.raltemex.host

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's host for the README's start command (`bash run.sh`), not a test of its own: Robolectric runs the app as
 * Android would (the Application, then the launcher activity, following each activity the app starts), prints the
 * visible views with their ids and texts and writes a PNG of each screen to target/screens/.
 * Steps come in HOST_STEPS, one a line: `link:URL`, `tap:TEXT` or `tap:@id`, `type:@id=TEXT`, `back`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppHost {
    private val stack = ArrayList<ActivityController<out Activity>>()
    private var shot = 0

    @Test
    @Config(qualifiers = "w411dp-h891dp-port-xhdpi")
    fun phone() = run(Intent.CATEGORY_LAUNCHER)

    @Test
    @Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
    fun tv() = run(Intent.CATEGORY_LEANBACK_LAUNCHER)

    private fun run(category: String) {
        val app = RuntimeEnvironment.getApplication()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(category).setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(launcher, 0).firstOrNull()
            ?: error("no activity for $category in the manifest")
        start(launcher.setClassName(app, info.activityInfo.name))
        settle()
        show("start")
        for (step in (System.getenv("HOST_STEPS") ?: "").lines().map { it.trim() }.filter { it.isNotEmpty() }) {
            println("> $step")
            when {
                step.startsWith("link:") -> app.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(step.substring(5))).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
                step.startsWith("tap:") -> clickable(find(step.substring(4)))?.performClick()
                step.startsWith("type:") -> step.substring(5).split("=", limit = 2).let { (id, text) ->
                    (find(id) as? EditText)?.setText(text) ?: println("no field $id")
                }
                step == "back" -> top()?.get()?.onBackPressed()
                else -> println("unknown step: $step")
            }
            settle()
            show(step)
        }
    }

    private fun start(intent: Intent) {
        val app = RuntimeEnvironment.getApplication()
        val name = intent.component?.className
            ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name
            ?: return println("nothing handles $intent")
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(name) as Class<Activity>
        stack += Robolectric.buildActivity(type, intent).setup()
    }

    /** Runs the main looper and the app's background work until nothing new starts, following started activities. */
    private fun settle() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            val next = app.nextStartedActivity
            if (next != null) start(next) else Thread.sleep(50)
            stack.removeAll { it.get().isFinishing || it.get().isDestroyed }
        }
    }

    private fun top() = stack.lastOrNull()

    private fun show(label: String) {
        val activity = top()?.get() ?: return println("no activity on screen")
        val root = activity.window.decorView
        println("== ${activity.javaClass.name} ($label)")
        print(root, "")
        val w = root.width.coerceAtLeast(1)
        val h = root.height.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screens/%02d-%s.png".format(shot++, activity.javaClass.simpleName))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: $file")
    }

    private fun print(view: View, indent: String) {
        if (view.visibility != View.VISIBLE) return
        val id = idName(view)
        val text = (view as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() } ?: view.contentDescription
        if (id != null || text != null) println("$indent${view.javaClass.simpleName}${id?.let { " @$it" } ?: ""}${text?.let { " \"$it\"" } ?: ""}")
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), if (id != null || text != null) "$indent  " else indent)
    }

    private fun idName(view: View) =
        if (view.id == View.NO_ID) null else runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull()

    private fun find(key: String): View? {
        val root = top()?.get()?.window?.decorView ?: return null
        val all = ArrayList<View>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            all += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return if (key.startsWith("@")) all.firstOrNull { idName(it) == key.substring(1) }
        else all.firstOrNull { (it as? TextView)?.text?.toString().equals(key, ignoreCase = true) }
            ?: all.firstOrNull { it.contentDescription?.toString().equals(key, ignoreCase = true) }
    }

    private fun clickable(view: View?): View? {
        var v = view
        while (v != null && !v.isClickable) v = v.parent as? View
        return v ?: view.also { println("nothing to tap") }
    }
}
