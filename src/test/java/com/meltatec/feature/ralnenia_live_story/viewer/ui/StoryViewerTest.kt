package com.meltatec.feature.ralnenia_live_story.viewer.ui

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.intent.action.IntentAction
import backend.StoryRoutes
import backend.long
import backend.str
import com.garlatec.android.all
import com.garlatec.android.draw
import com.garlatec.android.roots
import com.garlatec.android.settle
import com.garlatec.android.tapAt
import com.garlatec.android.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The live story viewer as the program opens it (IntentAction.CalvaNoStoryViewer with the profile's sno), over the
 * backend stand-in's stories of that profile: the first story with the profile's name, a tap moves to the next
 * story, the close button ends the screen; a profile without stories closes the viewer at once.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StoryViewerTest : StoryViewerTestBase() {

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
        // The page is drawn from the viewer state, which takes up the page's loaded story a moment later.
        settle { draw(screen.window.decorView); pages.value.firstOrNull()?.stateFlow?.value?.currentDetail != null && member.str("name") in texts(screen.window.decorView) }

        val page = pages.value.single()
        assertEquals(first, page.stateFlow.value.currentStorySno)
        assertEquals(2, page.stateFlow.value.storyList.size)
        assertTrue(texts(screen.window.decorView).toString(), member.str("name") in texts(screen.window.decorView))
        // The backend was told the signed-in member saw the story.
        settle { StoryRoutes.stories(store).first { it.long("sno") == first }.has("viewers") }
        assertEquals(store.members.first().long("sno"), StoryRoutes.stories(store).first { it.long("sno") == first }.getAsJsonArray("viewers")[0].asJsonObject.long("sno"))

        // A tap on the right of the story opens the next one (within a second: the story's own five seconds would too).
        tapAt(screen, screen.window.decorView.width * 0.9f, screen.window.decorView.height / 2f)
        settle(10) { draw(screen.window.decorView); page.stateFlow.value.currentStorySno == second }
        assertEquals(second, page.stateFlow.value.currentStorySno)

        val close = roots(screen.window.decorView).flatMap { all(it) }
            .first { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains("닫기") }
        close.config[SemanticsActions.OnClick].action?.invoke()
        settle { screen.isFinishing }
        assertTrue(screen.isFinishing)
    }

    private fun story(profileSno: Long, prompt: String? = null) = viewers.story(profileSno, prompt)
    private fun open(profileSno: Long) = viewers.open(profileSno)
}
