/*
 * Runs one background-processing pass as a suspend call, using the editor state's transform and
 * mute flag. The merged URI and source go to onResult. Any failure except cancellation is wrapped
 * and reported to the listener, and the listener is dismissed in every case.
 */
package app.camera.ui

import app.backgroundrender.BackgroundProcessor
import com.meltatec.feature.ralnenia_live_story.editor.ui.util.StoryCaptureException
import java.util.concurrent.CancellationException
import story.editor.StickerEditorListener
import story.editor.StoryEditorUiState
import story.editor.StoryMediaSource

/**
 * 소스를 처리해 결과를 콜백으로 전달.
 * 실패는 리스너의 onError로 넘기고, 끝나면 항상 onDismissed 호출.
 */
class AffiliateClickFunction(
    val processor: BackgroundProcessor,
    val source: StoryMediaSource,
    val state: StoryEditorUiState,
    val onResult: (String, story.StoryMediaSource) -> Unit,
    val listener: StickerEditorListener,
) {

    suspend operator fun invoke() {
        try {
            val (mergedUri, mergedSource) = processor.processSource(
                source = source,
                mediaTransform = state.mediaTransform,
                isBackgroundMuted = state.isBackgroundMuted,
            )
            // If onResult itself throws, that exception is also caught below and reported as a
            // Publish error.
            onResult(mergedUri, mergedSource)
        } catch (e: CancellationException) {
            // 취소는 오류로 알리지 않고 그대로 재전파.
            throw e
        } catch (e: Throwable) {
            listener.onError(StoryCaptureException.Publish(e))
        } finally {
            // This runs after success, after a reported failure, and before a cancellation is
            // rethrown.
            listener.onDismissed()
        }
    }
}
