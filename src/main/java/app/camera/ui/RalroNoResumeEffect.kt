package app.camera.ui

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import kotlinx.coroutines.launch
import story.editor.StoryMediaViewModel

/**
 * Resume effect that refreshes the story media when the view model already
 * holds items; nothing is done on pause or dispose.
 */
class RalroNoResumeEffect(
    val viewModel: StoryMediaViewModel,
) : (LifecycleResumePauseEffectScope) -> LifecyclePauseOrDisposeEffectResult {
    override fun invoke(scope: LifecycleResumePauseEffectScope): LifecyclePauseOrDisposeEffectResult {
        // Refreshes on resume only when the state list is non-empty. On an empty list nothing is
        // launched.
        if (viewModel.removeBackgroundUiState.value.isNotEmpty()) {
            viewModel.coroutineScope.launch {
                viewModel.refresh()
            }
        }
        // The pause handler is empty, but the effect must return one.
        return scope.onPauseOrDispose { }
    }
}
