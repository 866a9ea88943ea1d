package com.garlatec.android

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import backend.BackendServer
import backend.BackendStore
import com.garlatec.android.ui.activity.SplashActivity
import com.garlatec.android.ui.activity.main.MainActivity
import java.io.File
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// Helpers the screen tests share (Robolectric, main looper, views and Compose semantics).

/**
 * Runs the main looper while the screens load from the backend on background threads, [rounds] times at most
 * (~50 ms each), until [done] gives a value (not null, not false), which it returns; null if none came.
 */
fun <T> settle(rounds: Int = 100, done: () -> T?): T? {
    repeat(rounds) {
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        done()?.takeIf { it != false }?.let { return it }
    }
    return null
}

/** Starts the backend stand-in (before the application is created, so the graph reads its URL); gives its data. */
fun startBackend(): BackendStore = BackendStore.load().also { BackendServer(it).start(0) }

/** The program's start as Android runs it: the launcher opens the splash, which starts the main screen. */
fun startMainScreen(): MainActivity {
    Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "com.garlatec.android.androidx-startup")
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setClassName(RuntimeEnvironment.getApplication(), SplashActivity::class.java.name)
    val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
    val next = settle { shadowOf(splash).nextStartedActivity } ?: throw AssertionError("the splash started no screen")
    return Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
}

fun screenshot(activity: Activity, file: File) {
    val view = activity.window.decorView
    val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    view.draw(Canvas(bitmap))
    file.parentFile.mkdirs()
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
}

/** Draws [view] into a bitmap (which lays out and composes what it holds). */
fun draw(view: View) =
    view.draw(Canvas(Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)))

/** The fragments of [manager] and, after each, those it holds. */
fun fragments(manager: FragmentManager): List<Fragment> =
    manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

/** [view] and every view under it. */
fun views(view: View): List<View> =
    listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

/** The texts shown under [view]: text views' and Compose's. */
fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is RootForTest -> texts(view.semanticsOwner.unmergedRootSemanticsNode)
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

fun texts(node: SemanticsNode): List<String> =
    node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

/** The first Compose root under [view]. */
fun find(view: View): RootForTest? = when (view) {
    is RootForTest -> view
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
    else -> null
}

/** The root semantics nodes of the Compose roots under [view]. */
fun roots(view: View): List<SemanticsNode> = when (view) {
    is RootForTest -> listOf(view.semanticsOwner.unmergedRootSemanticsNode)
    is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
    else -> emptyList()
}

/** The first semantics node under [view] that [match]es (a node before those it holds). */
fun node(view: View, match: (SemanticsNode) -> Boolean): SemanticsNode? = when (view) {
    is RootForTest -> find(view.semanticsOwner.unmergedRootSemanticsNode, match)
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { node(view.getChildAt(it), match) }
    else -> null
}

fun find(node: SemanticsNode, match: (SemanticsNode) -> Boolean): SemanticsNode? =
    if (match(node)) node else node.children.firstNotNullOfOrNull { find(it, match) }

/** The innermost semantics node under [view] that [match]es (the nodes a node holds before it). */
fun innermostNode(view: View, match: (SemanticsNode) -> Boolean): SemanticsNode? = when (view) {
    is RootForTest -> innermost(view.semanticsOwner.unmergedRootSemanticsNode, match)
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { innermostNode(view.getChildAt(it), match) }
    else -> null
}

private fun innermost(node: SemanticsNode, match: (SemanticsNode) -> Boolean): SemanticsNode? =
    node.children.firstNotNullOfOrNull { innermost(it, match) } ?: node.takeIf(match)

/** The nodes under [node] (and it) that can be clicked. */
fun clickable(node: SemanticsNode): List<SemanticsNode> =
    (if (node.config.contains(SemanticsActions.OnClick)) listOf(node) else emptyList()) + node.children.flatMap { clickable(it) }

/** [node] and every node under it. */
fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
