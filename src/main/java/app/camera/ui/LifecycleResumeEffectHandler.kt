/*
 * Each invocation launches LoadFirstThumbnailLambda in the picker view model's scope and returns a
 * new ComposeState. The lifecycle owner argument is not used.
 */
package app.camera.ui

import com.meltatec.feature.ralnenia_live_story.editor.ui.CalvaNoStoryReplyActivity
import story.editor.LoadFirstThumbnailLambda
import story.editor.PickerViewModel
import kotlinx.coroutines.launch

/** 화면 재개 시 뷰모델 스코프에서 작업 실행. */
class LifecycleResumeEffectHandler(
    val activity: CalvaNoStoryReplyActivity,
) : (androidx.lifecycle.LifecycleOwner) -> ComposeState {
    /**
     * pickerViewModel.value must be a PickerViewModel, or the cast throws before anything is
     * launched.
     */
    override fun invoke(owner: androidx.lifecycle.LifecycleOwner) = (activity.pickerViewModel.value as PickerViewModel)
            .also { viewModel ->
                // 뷰모델 스코프에서 코루틴 시작
                viewModel.scope.launch(block = LoadFirstThumbnailLambda(viewModel, null))
            }
            .let { ComposeState() }
}
