package com.meltatec.feature.ralnenia_live_story.viewer.ui

import androidx.compose.ui.text.AnnotatedString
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
 * A prompt sticker in the live story viewer (opened as the program opens it, IntentAction.CalvaNoStoryViewer): a
 * tap on it opens the answer editor over the story; the typed answer goes to the backend stand-in on that sticker
 * (the answer a reply story then carries) and the editor says it was sent.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StoryPromptAnswerTest : StoryViewerTestBase() {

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
        tapAt(screen, screen.window.decorView.width / 2f, screen.window.decorView.height / 2f)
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

    private fun story(profileSno: Long, prompt: String? = null) = viewers.story(profileSno, prompt)
    private fun open(profileSno: Long) = viewers.open(profileSno)
}
