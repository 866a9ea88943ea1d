/*
 * Drives one prompt-answer editor stored in the page state's promptAnswer as an EditSession. The
 * session moves from EDITING to SUBMITTING to COMPLETED and then back to null. On success,
 * submitAnswer marks it COMPLETED and clears it two seconds later. On failure,
 * SubmitFailureHandler puts it back to EDITING.
 */
package app.lorsadex.presenter

import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import app.coroutine.launchWithHandler
import app.filter.sync.EditSession
import app.navigation.DialogEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PromptAnswerController(val host: StoryPageState) : PromptEditorCallbacks {

    /**
     * This holds only the delayed clear that runs after a completed answer. The submission itself
     * is not stored here, so cancelling this job does not stop a send in flight.
     */
    var submitJob: Job? = null

    override fun startEditing(sno: Long, promptText: String) {
        val pageState = host
        val state = pageState.currentState
        // On the viewer's own profile nothing happens: no analytics are sent and no session is
        // opened.
        if (state.isMyProfile) return
        // Stops any pending clear from an earlier answer, so it cannot null the session opened
        // below.
        submitJob?.cancel()
        val storySno = state.currentStorySno
        if (storySno != null) {
            pageState.screenContext.tracker.trackEventObjectWithDefaults(
                AnalyticsEvent.CLICK_PROMPT_ANSWER,
                params = mapOf(
                    AnalyticsParam.STORY_SNO.withValue(storySno.toString()),
                    AnalyticsParam.STICKER_SNO.withValue(sno.toString()),
                )
            )
        }
        pageState.state.update {
            // Replaces any existing session, even one still SUBMITTING, with an empty EDITING
            // session for this sticker.
            it.copy(promptAnswer = EditSession(sno = sno, question = promptText, state = EditSession.EditState.EDITING, text = ""))
        }
    }

    fun cancelEditing() {
        submitJob?.cancel()
        if (host.currentState.promptAnswer != null) {
            host.state.update { it.copy(promptAnswer = null) }
        }
    }

    override fun submitAnswer() {
        val prompt = host.currentState.promptAnswer ?: return
        // Only an EDITING session whose text is non-blank after trimming can be sent, so a second
        // tap while SUBMITTING is ignored.
        if (prompt.state != EditSession.EditState.EDITING) return
        val text = prompt.text.trim()
        if (text.isBlank()) return

        val storySno = host.currentState.currentStorySno
        if (storySno != null) {
            host.screenContext.tracker.trackEventObjectWithDefaults(
                AnalyticsEvent.CLICK_SEND_PROMPT_ANSWER,
                params = mapOf(
                    AnalyticsParam.STORY_SNO.withValue(storySno.toString()),
                    AnalyticsParam.STICKER_SNO.withValue(prompt.sno.toString()),
                )
            )
        }

        // Moving to SUBMITTING blocks updateText and any further submits until the result arrives.
        host.state.update { it.copy(promptAnswer = prompt.copy(state = EditSession.EditState.SUBMITTING)) }

        // After the fetch the block re-reads the session. If it was closed or now belongs to
        // another sticker, the result is dropped and nothing is marked COMPLETED.
        host.screenContext.launchWithHandler(block = {
            val sno = prompt.sno
            val newStorySno = host.repository.fetchStoryByTag(sno, text)
            val currentPrompt = host.currentState.promptAnswer
            if (currentPrompt == null || currentPrompt.sno != sno) return@launchWithHandler

            host.state.update { it.copy(promptAnswer = currentPrompt.copy(state = EditSession.EditState.COMPLETED)) }

            val newStoryId = host.currentState.currentStorySno
            if (newStoryId != null) {
                host.screenContext.tracker.trackEventObjectWithDefaults(
                    AnalyticsEvent.COMPLETE_CREATE_PROMPT_ANSWER,
                    params = mapOf(
                        AnalyticsParam.STORY_SNO.withValue(newStoryId.toString()),
                        AnalyticsParam.STICKER_SNO.withValue(sno.toString()),
                        AnalyticsParam.PROMPT_ANSWER_SNO.withValue(newStorySno.toString()),
                    )
                )
            }

            submitJob?.cancel()
            // Clears the completed answer after a short delay
            submitJob = host.screenContext.launch {
                delay(2000)
                // This clear is unconditional, so startEditing and cancelEditing must cancel the
                // job first or it would wipe a newer session.
                host.state.update { it.copy(promptAnswer = null) }
            }
        }, onError = SubmitFailureHandler(this, prompt))
    }

    override fun updateText(text: String) {
        host.state.update { s ->
            val p = s.promptAnswer
            // Text changes are ignored unless the session is EDITING.
            if (p != null && p.state == EditSession.EditState.EDITING) {
                s.copy(promptAnswer = p.copy(text = text))
            } else s
        }
    }

    override fun requestClose() {
        val prompt = host.currentState.promptAnswer
        // Only non-blank text that is still being edited asks for confirmation.
        if (prompt?.state == EditSession.EditState.EDITING && prompt.text.isNotBlank()) {
            host.screenContext.emit(
                DialogEvent.AlertDialogEvent(
                    title = "답변 작성을 취소할까요?",
                    message = "작성 중인 내용은 저장되지 않아요",
                    positiveText = "계속 작성하기",
                    negativeText = "취소하기",
                    // The negative button (false) drops the answer; continuing keeps the editor.
                    onResult = { keepWriting -> if (!keepWriting) cancelEditing() },
                )
            )
        } else {
            // Closing while SUBMITTING nulls the session, so the later success finds no session
            // and returns early.
            cancelEditing()
        }
    }
}
