package com.meltatec.feature.ralnenia_live_story.viewer.ui

import android.app.Activity
import android.os.Looper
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
 * The live story viewer as the program opens it (IntentAction.CalvaNoStoryViewer with the profile's sno), over the
 * backend stand-in's stories of that profile: the first story with the profile's name, a tap moves to the next
 * story, the close button ends the screen; a profile without stories closes the viewer at once.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StoryViewerTest {

    @Test
    fun theProfilesStoriesOpenInOrderAndTheViewerCloses() {
        // A profile without stories: the viewer says so and closes at once.
        val empty = open(store.members.first().long("sno"))
        settle { empty.isFinishing }
        assertTrue(empty.isFinishing)

        val member = store.members.last()
        val first = story(member.long("sno"))
        val second = story(member.long("sno"))
        val screen = open(member.long("sno"))
        val pages = screen.viewModelOf().pagesFlow
        settle { draw(screen.window.decorView); pages.value.firstOrNull()?.stateFlow?.value?.currentDetail != null }

        val page = pages.value.single()
        assertEquals(first, page.stateFlow.value.currentStorySno)
        assertEquals(2, page.stateFlow.value.storyList.size)
        assertTrue(texts(screen.window.decorView).toString(), member.str("name") in texts(screen.window.decorView))
        // The backend was told the signed-in member saw the story.
        settle { StoryRoutes.stories(store).first { it.long("sno") == first }.has("viewers") }
        assertEquals(store.members.first().long("sno"), StoryRoutes.stories(store).first { it.long("sno") == first }.getAsJsonArray("viewers")[0].asJsonObject.long("sno"))

        // A tap on the right of the story opens the next one.
        val taps = roots(screen.window.decorView).flatMap { all(it) }.filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
        taps.maxBy { it.boundsInRoot.right * 10_000 + it.boundsInRoot.height }.config[SemanticsActions.OnClick].action?.invoke()
        settle { draw(screen.window.decorView); page.stateFlow.value.currentStorySno == second }
        assertEquals(second, page.stateFlow.value.currentStorySno)

        val close = roots(screen.window.decorView).flatMap { all(it) }
            .first { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains("닫기") }
        close.config[SemanticsActions.OnClick].action?.invoke()
        settle { screen.isFinishing }
        assertTrue(screen.isFinishing)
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
