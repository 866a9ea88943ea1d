package app.backgroundrender

import androidx.compose.runtime.DisposableEffectResult
import com.meltatec.feature.ralnenia_live_story.editor.ui.util.StoryCameraBinder

/**
 * 편집 화면을 떠날 때 정리하는 항목.
 *
 * 진행 중인 녹화를 닫고 카메라 프로바이더를 정리합니다.
 */
internal class EditorDisposable(
    private val cameraBinder: StoryCameraBinder,
) : DisposableEffectResult {

    override fun dispose() {
        // 진행 중인 녹화를 닫고 참조를 끊어요.
        cameraBinder.videoRecorder.recorder?.close()
        // Cleared after close so a later dispose does not close the same recorder again.
        cameraBinder.videoRecorder.recorder = null
        // Reset even when no recorder was open.
        cameraBinder.videoRecorder.recording.value = false

        cameraBinder.cameraProvider?.f()
    }
}
