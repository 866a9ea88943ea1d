package com.meltatec.feature.ralnenia_live_story.viewer.ui

import android.view.View
import backend.long
import com.garlatec.android.clickText
import com.garlatec.android.draw
import com.garlatec.android.roots
import com.garlatec.android.settle
import com.garlatec.android.texts
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * A story's action button in the live story viewer (opened as the program opens it): the backend stand-in answers
 * its api url with a sheet, which shows over the paused story; "다음에 하기" closes it and the story runs again; the
 * sheet's own button posts its api url, whose answer shows next. A message answer shows as a message, and so does
 * a failed post (the server's message); neither opens a sheet.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StoryActionSheetTest : StoryViewerTestBase() {

    @Test
    fun theAnswerSheetShowsAndClosesLater() {
        val screen = openWithAction()
        val view = screen.window.decorView
        clickText(root(view, "알림 받기"), "알림 받기")
        settle { draw(view); "알림을 신청했어요" in shown(view) }

        assertTrue("알림을 신청했어요" in shown(view))
        assertTrue("라이브가 시작되면 알려드릴게요" in shown(view))
        val state = screen.viewModelOf().stateFlow
        assertTrue(state.value.actionSheet != null)

        clickText(root(view, "다음에 하기"), "다음에 하기")
        settle { draw(view); "알림을 신청했어요" !in shown(view) }
        assertFalse("알림을 신청했어요" in shown(view))
        assertEquals(null, state.value.actionSheet)
        assertEquals(null, state.value.visibleSheet)
    }

    @Test
    fun theSheetsButtonPostsItsAction() {
        val screen = openWithAction()
        val view = screen.window.decorView
        clickText(root(view, "알림 받기"), "알림 받기")
        settle { draw(view); "설정 보기" in shown(view) }

        clickText(root(view, "설정 보기"), "설정 보기")
        settle { draw(view); "알림 설정" in shown(view) }
        assertTrue("알림 설정" in shown(view))
        assertFalse("알림을 신청했어요" in shown(view))
    }

    @Test
    fun aMessageAnswerShowsAsAMessage() {
        val screen = openWithAction { message("알림을 켰어요") }
        val view = screen.window.decorView
        clickText(root(view, "알림 받기"), "알림 받기")
        settle { draw(view); "알림을 켰어요" in texts(view) }
        assertTrue("알림을 켰어요" in texts(view))
        assertEquals(null, screen.viewModelOf().stateFlow.value.visibleSheet)
    }

    @Test
    fun aFailedPostSaysSo() {
        val screen = openWithAction { null }
        val view = screen.window.decorView
        clickText(root(view, "알림 받기"), "알림 받기")
        // The stand-in answers 404 with its message, which the viewer shows.
        settle { draw(view); "no action notify" in texts(view) }
        assertTrue("no action notify" in texts(view))
        assertEquals(null, screen.viewModelOf().stateFlow.value.visibleSheet)
    }

    /**
     * Another member's story (their only one) with one action button ("알림 받기"), answered by [answer] (given the
     * story's action url; by default a sheet whose own button is answered by a second sheet).
     */
    private fun openWithAction(
        answer: (String) -> JsonObject? = { url -> sheet("알림을 신청했어요", "라이브가 시작되면 알려드릴게요", "설정 보기", "$url/settings") },
    ): CalvaNoStoryViewerActivity {
        val member = store.members.last()
        backend.StoryRoutes.stories(store).removeAll { it.long("profile_sno") == member.long("sno") }
        val sno = viewers.story(member.long("sno"))
        val story = backend.StoryRoutes.stories(store).first { it.long("sno") == sno }
        val url = "ralnenia-live/stories/$sno/actions"
        story.add("buttons", JsonArray().apply {
            add(JsonObject().apply { addProperty("title", "알림 받기"); addProperty("icon_url", ""); addProperty("api_url", "$url/notify") })
        })
        story.add("actions", JsonObject().apply {
            answer(url)?.let { add("notify", it) }
            add("settings", sheet("알림 설정", "알림은 언제든 끌 수 있어요", null, null))
        })
        val screen = viewers.open(member.long("sno"))
        settle { draw(screen.window.decorView); "알림 받기" in shown(screen.window.decorView) }
        return screen
    }

    private fun message(text: String) = JsonObject().apply {
        add("response", JsonObject().apply {
            addProperty("type", "TOAST")
            add("data", JsonObject().apply { addProperty("message", text) })
        })
    }

    private fun sheet(title: String, description: String, button: String?, apiUrl: String?) = JsonObject().apply {
        add("response", JsonObject().apply {
            addProperty("type", "BOTTOM_SHEET")
            add("data", JsonObject().apply {
                addProperty("title", title); addProperty("description", description)
                if (button != null) add("button", JsonObject().apply { addProperty("title", button); addProperty("api_url", apiUrl) })
            })
        })
    }

    private fun shown(view: View) = roots(view).flatMap { texts(it) }

    private fun root(view: View, text: String) = roots(view).first { text in texts(it) }
}
