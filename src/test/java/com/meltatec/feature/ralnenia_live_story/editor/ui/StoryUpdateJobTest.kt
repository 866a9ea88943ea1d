package com.meltatec.feature.ralnenia_live_story.editor.ui

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.StoryRoutes
import backend.long
import com.garlatec.android.all
import com.garlatec.android.draw
import com.garlatec.android.roots
import com.garlatec.android.settle
import com.garlatec.android.texts
import com.meltatec.feature.ralnenia_live_story.domain.model.StickerContent
import com.meltatec.feature.ralnenia_live_story.domain.model.TextStickerRender
import com.meltatec.feature.ralnenia_live_story.viewer.ui.StoryViewerTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import com.google.gson.JsonObject
import story.editor.StoryEditViewModel

/**
 * The story update: the owner's footer of the live story viewer ("꾸미기") sends the program's RALNENIA_LIVE_STORY_EDIT
 * request, which the manifest gives to CalvaNoStoryUpdateActivity; its editor loads the story (its stickers kept),
 * and a new sticker is sent with them to the backend stand-in, which replaces the story's stickers and overlay.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StoryUpdateJobTest : StoryViewerTestBase() {
    /**
     * A getter, so the label is read from the string resource on each use; the send button is
     * found by this text.
     */
    private val sendLabel get() = RuntimeEnvironment.getApplication().getString(com.garlatec.android.R.string.share)

    @Test
    fun theOwnersDecorateButtonEditsTheStory() {
        val own = store.members.first()
        val sno = viewers.story(own.long("sno"), prompt = "요즘 뭐 해요?")
        val viewer = viewers.open(own.long("sno"))
        // Each round returns the intent of the next activity started for a result. If there is
        // none yet, the round draws the viewer, taps the clickable node whose content description
        // contains "꾸미기", and returns null so settle keeps polling. If settle gives up, the
        // AssertionError below is thrown.
        val request = settle {
            shadowOf(viewer).nextStartedActivityForResult?.intent ?: run {
                draw(viewer.window.decorView)
                // firstOrNull lets rounds that run before the footer is drawn do nothing instead
                // of failing.
                roots(viewer.window.decorView).flatMap { all(it) }.firstOrNull {
                    it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains("꾸미기") &&
                        it.config.getOrNull(SemanticsActions.OnClick) != null
                }?.let { it.config[SemanticsActions.OnClick].action?.invoke() }
                null
            }
        } ?: throw AssertionError("the owner's footer opened no editor")
        assertEquals("com.meltatec.intent.action.RALNENIA_LIVE_STORY_EDIT", request.action)
        val screen = openEditor(request)
        val viewModel = screen.editViewModel()
        settle { viewModel.isLoaded.value }

        // The story as loaded: its prompt sticker kept, its own photo as the background.
        assertEquals(listOf("요즘 뭐 해요?"), viewModel.items.map { (it as StickerContent.Prompt).promptText })
        // The media check passes when, for example, story sno 42 gives a URL ending in
        // "/static/stories/42.png". On failure, the media source flow's value is printed.
        assertTrue(viewModel.mediaSourceFlow.value.toString(), viewModel.selectedMedia!!.url.endsWith("/static/stories/$sno.png"))

        // A text sticker is added (the editor's text tool), then the story is sent.
        viewModel.onStart()
        viewModel.onTextChanged("새 소식", TextStickerRender(textColor = "#000000", backgroundColor = "#ffffff"))
        send(screen)

        val story = StoryRoutes.stories(store).first { it.long("sno") == sno }
        val types = story.getAsJsonArray("stickers").map { it.asJsonObject.get("type").asString }
        assertEquals(listOf("PROMPT", "TEXT"), types.sorted())
        assertTrue(story.toString(), story.getAsJsonObject("overlay_media").get("url").asString.contains("/static/uploads/"))
        val answer = shadowOf(screen)
        assertEquals(Activity.RESULT_OK, answer.resultCode)
        // With 0 as the default, a missing extra fails the comparison instead of throwing.
        assertEquals(sno, answer.resultIntent.getLongExtra("updated_story_sno", 0L))
    }

    @Test
    fun anotherMembersStoryCantBeEdited() {
        val other = store.members[1]
        val sno = viewers.story(other.long("sno"))
        viewers.open(store.members.first().long("sno"))
        // The request carries the other member's profile sno and story sno, while the viewer was
        // opened for the first member.
        val screen = openEditor(editRequest(other.long("sno"), sno))
        settle { screen.isFinishing }
        assertTrue(screen.isFinishing)
        assertTrue(!screen.editViewModel().isLoaded.value)
    }

    @Test
    fun theStorysInteractiveStickersAreLocked() {
        val own = store.members.first()
        val sno = viewers.story(own.long("sno"))
        // The story was made without a prompt, so this ONBOARD sticker becomes its only sticker,
        // and single() below depends on that.
        val onboard = JsonObject().apply {
            addProperty("sno", store.nextId()); addProperty("type", "ONBOARD")
            add("transform", JsonObject().apply { addProperty("x", 50f); addProperty("y", 30f); addProperty("scale", 1f); addProperty("rotation_degree", 0f) })
            add("content", JsonObject().apply { addProperty("text", "첫 스토리"); addProperty("market_name", "market") })
        }
        StoryRoutes.stories(store).first { it.long("sno") == sno }.getAsJsonArray("stickers").add(onboard)
        viewers.open(own.long("sno"))
        val screen = openEditor(editRequest(own.long("sno"), sno))
        val viewModel = screen.editViewModel()
        settle { viewModel.isLoaded.value }
        val locked = viewModel.stickers.value.single()
        assertTrue(locked is StickerContent.Onboard)

        // Selecting or removing it is refused, with the notice that the story's stickers can't be edited.
        viewModel.onStickerSelected(locked.id)
        // Both selecting and hiding are tried. Afterwards, nothing may be selected and the sticker
        // list must be unchanged.
        viewModel.onVisibilityChanged(locked.id, true)
        val notice = "기존 정보는 수정할 수 없어요"
        settle { draw(screen.window.decorView); notice in texts(screen.window.decorView) }
        assertTrue(notice in texts(screen.window.decorView))
        assertEquals(null, viewModel.selectedStickerIdFlow.value)
        assertEquals(listOf(locked), viewModel.stickers.value)
    }

    /** The program's edit request for [storySno] of [profileSno], as the viewer's footer sends it. */
    private fun editRequest(profileSno: Long, storySno: Long) = Intent("com.meltatec.intent.action.RALNENIA_LIVE_STORY_EDIT")
        .setPackage(RuntimeEnvironment.getApplication().packageName)
        .putExtra("profile_sno", profileSno.toString()).putExtra("story_sno", storySno.toString())

    /** The activity the manifest names for [request], opened on it. */
    private fun openEditor(request: Intent): CalvaNoStoryUpdateActivity {
        val app = RuntimeEnvironment.getApplication()
        // Checking the manifest resolution first matters because buildActivity alone would open
        // the class without consulting the manifest.
        val resolved = app.packageManager.resolveActivity(request, 0)
        assertNotNull("no activity for ${request.action}", resolved)
        assertEquals(CalvaNoStoryUpdateActivity::class.java.name, resolved!!.activityInfo.name)
        return Robolectric.buildActivity(CalvaNoStoryUpdateActivity::class.java, request).setup().get()
    }

    private fun send(screen: Activity) {
        settle { draw(screen.window.decorView); sendLabel in texts(screen.window.decorView) }
        // The button is matched by a Text entry exactly equal to the label, not merely containing
        // it.
        val send = roots(screen.window.decorView).flatMap { all(it) }
            .first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == sendLabel } }
        send.config[SemanticsActions.OnClick].action?.invoke()
        // The test waits for the screen to finish, because sending closes the editor with its
        // result.
        settle { draw(screen.window.decorView); screen.isFinishing }
        assertTrue(screen.isFinishing)
    }

    /**
     * Kotlin stores a by-lazy property in a field named "viewModel$delegate". Reading that Lazy's
     * value returns the view model, creating it first if it was not yet created.
     */
    private fun CalvaNoStoryUpdateActivity.editViewModel(): StoryEditViewModel =
        CalvaNoStoryUpdateActivity::class.java.getDeclaredField("viewModel\$delegate").let { f ->
            f.isAccessible = true
            (f.get(this) as Lazy<*>).value as StoryEditViewModel
        }
}
