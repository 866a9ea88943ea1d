/*
 * Chooses the screen for one upload step: a media picker, a camera or the story editor. Picker and
 * MediaPicker share the picker, and Camera and Capture share the camera. Each callback goes back
 * to the activity with the shared navigator, so the activity decides the next step. The grid
 * state, selected index and first thumbnail come from the caller, so they stay the same when the
 * steps change.
 */
package com.meltatec.feature.ralnenia_live_story.editor.ui

import android.net.Uri
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.coupon.list.BackStackNavigator
import app.coupon.list.BackStackStep
import app.camera.ui.CameraScreen
import screen.StoryEditorScreen
import app.camera.ui.MediaPicker as StoryMediaPicker
import androidx.compose.ui.Modifier

@Composable
internal fun AnimatedContentScope.UploadStepContent(
    step: BackStackStep,
    activity: CalvaNoStoryUploadActivity,
    navigator: BackStackNavigator,
    gridState: LazyGridState,
    selectedIndex: MutableIntState,
    firstThumbnail: State<Uri?>
) {
    when (step) {
        BackStackStep.Picker, BackStackStep.MediaPicker -> {
            // The same view model and grid state are used for both picker steps, so switching
            // between them keeps the selection and scroll.
            StoryMediaPicker(
                activity.pickerViewModel.value,
                { activity.onClickClose(navigator) },
                { activity.onClickCamera(navigator) },
                { media -> activity.onSelectMedia(navigator, media) },
                Modifier,
                gridState
            )
        }

        BackStackStep.Camera, BackStackStep.Capture -> {
            val viewModel = activity.viewModel
            // Arguments are positional; the index is read from and written back to the shared
            // saveable state.
            CameraScreen(
                { activity.onClickClose(navigator) },
                { activity.onClickGallery(navigator) },
                { media -> activity.onCaptureMedia(navigator, media) },
                remember(viewModel) { NotifyErrorReference(viewModel) },
                selectedIndex.intValue,
                { selectedIndex.intValue = it },
                Modifier,
                firstThumbnail.value
            )
        }

        BackStackStep.Editor -> {
            val viewModel = activity.viewModel
            // The first picker thumbnail is used as the editor background, and sending goes
            // through a remembered UploadStoryReference.
            StoryEditorScreen(
                viewModel = viewModel,
                onClickSend = remember(viewModel) { UploadStoryReference(viewModel) },
                onClickBack = { activity.onBack(navigator) },
                onClickExit = { activity.onBackFromUpload(navigator) },
                backgroundUri = firstThumbnail.value,
                stickerViewModel = activity.stickerViewModel.value
            )
        }
    }
}
