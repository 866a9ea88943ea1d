package com.meltatec.feature.ralnenia_live_story.viewer.ui

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.view.View
import backend.StoryRoutes
import backend.long
import com.garlatec.android.all
import com.garlatec.android.draw
import com.garlatec.android.roots
import com.garlatec.android.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The like under a story in the live story viewer (opened as the program opens it): another member's story has a
 * like button whose taps like and unlike the story on the backend stand-in; the member's own story has none (its
 * footer is the owner's).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StoryLikeTest : StoryViewerTestBase() {

    @Test
    fun anotherMembersStoryIsLikedAndUnliked() {
        val member = store.members.last()
        val sno = viewers.story(member.long("sno"))
        val screen = viewers.open(member.long("sno"))
        settle { draw(screen.window.decorView); likeButton(screen.window.decorView) != null }
        fun liked() = StoryRoutes.stories(store).first { it.long("sno") == sno }.get("is_liked")?.asBoolean

        likeButton(screen.window.decorView)!!.config[SemanticsActions.OnClick].action?.invoke()
        settle { draw(screen.window.decorView); liked() == true }
        assertEquals(true, liked())
        assertEquals(true, screen.viewModelOf().pagesFlow.value.single().stateFlow.value.currentDetail?.isLiked)

        // A second tap, past the button's half-second throttle, takes the like back.
        settle(6) { draw(screen.window.decorView); false }
        likeButton(screen.window.decorView)!!.config[SemanticsActions.OnClick].action?.invoke()
        settle { draw(screen.window.decorView); liked() == false }
        assertEquals(false, liked())
    }

    @Test
    fun theMembersOwnStoryHasNoLikeButton() {
        val own = store.members.first()
        viewers.story(own.long("sno"))
        val screen = viewers.open(own.long("sno"))
        val pages = screen.viewModelOf().pagesFlow
        settle { draw(screen.window.decorView); pages.value.firstOrNull()?.stateFlow?.value?.currentDetail != null }
        settle(3) { draw(screen.window.decorView); false }
        assertTrue(pages.value.single().stateFlow.value.isMyProfile)
        // The owner's footer is drawn (its more button; the header's report button, the other "더보기", is never on
        // one's own story), and it has no like button.
        assertNotNull(button(screen.window.decorView, "더보기"))
        assertEquals(null, likeButton(screen.window.decorView))
    }

    private fun likeButton(view: View) = button(view, "좋아요")

    private fun button(view: View, description: String) = roots(view).flatMap { all(it) }.firstOrNull {
        it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(description) &&
            it.config.getOrNull(SemanticsActions.OnClick) != null
    }
}
