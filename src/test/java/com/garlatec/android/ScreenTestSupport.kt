package com.garlatec.android

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.WindowRecomposerFactory
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import app.activity.FragmentFactory
import app.di.AppComponent
import app.di.ComponentApplication
import app.effect.DialogFragmentHandler
import app.intent.action.IntentAction
import app.navigation.DialogEvent
import backend.BackendServer
import backend.BackendStore
import backend.Tokens
import com.garlatec.android.ui.activity.SplashActivity
import com.garlatec.android.ui.activity.main.MainActivity
import com.google.gson.JsonObject
import java.io.File
import java.time.Duration
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// Helpers the screen tests share (Robolectric, main looper, views and Compose semantics).

/**
 * Runs the main looper while the screens load from the backend on background threads, [rounds] times at most
 * (~50 ms each), until [done] gives a value (not null, not false), which it returns; null if none came. Resumes
 * Compose's dispatcher first, in case an earlier test left it stalled.
 */
fun <T> settle(rounds: Int = 100, done: () -> T?): T? {
    resumeComposeDispatcher()
    repeat(rounds) {
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        done()?.takeIf { it != false }?.let { return it }
    }
    return null
}

/**
 * Has the native graphics runtime look up its java.nio buffer classes (JniConstants) here, on the test's own thread:
 * it does so once, on the thread that first needs them. In FolderGoodsEditJobTest that was once a worker loading the
 * list's images, the lookup failed there ("Class not found: java/nio/FloatBuffer") and the runtime aborted the JVM.
 */
fun lookUpNioBufferClasses() {
    Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(java.nio.ByteBuffer.allocate(4))
}

/** Starts the backend stand-in (before the application is created, so the graph reads its URL); gives its data. */
fun startBackend(): BackendStore = BackendStore.load().also { BackendServer(it).start(0) }

/** Signs the member [sno] in as the backend's sign-in does: the app keeps a member token in its preferences. */
fun signInMember(sno: Long) {
    val preferences = ((RuntimeEnvironment.getApplication() as ComponentApplication).component() as AppComponent).preferenceProvider.get()
    runBlocking { preferences.putString("USER_TOKEN", Tokens.issue(JsonObject().apply { addProperty("member_sno", sno) })) }
}

/**
 * The program's start as Android runs it: the launcher opens the splash, which starts the main screen. The splash's
 * first sync and preloads run in a cold JVM beside three others: ~20 s and once more (5 s were once too few).
 */
fun startMainScreen(): MainActivity {
    resumeComposeDispatcher()
    Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "com.garlatec.android.androidx-startup")
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setClassName(RuntimeEnvironment.getApplication(), SplashActivity::class.java.name)
    val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
    val next = settle(800) { shadowOf(splash).nextStartedActivity } ?: throw AssertionError("the splash started no screen")
    return Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
}

/** Opens the screen [type] by its manifest entry (an intent naming its class, with [extras]); fails unless it resolves. */
fun <A : Activity> openByManifestEntry(type: Class<A>, extras: Intent.() -> Unit = {}): A {
    val app = RuntimeEnvironment.getApplication()
    val intent = Intent().setClassName(app, type.name).apply(extras)
    assertEquals(type.name, app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name)
    return Robolectric.buildActivity(type, intent).setup().get()
}

/**
 * Compose's UI dispatcher is one static for the whole JVM. A test that ends while it has work queued leaves it waiting on
 * a main-looper message that Robolectric's looper reset then drops, and it never runs a coroutine again (a later
 * class's splash would route nowhere); one that ends with a frame asked for leaves it waiting on a frame callback that
 * Robolectric's choreographer reset drops, and nothing recomposes again. Posting its callback again, to the looper and,
 * where a frame is pending, to the choreographer, lets it run what it holds and go on.
 */
fun resumeComposeDispatcher() {
    val dispatcher = androidx.compose.ui.platform.AndroidUiDispatcher.Main[kotlin.coroutines.ContinuationInterceptor]
        as? androidx.compose.ui.platform.AndroidUiDispatcher ?: return
    val callback = dispatcher.javaClass.getDeclaredField("dispatchCallback").apply { isAccessible = true }.get(dispatcher)
    val handler = dispatcher.javaClass.getDeclaredField("handler").apply { isAccessible = true }.get(dispatcher) as android.os.Handler
    handler.post(callback as Runnable)
    if (dispatcher.javaClass.getDeclaredField("scheduledFrameDispatch").apply { isAccessible = true }.getBoolean(dispatcher)) {
        dispatcher.choreographer.postFrameCallback(callback as android.view.Choreographer.FrameCallback)
    }
    shadowOf(Looper.getMainLooper()).idle()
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

/** Swipes the home tab's pages of [screen] to the first page whose title [matches]. */
fun showHomePage(screen: Activity, matches: (String) -> Boolean) {
    val title = { pager: ViewPager, page: Int -> matches(pager.adapter?.getPageTitle(page)?.toString().orEmpty()) }
    val pager = views(screen.window.decorView).filterIsInstance<ViewPager>()
        .firstOrNull { pager -> (0 until (pager.adapter?.count ?: 0)).any { title(pager, it) } }
        ?: throw AssertionError("the home tab has no such page")
    pager.currentItem = (0 until pager.adapter!!.count).first { title(pager, it) }
}

/** The main screen's today page (the home tab's first page). */
fun todayPage(main: MainActivity): View =
    settle { fragments(main.supportFragmentManager).firstOrNull { it is app.today.TodayFragment }?.view }
        ?: throw AssertionError("the home tab shows no today page")

/**
 * Draws [main] and gives what [found] finds on [page], scrolling the page's list down an item each round it finds
 * nothing (300 rounds at most); null if nothing came. Also for what the today page shows near its top: a notification
 * guide that comes in at the list's top before the list is laid out pushes the rows below it down.
 */
fun <T> scrollUntil(main: Activity, page: View, found: () -> T?): T? {
    var index = 0
    return settle(300) {
        draw(main.window.decorView)
        found() ?: run {
            roots(page).flatMap { all(it) }.firstOrNull { SemanticsActions.ScrollToIndex in it.config && SemanticsProperties.VerticalScrollAxisRange in it.config }
                ?.let { it.config[SemanticsActions.ScrollToIndex].action!!.invoke(index++) }
            null
        }
    }
}

/**
 * The intent of the screen [main] starts, tapping [page]'s node that [matches] again each round until one starts (the
 * page may lay its list out anew while it loads, so the node is found anew).
 */
fun tapUntilStarted(main: Activity, page: View, matches: (SemanticsNode) -> Boolean): Intent? = settle {
    shadowOf(main).nextStartedActivity ?: run {
        draw(main.window.decorView)
        roots(page).flatMap { all(it) }.firstOrNull(matches)?.let { it.config[SemanticsActions.OnClick].action!!.invoke() }
        null
    }
}

/**
 * Starts the main screen, scrolls its today page to a node that takes clicks and shows the texts that [shows] accepts
 * (once the page shows [heading], if one is given) and taps it until a screen starts: that screen's address. [what]
 * names the node in failures.
 */
fun openFromTodayPage(what: String, heading: String?, shows: (List<String>) -> Boolean): String? {
    val main = startMainScreen()
    val page = todayPage(main)
    val matches = { node: SemanticsNode -> node.config.getOrNull(SemanticsActions.OnClick) != null && shows(texts(node)) }
    val found = scrollUntil(main, page) {
        if (heading == null || heading in texts(page)) roots(page).flatMap { all(it) }.firstOrNull(matches) else null
    } ?: throw AssertionError("no $what: " + texts(page))
    // The node found is tapped first (the page may lay its list out anew while it loads, so it is then found anew).
    found.config[SemanticsActions.OnClick].action!!.invoke()
    return (tapUntilStarted(main, page, matches) ?: throw AssertionError("the $what opened nothing")).dataString
}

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

/**
 * The program's sheet factory (app.deeplink2.BottomSheetFactory, which the program registers for its sheet requests);
 * fails unless it answers [style] with [create]'s kind of sheet.
 */
fun sheetFactory(style: IntentAction, create: () -> Fragment) = object : FragmentFactory {
    override fun createFragment(action: IntentAction, bundle: Bundle): Fragment? =
        app.deeplink2.BottomSheetFactory.createFragment(action, bundle)?.also {
            if (action == style && it.javaClass != create().javaClass) throw AssertionError("$style gives ${it.javaClass.name}")
        }
}

/**
 * Opens the sheet that [factory] builds for [style] the way the program's actions open sheets (its
 * DialogFragmentHandler handles a ComponentActionSkinInfo with [args] under [tag]); fails unless it shows.
 */
fun <F : DialogFragment> openSheet(
    main: FragmentActivity, factory: FragmentFactory, style: IntentAction, args: Map<String, Any?>, tag: String,
    onResult: (Map<String, Any?>) -> Unit = { },
): F {
    runBlocking { DialogFragmentHandler(main, factory).handle(DialogEvent.ComponentActionSkinInfo(style, args, onResult, tag)) }
    settle(60) { false }
    @Suppress("UNCHECKED_CAST")
    val sheet = main.supportFragmentManager.findFragmentByTag(tag) as F
    if (sheet.dialog?.isShowing != true) throw AssertionError("the sheet $tag does not show")
    return sheet
}

/** The root semantics node of [sheet]'s Compose content. */
fun sheetRoot(sheet: DialogFragment): SemanticsNode =
    find(sheet.dialog!!.window!!.decorView)!!.semanticsOwner.unmergedRootSemanticsNode

/** Clicks the first node under [root] (it first) that shows [text] and takes clicks. */
fun clickText(root: SemanticsNode, text: String) =
    all(root).first { n -> texts(n).contains(text) && n.config.contains(SemanticsActions.OnClick) }
        .config[SemanticsActions.OnClick].action!!.invoke()

/** The semantics node of [screen] with the test tag [tag]; fails if there is none. */
fun taggedNode(screen: Activity, tag: String): SemanticsNode =
    node(screen.window.decorView) { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
        ?: throw AssertionError("no '$tag' on the screen")

/** Clicks the node of [screen] tagged [tag] (or the first node under it that takes clicks), then runs the looper ~1 s. */
fun clickTagged(screen: Activity, tag: String) {
    all(taggedNode(screen, tag)).first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
    settle(20) { false }
}

/** A finger's tap at ([x], [y]) of [screen]'s window (where touches, not clicks, are what counts), then runs the looper. */
fun tapAt(screen: Activity, x: Float, y: Float) {
    val down = SystemClock.uptimeMillis()
    screen.window.decorView.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
    screen.window.decorView.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0))
    shadowOf(Looper.getMainLooper()).idle()
}

/** Taps what shows [text] under [root]: a view (or its clickable parent), else the Compose node that can be clicked. */
fun tapText(root: View, text: String) {
    val view = views(root).firstOrNull { it is TextView && it.text.toString() == text }
    if (view != null) {
        generateSequence(view) { it.parent as? View }.firstOrNull { it.isClickable }?.performClick() ?: view.performClick()
        return
    }
    val shows = { n: SemanticsNode -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
    val found = node(root, shows) ?: throw AssertionError("no '$text' on the screen: " + texts(root))
    val target = generateSequence(found) { it.parent }.firstOrNull { SemanticsActions.OnClick in it.config }
        ?: throw AssertionError("'$text' can't be tapped")
    target.config[SemanticsActions.OnClick].action!!()
}

/**
 * Taps what shows [text] under [root] (as [tapText], once it shows) again each round until [done] gives a value, which it
 * returns; null if none came. A tap before the screen has laid out, or while it lays out anew, may land on nothing.
 */
fun <T> tapTextUntil(root: View, text: String, done: () -> T?): T? = settle {
    done()?.takeIf { it != false } ?: run {
        if (text in texts(root)) tapText(root, text)
        null
    }
}

/** A web browser on the device (the sign-in page opens in one). */
fun installBrowser() {
    val app = RuntimeEnvironment.getApplication()
    val browser = ComponentName("org.example.browser", "org.example.browser.BrowserActivity")
    shadowOf(app.packageManager).installPackage(PackageInfo().apply {
        packageName = browser.packageName
        signatures = arrayOf(Signature("0102"))
        applicationInfo = ApplicationInfo().apply { packageName = browser.packageName }
    })
    shadowOf(app.packageManager).addActivityIfNotPresent(browser)
    shadowOf(app.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
        addCategory(Intent.CATEGORY_BROWSABLE)
        addCategory(Intent.CATEGORY_DEFAULT)
        addDataScheme("http")
        addDataScheme("https")
    })
}

/**
 * Endless animations (a loading indicator spinning until a page loads, which Robolectric's WebView never does) don't
 * run, as in Compose's own test rule: they would keep the paused main looper busy. Undo it with [restoreRecomposers].
 */
@OptIn(InternalComposeUiApi::class)
fun stopEndlessAnimations() =
    WindowRecomposerPolicy.setFactory { view -> view.createLifecycleAwareWindowRecomposer(NoEndlessAnimations) }

/**
 * Call it after a test that stopped endless animations: runs what closing the screens left on the main looper, then
 * puts Compose's own window recomposers back. Closing a screen hands its cancelled coroutines to Compose's one UI
 * dispatcher (a static), which posts a single message to run them; Robolectric drops that message when it resets
 * the looper after the test, and the dispatcher, still waiting on it, never runs a coroutine again (a later test
 * class's splash then routes nowhere).
 */
@OptIn(InternalComposeUiApi::class)
fun restoreRecomposers() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    WindowRecomposerPolicy.setFactory(WindowRecomposerFactory.LifecycleAware)
}

private object NoEndlessAnimations : InfiniteAnimationPolicy {
    override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = awaitCancellation()
}
