package app.dejacinth.android

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import store.StoreServer

/** Starts the stand-in store server on a free port and points the app at it. */
fun startStore() = StoreServer().also { System.setProperty("store.url", it.url) }

private val launched = mutableListOf<ActivityController<*>>()

/** Starts an activity of type, to be ended by closeAll after the test. */
fun <A : Activity> launch(type: Class<A>): A = Robolectric.buildActivity(type).setup().also { launched += it }.get()

/** Ends the activities the test launched and runs what they leave on the main looper, so Compose starts the next test clean. */
fun closeAll() {
    launched.forEach { runCatching { it.pause().stop().destroy() } }
    launched.clear()
    shadowOf(Looper.getMainLooper()).idle()
}

/** Runs the main looper until done() holds, for ten seconds at most. */
fun waitFor(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).runToEndOfTasks()
        Thread.sleep(10)
    }
}

/** The texts shown under view, by text views and Compose roots. */
fun texts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is RootForTest -> view.semanticsOwner.unmergedRootSemanticsNode.all().flatMap { it.texts() }
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

/** The Compose nodes under view, each before its children. */
private fun nodes(view: View): List<SemanticsNode> = when {
    !view.isShown -> emptyList()
    view is RootForTest -> view.semanticsOwner.unmergedRootSemanticsNode.all()
    view is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
    else -> emptyList()
}

/** Clicks the innermost clickable Compose node under view that shows label. */
fun click(view: View, label: String) = nodes(view)
    .last { SemanticsActions.OnClick in it.config && label in it.all().flatMap { node -> node.texts() } }
    .config[SemanticsActions.OnClick].action!!.invoke()

/** Types text into the Compose text field under view. */
fun type(view: View, text: String) =
    nodes(view).first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
