package com.raltemex.host

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.raltemex.app.ShowmaxApp
import com.raltemex.app.feature.user.lib.UserSyncManager
import com.raltemex.app.feature.webview.lib.WebViewIntentFactory
import com.raltemex.app.feature.webview.ui.WebViewActivity
import com.raltemex.host.ComposeScreen.texts
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The app's host for the README's start command (`bash run.sh`), not a test of its own: Robolectric runs the app as
 * Android would (the Application, then the launcher activity, following each activity the app starts, with the one
 * started last on top, and handing results back), prints the top window's views (an activity, or the dialog, sheet or
 * menu over it) with their ids and texts, Compose texts among them, and writes a PNG of each screen to target/screens/.
 * Steps come in HOST_STEPS, one a line: `link:URL`, `tap:TEXT` or `tap:@id`, `type:FIELD=TEXT` (a field by `@id`, by
 * its hint or by the label before it), `scroll:down`, `scroll:up` or `scroll:TEXT`, `wait:SECONDS`, `back`, `offline` (airplane mode), and
 * `signin:EMAIL:PASSWORD`, the stand-in for the phone's sign-in web page (see [signIn]).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = AppHost.Device::class)
class AppHost {
    /** The app on a device with its own id, the same from run to run as a device's is, so the backend's A/B cells stay
     *  the same too (in this one's the TV signs in with a code or QR code, and the e-mail form is a button away). */
    class Device : HostApp() {
        override fun onCreate() {
            Settings.Secure.putString(contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
            super.onCreate()
        }
    }

    /** An activity of the task: its controller, the intent that started it and, if it was started for a result, who waits. */
    private class Entry(val controller: ActivityController<out Activity>, val intent: Intent, val caller: Entry?) {
        val activity: Activity get() = controller.get()
        var stopped = false
    }

    private val stack = ArrayList<Entry>()
    private val services = HashMap<String, ServiceController<out android.app.Service>>()
    private var starts = 0
    private var shot = 0
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    @Config(qualifiers = "w411dp-h891dp-port-xhdpi")
    fun phone() = run(Intent.CATEGORY_LAUNCHER)

    @Test
    @Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
    fun tv() {
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_LEANBACK, true) // as every TV has
        run(Intent.CATEGORY_LEANBACK_LAUNCHER)
    }

    private fun run(category: String) {
        // As a device has: a validated network and free storage (for downloads).
        DeviceState.storageAndNetwork(app)
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(category).setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(launcher, 0).firstOrNull()
            ?: error("no activity for $category in the manifest")
        start(launcher.setClassName(app, info.activityInfo.name), null)
        settle()
        show("start")
        for (step in (System.getenv("HOST_STEPS") ?: "").lines().map { it.trim() }.filter { it.isNotEmpty() }) {
            println("> $step")
            val (verb, arg) = step.split(":", limit = 2).let { it[0] to it.getOrElse(1) { "" } }
            when (verb) {
                "link" -> app.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(arg)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                "tap" -> tap(arg)
                "type" -> arg.split("=", limit = 2).let { if (it.size == 2) type(it[0], it[1]) else println("type:FIELD=TEXT") }
                "scroll" -> scroll(arg)
                "wait" -> settle(arg.toDoubleOrNull() ?: 1.0)
                "signin" -> arg.split(":", limit = 2).let { if (it.size == 2) signIn(it[0], it[1]) else println("signin:EMAIL:PASSWORD") }
                "back" -> back()
                "offline" -> DeviceState.offline(app) // airplane mode
                else -> println("unknown step: $step")
            }
            settle()
            show(step)
        }
    }

    // ---- the task: activities started, stacked, finished

    private fun start(intent: Intent, caller: Entry?) {
        val name = intent.component?.className
            ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name
            ?: return println("nothing handles $intent")
        val same = stack.lastOrNull { it.activity.javaClass.name == name }
        when {
            intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0 -> end(stack)
            same != null && intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0 -> end(stack.drop(stack.indexOf(same) +
                if (intent.flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0) 1 else 0))
        }
        val top = top()
        if (top != null && top.activity.javaClass.name == name && intent.flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0) {
            if (top.stopped) top.controller.restart().also { top.stopped = false } else top.controller.pause()
            top.controller.newIntent(intent).resume()
            return
        }
        top?.controller?.pause()
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(name) as Class<Activity>
        stack += Entry(Robolectric.buildActivity(type, intent).setup(), intent, caller)
        if (top != null && top in stack) top.controller.stop().also { top.stopped = true }
    }

    /** Finishes [entries] at once, as a cleared task does: none of them comes back on the way. */
    private fun end(entries: List<Entry>) {
        val ending = entries.toList()
        ending.forEach { it.activity.finish() }
        ending.asReversed().forEach { close(it) }
    }

    /** Ends a finished [entry]; if it was on top, the one below comes back, with the result if it waits for one. */
    private fun close(entry: Entry) {
        val wasTop = entry === top()
        stack.remove(entry)
        val below = top()
        if (wasTop && below != null && !below.activity.isFinishing) {
            entry.controller.pause()
            if (below.stopped) below.controller.restart().also { below.stopped = false }
            if (entry.caller != null && entry.caller in stack) {
                val result = shadowOf(entry.activity)
                shadowOf(entry.caller.activity).receiveResult(entry.intent, result.resultCode, result.resultIntent)
            }
            below.controller.resume().topActivityResumed(true)
        }
        entry.controller.close()
    }

    /** Runs the main looper (and its clock) and the app's background work, following activities started and finished. */
    private fun settle(seconds: Double = 2.0) = repeat((seconds * 20).toInt()) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        if (!follow()) Thread.sleep(50)
    }

    private fun follow(): Boolean {
        // Robolectric hands out the most recent start first: they start here in the order the app started them.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.toList().asReversed()
        val forResult = top()?.let { top -> generateSequence { shadowOf(top.activity).nextStartedActivityForResult } }
            .orEmpty().filter { it.requestCode >= 0 }.map { Intent.FilterComparison(it.intent) }.toSet()
        for (intent in started) start(intent, top()?.takeIf { Intent.FilterComparison(intent) in forResult })
        // Services the app starts run as Android runs them: one instance a class, made again after it stops itself.
        val servicesStarted = generateSequence { shadowOf(app).nextStartedService }.toList().asReversed()
        for (intent in servicesStarted) runCatching {
            val name = intent.component?.className ?: return@runCatching
            services[name]?.takeIf { shadowOf(it.get()).isStoppedBySelf }?.let { it.destroy(); services.remove(name) }
            @Suppress("UNCHECKED_CAST")
            val controller = services.getOrPut(name) { Robolectric.buildService(Class.forName(name) as Class<android.app.Service>, intent).create() }
            controller.withIntent(intent).startCommand(0, ++starts)
        }.onFailure { println("service ${intent.component?.className} failed: $it") }
        val finished = stack.filter { it.activity.isFinishing }
        finished.asReversed().forEach { close(it) }
        return started.isNotEmpty() || finished.isNotEmpty() || servicesStarted.isNotEmpty()
    }

    private fun top() = stack.lastOrNull()

    // ---- what the screen shows

    /** Every window on screen, oldest first. */
    @Suppress("UNCHECKED_CAST")
    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null))
        return (views as List<View>).toList()
    }

    private fun owner(context: Context?): Context? = if (context is ContextWrapper && context !is Activity) owner(context.baseContext) else context

    /** The window on top: a dialog, sheet or menu that the top activity opened, else the activity's own. A popup that
     *  shows nothing (an empty dropdown) isn't on top: steps reach the screen under it. */
    private fun window(): View? {
        val activity = top()?.activity ?: return null
        return windows().lastOrNull { it.isShown && it !== activity.window.decorView && owner(it.context) === activity &&
            (!popup(it) || content(it)) } ?: activity.window.decorView
    }

    /** Whether [view] shows something: a view of its own, or a layout holding one (not an empty list). */
    private fun content(view: View): Boolean = view.visibility == View.VISIBLE && view.width > 0 && view.height > 0 &&
        (view !is ViewGroup || view is ViewRootForTest || (0 until view.childCount).any { content(view.getChildAt(it)) })

    /** A popup window (a menu, a bubble) hangs off the activity's window; a dialog or sheet is a window of its own. */
    private fun popup(window: View) = (window.layoutParams as? WindowManager.LayoutParams)?.type in
        WindowManager.LayoutParams.FIRST_SUB_WINDOW..WindowManager.LayoutParams.LAST_SUB_WINDOW

    private fun show(label: String) {
        val activity = top()?.activity ?: return println("no activity on screen")
        val decor = activity.window.decorView
        val window = window()!!
        println("== ${activity.javaClass.name} ($label)")
        if (stack.size > 1) println("-- task: ${stack.joinToString(" > ") { it.activity.javaClass.simpleName }}")
        if (window !== decor) println("-- over it: a ${if (popup(window)) "popup" else "dialog"}")
        print(window, "")
        val bitmap = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        decor.draw(canvas)
        if (window !== decor) { // the window over the activity, dimmed behind and placed as its gravity says
            val params = window.layoutParams as? WindowManager.LayoutParams
            if (params != null && params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) {
                canvas.drawColor(Color.argb((params.dimAmount * 255).toInt(), 0, 0, 0))
            }
            val frame = Rect()
            Gravity.apply(params?.gravity?.takeIf { it != 0 } ?: (Gravity.TOP or Gravity.START), window.width, window.height,
                Rect(0, 0, bitmap.width, bitmap.height), params?.x ?: 0, params?.y ?: 0, frame)
            canvas.translate(frame.left.toFloat(), frame.top.toFloat())
            window.draw(canvas)
        }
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
        val inner = if (id != null || text != null) "$indent  " else indent
        if (view is ViewRootForTest) {
            val own = view.semanticsOwner.getAllSemanticsNodes(false).associateBy { it.id }
            for (node in view.semanticsOwner.getAllSemanticsNodes(true)) {
                val texts = node.texts() + node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
                if (texts.isNotEmpty()) println("$inner${kind(own[node.id] ?: node)} ${texts.joinToString(" ") { "\"$it\"" }}")
            }
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), inner)
    }

    /** What a Compose element is to a user, by its own semantics (not those merged from inside it). */
    private fun kind(node: SemanticsNode) = when {
        SemanticsProperties.EditableText in node.config -> "TextField"
        SemanticsActions.OnClick in node.config -> if (SemanticsProperties.Disabled in node.config) "Button (disabled)" else "Button"
        else -> "Text"
    }

    private fun idName(view: View) =
        if (view.id == View.NO_ID || view.id == 0) null else runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull()

    /** The views of the top window that are shown, in drawing order. */
    private fun views(): List<View> {
        val all = ArrayList<View>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            all += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        window()?.let { walk(it) }
        return all
    }

    /** The Compose nodes of the top window, in reading order; [merged] as a user's taps see them. */
    private fun nodes(merged: Boolean) = views().filterIsInstance<ViewRootForTest>().flatMap { it.semanticsOwner.getAllSemanticsNodes(merged) }

    private fun matches(view: View, key: String) = if (key.startsWith("@")) idName(view) == key.substring(1)
        else (view as? TextView)?.text?.toString().equals(key, ignoreCase = true) || view.contentDescription?.toString().equals(key, ignoreCase = true)

    private fun SemanticsNode.shows(key: String) = (texts() + config.getOrNull(SemanticsProperties.ContentDescription).orEmpty())
        .any { it.equals(key, ignoreCase = true) }

    private fun find(key: String): View? = views().firstOrNull { matches(it, key) }

    // ---- the steps

    /** Taps the view or Compose element showing [key] (or with that id), as a finger would: its nearest clickable part. */
    private fun tap(key: String) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // a user's taps are apart: past the app's double-tap guards
        val view = views().filter { matches(it, key) }
            .firstNotNullOfOrNull { v -> generateSequence(v) { it.parent as? View }.firstOrNull { it.isClickable } }
        if (view != null) {
            if (view.isEnabled) view.performClick() else println("$key is disabled")
            return
        }
        val node = nodes(false).filter { it.shows(key) }.firstNotNullOfOrNull { clickable(it) }
        if (node != null) {
            node.config[SemanticsActions.OnClick].action?.invoke()
            return
        }
        if (closePopup()) tap(key) else println("nothing to tap: $key")
    }

    /** A step for what isn't on the popup on top (a menu, a bubble, a dropdown): a tap outside closes it (on a device
     *  that takes a tap of its own), so the step goes on below. False if no popup closed. */
    private fun closePopup(): Boolean {
        val window = window()?.takeIf { popup(it) } ?: return false
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, -1f, -1f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        if (window() === window) return false
        println("(a tap outside closed the popup)")
        return true
    }

    /** The element that a tap on [node] reaches: it or the nearest around it that takes taps (a disabled one doesn't). */
    private fun clickable(node: SemanticsNode?): SemanticsNode? = when {
        node == null -> null
        SemanticsActions.OnClick in node.config && SemanticsProperties.Disabled !in node.config -> node
        else -> clickable(node.parent)
    }

    /** Fills a field as a user does: taps it, then types [text] in place of what it holds. */
    private fun type(field: String, text: String) {
        val edit = views().let { all ->
            val at = all.indexOfFirst { matches(it, field) || (it as? EditText)?.hint?.toString().equals(field, ignoreCase = true) }
            if (at < 0) null else all.drop(at).firstOrNull { it is EditText } as EditText?
        }
        if (edit != null) {
            edit.performClick()
            edit.requestFocus()
            edit.setText(text)
            edit.setSelection(edit.length())
            return
        }
        // A Compose field: the one holding the text or placeholder [field], or the first after that label. Until it is
        // tapped a field may be disabled (it takes no text): tap it, then type into it.
        fun editable(node: SemanticsNode?): SemanticsNode? =
            if (node == null || SemanticsProperties.EditableText in node.config) node else editable(node.parent)
        fun within(node: SemanticsNode?, id: Int): Boolean = node != null && (node.id == id || within(node.parent, id))
        val all = nodes(false)
        val at = all.indexOfFirst { it.shows(field) }
        val target = if (at < 0) null else editable(all[at]) ?: clickable(all[at])
            ?: all.drop(at + 1).firstOrNull { SemanticsProperties.EditableText in it.config || clickable(it) === it }
        if (target == null) return if (closePopup()) type(field, text) else println("no field $field")
        clickable(target)?.config?.get(SemanticsActions.OnClick)?.action?.invoke()
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        val input = nodes(false).firstOrNull { SemanticsActions.SetText in it.config && within(it, target.id) }
        if (input?.config?.getOrNull(SemanticsActions.SetText)?.action?.invoke(AnnotatedString(text)) != true) println("$field takes no text")
    }

    /** Scrolls the largest scrolling part of the screen a page `down` or `up`, or down until [arg] (a text or @id) shows. */
    private fun scroll(arg: String) {
        if (arg == "down" || arg == "up") {
            if (!page(if (arg == "down") 1 else -1)) println("nothing scrolls $arg")
            return
        }
        repeat(20) {
            val view = find(arg)
            if (view != null && view.getGlobalVisibleRect(Rect()) || nodes(true).any { it.shows(arg) }) return
            if (!page(1)) return println("$arg is not on this screen")
            settle(0.5)
        }
    }

    private fun page(direction: Int): Boolean {
        val view = views().filter { it.canScrollVertically(direction) }.maxByOrNull { it.width * it.height }
        val node = nodes(false).filter { node ->
            node.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange)
                ?.let { if (direction > 0) it.value() < it.maxValue() else it.value() > 0 } == true
        }.maxByOrNull { it.size.width * it.size.height }
        return when {
            view != null && (node == null || view.width * view.height >= node.size.width * node.size.height) -> {
                view.scrollBy(0, direction * view.height * 4 / 5); true
            }
            node != null -> node.config[SemanticsActions.ScrollBy].action?.invoke(0f, direction * node.size.height * 0.8f) == true
            else -> false
        }
    }

    /** Back on the top window: a dialog, sheet or menu takes the back key; an activity its back press. */
    private fun back() {
        val activity = top()?.activity ?: return
        val window = window()
        if (window != null && window !== activity.window.decorView) {
            window.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
            window.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        } else {
            @Suppress("DEPRECATION")
            activity.onBackPressed()
        }
    }

    /**
     * Stand-in for the phone's sign-in web page (`WebViewActivity`), which can't run here: its session comes from
     * cookies that only the service's own site sets. On the page (opened as the toolbar's "Sign in" opens it, if it
     * isn't open yet), it signs the account in at the stub backend and hands the session to the app as the page's
     * token hand-over does (`WebViewPresenter`): `UserSyncManager.syncUser` with the token and user id, then the
     * page's success, which closes it with RESULT_OK. A refused password leaves the page open, as the page would.
     */
    private fun signIn(email: String, password: String) {
        val app = app as ShowmaxApp
        if (top()?.activity !is WebViewActivity) {
            val from = top()?.activity ?: return println("no screen to sign in from")
            from.startActivity(StubSession.provided<WebViewIntentFactory>(app, "webViewIntentFactoryProvider").signInIntent(from))
            settle()
        }
        val page = top()?.activity as? WebViewActivity ?: return println("the sign-in page didn't open")
        val (token, userId) = runCatching { StubSession.token(email, password) }
            .getOrElse { return println("sign-in refused: ${it.message}") }
        StubSession.provided<UserSyncManager>(app, "userSyncManagerProvider").syncUser(token, userId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ page.onLoginSuccess() }, { println("sign-in failed: $it"); page.onLoginFailure() })
    }
}
