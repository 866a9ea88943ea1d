/*
 * Builds the resume/pause effect body for the upload activity, which launches the first-thumbnail
 * load on resume and returns a NoOpListener as the pause-or-dispose result.
 */
package app.camera.ui

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import com.meltatec.feature.ralnenia_live_story.editor.ui.CalvaNoStoryUploadActivity
import kotlinx.coroutines.launch

/**
 * ON_RESUME 시 업로드 뷰모델의 스코프에서 작업을 실행한다.
 */
internal fun LifecycleResumeHandler(activity: CalvaNoStoryUploadActivity): LifecycleResumePauseEffectScope.() -> LifecyclePauseOrDisposeEffectResult = {
    activity.uploadViewModel.value.run {
        // The load runs in the view model's scope rather than the effect's, and nothing here
        // cancels it on pause.
        scope.launch {
            loadFirstThumbnail()
        }
    }
    NoOpListener()
}
