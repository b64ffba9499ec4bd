/*
 * Drives the real MainActivity under Robolectric. Each action is followed by a settle, which
 * advances the paused main looper in 100 ms steps and sleeps briefly so work on other threads can
 * go on. Lookups read the Compose semantics trees of every window, dialogs and popups included,
 * after nodes() has laid them out. texts, click, type and the wait helpers all retry through poll
 * until their target shows up. Real MotionEvents are used only where a node has no click action or
 * where what is drawn on top matters.
 */
package com.bririvia.sidaquizapp.support

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.bririvia.sidaquizapp.main.mainactivity.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.time.Duration

/**
 * Runs MainActivity the way the device would (no Compose test rule, whose dispatcher would run the
 * app's navigation off the main thread), lets the main looper and the app's background work run,
 * and reads the Compose semantics tree to find texts and click them.
 */
class AppDriver(intent: android.content.Intent? = null) {
    init {
        // frames come only when the looper's clock is advanced: the app's endless animations
        // (progress indicators) would otherwise keep advancing the clock for ever
        ShadowChoreographer.setPaused(true)
    }

    /**
     * setup() takes the activity through create, start and resume, so the app's first composition
     * has run once the driver exists. The init block above runs first, so the choreographer is
     * already paused by then.
     */
    val controller: ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    val activity: MainActivity get() = controller.get()

    /** Lets the main looper run for [millis] of its clock while background coroutines run for real. */
    fun settle(millis: Long = 3000) {
        // Time moves in 100 ms looper steps, so a request is rounded up: settle(250) runs three
        // steps, 300 ms. The 20 ms real sleep per step lets coroutines on other threads finish
        // work that the looper then picks up.
        var left = millis
        while (left > 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
            left -= 100
        }
    }

    /** Settles until [found] gives a value or [timeoutMillis] of looper time have passed; its last answer. */
    private fun <T : Any> poll(timeoutMillis: Long, found: () -> T?): T? {
        var waited = 0L
        while (waited < timeoutMillis) {
            // The check runs before the first settle, so a target already on screen returns at
            // once. Each round adds 200 ms of looper time, not real time.
            found()?.let { return it }
            settle(200)
            waited += 200
        }
        // One last check after the timeout catches a target that appeared during the final settle.
        return found()
    }

    /** Settles until [text] is on screen or [timeoutMillis] of looper time have passed. */
    fun waitFor(text: String, timeoutMillis: Long = 15000): Boolean =
        poll(timeoutMillis) { texts().any { it.contains(text) }.takeIf { it } } != null

    /**
     * Settles until no text on screen holds [text] (the page left behind by a navigation is still
     * drawn while the transition runs) or [timeoutMillis] of looper time have passed.
     */
    fun waitForGone(text: String, timeoutMillis: Long = 15000): Boolean =
        poll(timeoutMillis) { texts().none { it.contains(text) }.takeIf { it } } != null

    /** The route of the screen the app's NavHost shows (ScreenNavigation holds its controller). */
    fun route(): String? = com.bririvia.sidaquizapp.navigation.ScreenNavigation.navigateToPage.navController.currentDestination?.route

    /** Settles until the shown route starts with [route] or [timeoutMillis] of looper time have passed. */
    fun waitForRoute(route: String, timeoutMillis: Long = 30000): Boolean =
        poll(timeoutMillis) { route().orEmpty().startsWith(route).takeIf { it } } != null

    /**
     * Collects, depth-first, every Compose root view in the activity window and in every other
     * window.
     */
    private fun roots(): List<ViewRootForTest> {
        val found = mutableListOf<ViewRootForTest>()
        fun walk(v: View) {
            if (v is ViewRootForTest) found.add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        // dialogs and popups are windows of their own
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<*>
        views.filterIsInstance<View>().filter { it !== activity.window.decorView }.forEach { walk(it) }
        return found
    }

    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    fun nodes(): List<SemanticsNode> {
        // with the choreographer paused the view traversal may lag behind a navigation: lay the
        // Compose roots out so the semantics tree holds the screen being shown
        roots().forEach { (it as androidx.compose.ui.node.RootForTest).measureAndLayoutForTest() }
        val out = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) { out.add(n); n.children.forEach { walk(it) } }
        // roots() is called again after layout, so the nodes come from the trees just measured.
        // Unmerged trees keep every child, so a text inside a button is a node of its own.
        roots().forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        return out
    }

    /**
     * A node's Text values are joined with spaces. A node without Text, such as a text field,
     * falls back to its EditableText.
     */
    private fun textOf(n: SemanticsNode): String? =
        n.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }
            ?: n.config.getOrNull(SemanticsProperties.EditableText)?.text

    /** Every text and content description on screen, in tree order. */
    fun texts(): List<String> = nodes().mapNotNull { n ->
        textOf(n) ?: n.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ")
    }

    /**
     * Clicks the first clickable node holding [text] (or whose descendants hold it) once it is on
     * screen, waiting up to [timeoutMillis] of looper time, then settles; [innermost]: the last one,
     * e.g. an icon button inside a clickable text field.
     */
    fun click(text: String, innermost: Boolean = false, timeoutMillis: Long = 15000) {
        // The filter keeps, in pre-order, the clickable node holding the text and every clickable
        // ancestor of it. firstOrNull therefore gives the outermost match, and lastOrNull, for
        // innermost, the deepest one.
        val node = poll(timeoutMillis) {
            val clickable = nodes().filter { n -> n.config.contains(SemanticsActions.OnClick) && holds(n, text) }
            if (innermost) clickable.lastOrNull() else clickable.firstOrNull()
        } ?: error("no clickable '$text' on screen: ${texts()}")
        // The OnClick action is invoked directly, so unlike tap, nothing drawn on top of the node
        // can take the click.
        node.config[SemanticsActions.OnClick].action?.invoke()
        settle(500)
    }

    /** The first node on screen that [match]es, with the Compose root holding it, waiting as [click] does. */
    private fun rootAndNode(timeoutMillis: Long, match: (SemanticsNode) -> Boolean): Pair<ViewRootForTest, SemanticsNode>? =
        poll(timeoutMillis) {
            // nodes() is called only to lay the roots out. The walk then keeps each root paired
            // with its nodes, so a touch can be sent into the right window.
            nodes()
            roots().firstNotNullOfOrNull { root ->
                val found = mutableListOf<SemanticsNode>()
                fun walk(n: SemanticsNode) { found.add(n); n.children.forEach { walk(it) } }
                walk(root.semanticsOwner.unmergedRootSemanticsNode)
                found.firstOrNull(match)?.let { root to it }
            }
        }

    /**
     * Touches the middle of the first clickable node holding [text] as a finger does, once it is on
     * screen (waiting as [click] does): the touch goes to whatever is drawn on top at that point,
     * which may be another page drawn above the node.
     */
    fun tap(text: String, timeoutMillis: Long = 15000) {
        val (root, node) = rootAndNode(timeoutMillis) { it.config.contains(SemanticsActions.OnClick) && holds(it, text) }
            ?: error("no clickable '$text' on screen: ${texts()}")
        // boundsInWindow is measured in the node's own window, so the touch goes to that root's
        // top view at the node's centre.
        val at = node.boundsInWindow.center
        touch(root.view.rootView, at.x, at.y)
    }

    /** Types [value] into the text field whose label, placeholder or text holds [field], once it is on screen. */
    fun type(field: String, value: String, timeoutMillis: Long = 15000) {
        val node = poll(timeoutMillis) { nodes().firstOrNull { n -> n.config.contains(SemanticsActions.SetText) && holds(n, field) } }
            ?: error("no text field '$field' on screen: ${texts()}")
        // SetText replaces the field's whole content with value.
        node.config[SemanticsActions.SetText].action?.invoke(androidx.compose.ui.text.AnnotatedString(value))
        settle(200)
    }

    /**
     * A node holds the text if its own text or any of its content descriptions contains it, or if
     * any descendant does. So a clickable row matches a label drawn inside it.
     */
    private fun holds(n: SemanticsNode, text: String): Boolean {
        if (textOf(n)?.contains(text) == true) return true
        if (n.config.getOrNull(SemanticsProperties.ContentDescription)?.any { it.contains(text) } == true) return true
        return n.children.any { holds(it, text) }
    }

    /**
     * Taps [word] where it is drawn in the first text on screen holding it, once it is there (a
     * finger on a word of a ClickableText, which has no click action of its own), then settles.
     */
    fun tapWord(word: String, timeoutMillis: Long = 15000) {
        val (root, node) = rootAndNode(timeoutMillis) { textOf(it)?.contains(word) == true }
            ?: error("no text '$word' on screen: ${texts()}")
        val layouts = mutableListOf<androidx.compose.ui.text.TextLayoutResult>()
        // GetTextLayoutResult fills the list with the text's layout. The bounding box of the
        // word's first character, offset by the node's position in its root, gives the touch
        // point.
        node.config[SemanticsActions.GetTextLayoutResult].action?.invoke(layouts)
        val box = layouts.first().getBoundingBox(textOf(node)!!.indexOf(word))
        touch(root.view, node.positionInRoot.x + box.center.x, node.positionInRoot.y + box.center.y)
    }

    /** A finger's press and release at ([x], [y]) of [view], then settles. */
    private fun touch(view: View, x: Float, y: Float) {
        val time = android.os.SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // Both events share one down time, and the up is stamped 50 ms later, so the pair
            // reads as a short tap.
            val event = MotionEvent.obtain(time, time + 50, action, x, y, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
        }
        settle(500)
    }

    /** Presses the system back button, then settles. */
    fun back() {
        // The press goes through the activity's dispatcher, so the back callbacks registered with
        // it handle the press as they would on a device.
        activity.onBackPressedDispatcher.onBackPressed()
        settle(1000)
    }

    /** True when the first clickable node holding [text] takes taps (is not disabled). */
    fun enabled(text: String): Boolean =
        !nodes().first { n -> n.config.contains(SemanticsActions.OnClick) && holds(n, text) }.config.contains(SemanticsProperties.Disabled)

    /**
     * Draws the screen into a bitmap. Robolectric's window has no surface, so nothing else draws
     * the screen (a device draws a frame whenever it changes); real pixels need @GraphicsMode NATIVE.
     */
    fun frame(): Bitmap {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    /**
     * Writes frame() as a PNG, creating the parent folders first. PNG is lossless and ignores the
     * quality value of 100.
     */
    fun screenshot(file: File) {
        file.parentFile?.mkdirs()
        file.outputStream().use { frame().compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
