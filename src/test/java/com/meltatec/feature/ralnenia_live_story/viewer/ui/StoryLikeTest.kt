package com.meltatec.feature.ralnenia_live_story.viewer.ui

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.view.View
import backend.BackendStore
import backend.StoryRoutes
import backend.long
import com.garlatec.android.all
import com.garlatec.android.draw
import com.garlatec.android.roots
import com.garlatec.android.settle
import com.garlatec.android.startBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer

/**
 * The like under a story in the live story viewer (opened as the program opens it): another member's story has a
 * like button whose taps like and unlike the story on the backend stand-in; the member's own story has none (its
 * footer is the owner's).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StoryLikeTest {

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
        assertEquals(null, likeButton(screen.window.decorView))
    }

    private fun likeButton(view: View) = roots(view).flatMap { all(it) }.firstOrNull {
        it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains("좋아요") &&
            it.config.getOrNull(SemanticsActions.OnClick) != null
    }

    private val viewers = StoryViewers(store)

    /** The frame clock moves only with the test's looper time (the viewer's story timer counts frames). */
    @Before
    fun pauseFrames() = ShadowChoreographer.setPaused(true)

    @After
    fun closeScreens() {
        viewers.closeAll()
        ShadowChoreographer.setPaused(false)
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
