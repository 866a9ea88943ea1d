/*
 * Draws one step of the reply flow: the story editor, the camera or the media picker. Each is
 * wired to the reply activity's view models and to handler objects built from the activity and
 * navigator. The grid state, selected index and first thumbnail come from the caller. The camera
 * reads and writes the selected index, while the editor and camera both show the first thumbnail.
 */
package com.meltatec.feature.ralnenia_live_story.editor.ui

import android.net.Uri
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.coupon.list.BackStackNavigator
import app.coupon.list.BackStackStep
import app.camera.ui.CameraScreen
import app.camera.ui.MediaSelectHandler
import app.camera.ui.ReplyBackgroundPicker
import app.camera.ui.ReplyFinishHandler
import app.camera.ui.ReplyFinishOnDismiss
import app.camera.ui.ReplyFinishOnHide
import app.camera.ui.ReplyRefreshAction
import screen.StoryEditorScreen
import app.camera.ui.MediaPicker as mediaPickerScreen

/**
 * The AnimatedContentScope receiver means this runs inside an animated transition. It draws the
 * step it is given, which can differ from navigator.currentStep while another step animates out.
 */
@Composable
fun AnimatedContentScope.ReplyStepContent(
    step: BackStackStep,
    activity: CalvaNoStoryReplyActivity,
    navigator: BackStackNavigator,
    gridState: LazyGridState,
    selectedIndex: MutableIntState,
    firstThumbnail: State<Uri?>,
) {
    when (step) {
        // Callbacks are wrapped in remember keyed on activity and navigator, so recompositions
        // reuse the same lambda and rebuild it only when a key changes.
        BackStackStep.Editor -> StoryEditorScreen(
            activity.viewModel,
            remember(activity.viewModel) { UploadStoryReference(activity.viewModel) },
            backgroundUri = firstThumbnail.value,
            onClickBack = remember(activity, navigator) {
                { ReplyBackgroundPicker(activity, navigator).invoke() }
            },
            isUpdateMode = false,
            showGuide = false,
        )

        // Reading intValue and firstThumbnail.value here makes this content recompose whenever either
        // state changes.
        BackStackStep.Camera, BackStackStep.Capture -> CameraScreen(
            remember(navigator, activity) { { ReplyFinishOnDismiss(activity, navigator).invoke() } },
            remember(navigator, activity) { { ReplyFinishOnHide(activity, navigator).invoke() } },
            { media -> activity.onCaptureMedia(navigator, media) },
            activity.viewModel::notifyError,
            selectedIndex.intValue,
            { selectedIndex.intValue = it },
            Modifier,
            firstThumbnail.value,
        )

        // The picker takes the MediaSelectHandler object itself, built once per activity and
        // navigator pair, rather than a lambda that calls it.
        BackStackStep.Picker, BackStackStep.MediaPicker -> mediaPickerScreen(
            activity.pickerViewModel.value,
            remember(navigator, activity) { { ReplyFinishHandler(activity, navigator).invoke() } },
            remember(activity, navigator) { { ReplyRefreshAction(activity, navigator).invoke() } },
            remember(activity, navigator) { MediaSelectHandler(activity, navigator) },
            Modifier,
            gridState,
        )
    }
}
