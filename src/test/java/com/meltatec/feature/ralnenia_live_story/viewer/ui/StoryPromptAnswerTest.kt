package com.meltatec.feature.ralnenia_live_story.viewer.ui

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.filter.sync.RalroNoViewModel
import app.intent.action.IntentAction
import app.navigation.NavigationRequest
import app.di.AppComponent
import app.di.ComponentApplication
import backend.BackendStore
import backend.Tokens
import backend.StoryRoutes
import backend.long
import backend.str
import com.garlatec.android.all
import com.garlatec.android.draw
import com.garlatec.android.roots
import com.garlatec.android.settle
import com.garlatec.android.startBackend
import com.garlatec.android.texts
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * A prompt sticker in the live story viewer (opened as the program opens it, IntentAction.CalvaNoStoryViewer): a
 * tap on it opens the answer editor over the story; the typed answer goes to the backend stand-in on that sticker
 * (the answer a reply story then carries) and the editor says it was sent.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StoryPromptAnswerTest {

    @Test
    fun aPromptStickerTakesTheMembersAnswer() {
        val member = store.members.last()
        val storySno = story(member.long("sno"), prompt = "요즘 뭐 해요?")
        val screen = open(member.long("sno"))
        val pages = screen.viewModelOf().pagesFlow
        settle { draw(screen.window.decorView); pages.value.firstOrNull()?.stateFlow?.value?.currentDetail != null }
        val page = pages.value.single()

        // The prompt sticker sits in the middle of the story (its transform's 50/50), drawn in the story's sticker
        // layer and laid over it unseen to take taps: a tap there opens the answer editor.
        settle { draw(screen.window.decorView); "요즘 뭐 해요?" in texts(screen.window.decorView) }
        tap(screen, screen.window.decorView.width / 2f, screen.window.decorView.height / 2f)
        settle { draw(screen.window.decorView); page.stateFlow.value.promptAnswer != null }
        settle { draw(screen.window.decorView); "요즘 뭐 해요?" in texts(screen.window.decorView) }
        assertTrue(texts(screen.window.decorView).toString(), "요즘 뭐 해요?" in texts(screen.window.decorView))

        val field = roots(screen.window.decorView).flatMap { all(it) }.first { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.SetText].action?.invoke(AnnotatedString("주말엔 캠핑"))
        settle { draw(screen.window.decorView); "보내기" in texts(screen.window.decorView) }
        roots(screen.window.decorView).flatMap { all(it) }
            .first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "보내기" } }
            .config[SemanticsActions.OnClick].action?.invoke()

        // The answer reaches the backend on the story's prompt sticker, and the editor says it was sent.
        settle { draw(screen.window.decorView); "전송완료" in texts(screen.window.decorView) }
        assertTrue(texts(screen.window.decorView).toString(), "전송완료" in texts(screen.window.decorView))
        val answer = StoryRoutes.answers(store).single()
        assertEquals("주말엔 캠핑", answer.str("answer_text"))
        assertEquals(storySno, answer.long("source_story_sno"))
        assertEquals("요즘 뭐 해요?", answer.str("source_prompt_text"))
        assertEquals(storySno, page.stateFlow.value.currentStorySno)
    }

    /** A finger's tap at ([x], [y]) of the screen. */
    private fun tap(screen: Activity, x: Float, y: Float) {
        val down = SystemClock.uptimeMillis()
        screen.window.decorView.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        screen.window.decorView.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun Activity.viewModelOf(): RalroNoViewModel =
        CalvaNoStoryViewerActivity::class.java.getDeclaredField("viewModel\$delegate").let { f ->
            f.isAccessible = true
            (f.get(this) as Lazy<*>).value as RalroNoViewModel
        }

    /** A new story of [profileSno] on the backend: an image and its sticker layer, with a [prompt] sticker if given; its sno. */
    private fun story(profileSno: Long, prompt: String? = null): Long {
        val sno = store.nextId()
        val stickers = JsonArray()
        if (prompt != null) stickers.add(JsonObject().apply {
            addProperty("sno", store.nextId()); addProperty("type", "PROMPT")
            add("transform", JsonObject().apply { addProperty("x", 50f); addProperty("y", 50f); addProperty("scale", 1f); addProperty("rotation_degree", 0f) })
            add("content", JsonObject().apply { addProperty("prompt_text", prompt) })
        })
        StoryRoutes.stories(store).add(JsonObject().apply {
            addProperty("sno", sno); addProperty("profile_sno", profileSno); addProperty("created_at", "2026-12-15T20:00:00+09:00")
            add("background_media", JsonObject().apply { addProperty("type", "IMAGE"); addProperty("url", "http://localhost/static/uploads/$sno.png") })
            add("overlay_media", JsonObject().apply { addProperty("type", "IMAGE"); addProperty("url", "http://localhost/static/uploads/$sno-overlay.png") })
            add("stickers", stickers); add("dynamic_stickers", JsonArray())
        })
        return sno
    }

    /** Opens the viewer on [profileSno]'s stories as the signed-in first member. */
    private fun open(profileSno: Long): CalvaNoStoryViewerActivity {
        val app = RuntimeEnvironment.getApplication()
        val component = (app as ComponentApplication).component() as AppComponent
        val token = Tokens.issue(JsonObject().apply { addProperty("member_sno", store.members.first().long("sno")) })
        runBlocking { component.preferenceProvider.get().putString("USER_TOKEN", token) }
        val intent = NavigationRequest(IntentAction.CalvaNoStoryViewer, extras = mapOf("profile_sno" to profileSno.toString())).toIntent(app)
        return Robolectric.buildActivity(CalvaNoStoryViewerActivity::class.java, intent).setup().also { opened += it }.get()
    }

    /** The screens this test opened; destroyed after it, so no story timer is left queued on the main looper
     *  (Compose's main dispatcher would wait on it in the next test). */
    private val opened = mutableListOf<ActivityController<CalvaNoStoryViewerActivity>>()

    @After
    fun closeScreens() {
        opened.forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    companion object {
        lateinit var store: BackendStore

        @JvmStatic
        @BeforeClass
        fun backend() {
            store = startBackend()
        }
    }
}
