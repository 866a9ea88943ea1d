package com.meltatec.feature.ralnenia_live_story.viewer.ui

import android.app.Activity
import android.os.Looper
import app.di.AppComponent
import app.di.ComponentApplication
import app.filter.sync.RalroNoViewModel
import app.intent.action.IntentAction
import app.navigation.NavigationRequest
import backend.BackendStore
import backend.StoryRoutes
import backend.long
import com.garlatec.android.signInMember
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import com.garlatec.android.startBackend
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import java.nio.ByteBuffer
import java.net.URL

/** Stories put on the backend stand-in, and the story viewers a test opens on them (closed by [closeAll]). */
class StoryViewers(private val store: BackendStore) {
    /** The screens opened; destroyed after the test, so no story timer is left queued on the main looper
     *  (Compose's main dispatcher would wait on it in the next test). */
    private val opened = mutableListOf<ActivityController<CalvaNoStoryViewerActivity>>()

    /** A new story of [profileSno] on the backend: an image and its sticker layer, with a [prompt] sticker if given; its sno. */
    fun story(profileSno: Long, prompt: String? = null): Long {
        val sno = store.nextId()
        val stickers = JsonArray()
        if (prompt != null) stickers.add(JsonObject().apply {
            addProperty("sno", store.nextId()); addProperty("type", "PROMPT")
            add("transform", JsonObject().apply { addProperty("x", 50f); addProperty("y", 50f); addProperty("scale", 1f); addProperty("rotation_degree", 0f) })
            add("content", JsonObject().apply { addProperty("prompt_text", prompt) })
        })
        StoryRoutes.stories(store).add(JsonObject().apply {
            addProperty("sno", sno); addProperty("profile_sno", profileSno); addProperty("created_at", "2026-12-15T20:00:00+09:00")
            add("background_media", JsonObject().apply { addProperty("type", "IMAGE"); addProperty("url", "$base/static/stories/$sno.png") })
            add("overlay_media", JsonObject().apply { addProperty("type", "IMAGE"); addProperty("url", "$base/static/stories/$sno-overlay.png") })
            add("stickers", stickers); add("dynamic_stickers", JsonArray())
        })
        return sno
    }

    /** The stand-in's address: its /static/ tiles are the stories' images. */
    private val base = System.getProperty("backend.url")!!.trimEnd('/')

    /** Opens the viewer on [profileSno]'s stories as the signed-in first member. The frame clock moves only with the
     *  test's looper time (the viewer's story timer counts frames), and native graphics are set up on the main thread
     *  first (an image decoded off it before that aborts the JVM). */
    fun open(profileSno: Long): CalvaNoStoryViewerActivity {
        ShadowChoreographer.setPaused(true)
        if (!warmedUp) {
            val png = URL("$base/static/stories/0.png").readBytes()
            val bitmap = ImageDecoder.decodeBitmap(ImageDecoder.createSource(ByteBuffer.wrap(png)))
            // A copy through an NIO buffer makes the native side cache its java.nio classes here.
            bitmap.copy(Bitmap.Config.ARGB_8888, false).copyPixelsToBuffer(ByteBuffer.allocate(bitmap.width * bitmap.height * 4))
            warmedUp = true
        }
        val app = RuntimeEnvironment.getApplication()
        val component = (app as ComponentApplication).component() as AppComponent
        signInMember(store.members.first().long("sno"))
        val intent = NavigationRequest(IntentAction.CalvaNoStoryViewer, extras = mapOf("profile_sno" to profileSno.toString())).toIntent(app)
        return Robolectric.buildActivity(CalvaNoStoryViewerActivity::class.java, intent).setup().also { opened += it }.get()
    }

    fun closeAll() {
        opened.forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
        ShadowChoreographer.setPaused(false)
    }

    private companion object {
        var warmedUp = false
    }
}

/** A story viewer test's setup: the backend stand-in started once per class, frames paused before each test and
 *  the viewers it opened closed after it. */
abstract class StoryViewerTestBase {
    protected val store: BackendStore get() = started
    protected val viewers = StoryViewers(store)

    /** The frame clock moves only with the test's looper time (the viewer's story timer counts frames). */
    @Before
    fun pauseFrames() = ShadowChoreographer.setPaused(true)

    @After
    fun closeScreens() = viewers.closeAll()

    companion object {
        private lateinit var started: BackendStore

        @JvmStatic
        @BeforeClass
        fun backend() {
            started = startBackend()
        }
    }
}

/** The view model of a story viewer screen. */
fun Activity.viewModelOf(): RalroNoViewModel =
    CalvaNoStoryViewerActivity::class.java.getDeclaredField("viewModel\$delegate").let { f ->
        f.isAccessible = true
        (f.get(this) as Lazy<*>).value as RalroNoViewModel
    }
