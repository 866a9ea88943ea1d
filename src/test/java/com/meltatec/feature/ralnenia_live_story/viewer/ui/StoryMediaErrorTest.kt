package com.meltatec.feature.ralnenia_live_story.viewer.ui

import backend.StoryRoutes
import backend.long
import backend.str
import com.garlatec.android.draw
import com.garlatec.android.settle
import com.garlatec.android.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * A story whose image can't be loaded in the live story viewer: the story shows the expiry banner with a button to
 * the uploader's profile, and its time still runs out, so the viewer moves on to the next story.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StoryMediaErrorTest : StoryViewerTestBase() {

    @Test
    fun aStoryWhoseImageFailsShowsTheExpiryBannerAndMovesOn() {
        val member = store.members.last()
        val broken = viewers.story(member.long("sno"))
        val next = viewers.story(member.long("sno"))
        StoryRoutes.stories(store).first { it.long("sno") == broken }
            .getAsJsonObject("background_media").addProperty("url", "http://127.0.0.1:1/static/stories/$broken.png")
        val screen = viewers.open(member.long("sno"))
        val pages = screen.viewModelOf().pagesFlow
        settle { draw(screen.window.decorView); "이 스토리는 만료되었어요" in texts(screen.window.decorView) }
        val shown = texts(screen.window.decorView)
        assertTrue(shown.toString(), "이 스토리는 만료되었어요" in shown)
        assertTrue(shown.toString(), "${member.str("name")} 프로필 바로가기" in shown)
        assertEquals(broken, pages.value.single().stateFlow.value.currentStorySno)

        // Its five seconds run out like any story's.
        settle { draw(screen.window.decorView); pages.value.single().stateFlow.value.currentStorySno == next }
        assertEquals(next, pages.value.single().stateFlow.value.currentStorySno)
    }
}
