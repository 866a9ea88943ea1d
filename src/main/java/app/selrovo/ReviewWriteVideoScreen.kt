/*
 * Records a review video with one toggle button whose state lives on the view model;
 * uploadInProgress serves as the recording flag here. A tap while recording, or reaching the time
 * limit, runs validateVideoDuration and then finish, which stops the recorder and resets the
 * flags.
 */
package app.selrovo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.selrovo.device.VideoRecorder
import com.meltatec.feature.review_write_video.viewmodel.ReviewWriteVideoViewModel
import kotlinx.coroutines.delay
import kotlin.math.roundToInt

// ===================== 영상 촬영 =====================
/**
 * The recording screen: the record button starts a recording and stops it; the recording also stops at the
 * view model's maxDuration. A finished recording under no short-video alert hands its uri to the view model,
 * which then shows the preview.
 */
@Composable
fun ReviewWriteVideoScreen(viewModel: ReviewWriteVideoViewModel, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    val recorder = remember { VideoRecorder(context) }

    // Both the stop tap and the time limit end here. The uri is dropped while the short-video
    // alert is up. The alert flag is cleared last, so the next recording starts without it.
    fun finish() {
        val uri = recorder.stop()
        if (!viewModel.showingShortVideoAlert) {
            viewModel.videoUri = uri
        }
        viewModel.player = null
        viewModel.uploadInProgress = false
        viewModel.showingShortVideoAlert = false
    }

    if (viewModel.uploadInProgress) {
        // This effect is in composition only while the flag is set, so clearing the flag in finish
        // cancels the polling. It is keyed on the remembered recorder, so recompositions do not
        // restart it.
        LaunchedEffect(recorder) {
            while (recorder.isRecording) {
                val seconds = recorder.elapsedSeconds
                viewModel.videoDuration = seconds.roundToInt()
                // Polled every 100ms. For example, 7.5 s against a maxDuration of 15 gives a
                // progress of 0.5 and a videoDuration of 8, because roundToInt rounds the half up.
                viewModel.uploadProgress = (seconds / viewModel.maxDuration).toFloat()
                if (seconds >= viewModel.maxDuration) {
                    viewModel.validateVideoDuration()
                    finish()
                    break
                }
                delay(100)
            }
        }
    }

    Box(modifier.fillMaxSize().background(Color.Black)) {
        RecordButton(
            recording = viewModel.uploadInProgress,
            getRecordingProgress = { viewModel.uploadProgress },
            onClick = {
                if (viewModel.uploadInProgress) {
                    // validateVideoDuration runs before finish, so whatever it sets on the view
                    // model is in place when finish reads showingShortVideoAlert.
                    viewModel.validateVideoDuration()
                    finish()
                } else {
                    // Duration and progress are zeroed before the recorder starts, so the button
                    // does not show the previous recording's progress.
                    viewModel.videoDuration = 0
                    viewModel.uploadProgress = 0f
                    recorder.start()
                    viewModel.uploadInProgress = true
                }
            },
            modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 40.dp)
        )
    }
}
