package com.meltatec.feature.ralnenia_live_story.editor.ui

import android.net.Uri
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import zalsaro.PlayerEffectHandler
import app.coupon.list.BackStackNavigator
import app.coupon.list.BackStackStep
import statusbar.LiveStatusBarUpdateLambda
import app.camera.ui.CameraScreen
import app.camera.ui.IntValueForwarder
import app.camera.ui.MediaSelectHandler
import app.camera.ui.ReplyBackgroundPicker
import app.camera.ui.ReplyFinishHandler
import app.camera.ui.ReplyFinishOnDismiss
import app.camera.ui.ReplyFinishOnHide
import app.camera.ui.ReplyRefreshAction
import storyui.StoryEditorScreen
import storyui.mediaPickerScreen

/**
 * Renders exactly one screen for the given back-stack step.
 */
@Composable
fun AnimatedContentScope.ReplyStepContent(
    step: BackStackStep,
    activity: CalvaNoStoryReplyActivity,
    navigator: BackStackNavigator,
    playerState: LiveStatusBarUpdateLambda,
    recordingSeconds: MutableIntState,
    capturedUri: State<Uri?>,
) {
    when (step) {
        BackStackStep.Editor -> StoryEditorScreen(
            activity.viewModel,
            activity.viewModel::onClickUploadStory,
            backgroundUri = capturedUri.value,
            onClickBack = remember(activity, navigator) {
                ReplyBackgroundPicker(activity, navigator)
            },
            isUpdateMode = false,
            showGuide = false,
        )

        // Reading intValue and capturedUri.value here makes this content recompose whenever either
        // state changes. The forwarder wraps the same recordingSeconds state.
        BackStackStep.Camera -> CameraScreen(
            remember(navigator, activity) { ReplyFinishOnDismiss(activity, navigator) },
            remember(navigator, activity) { ReplyFinishOnHide(activity, navigator) },
            remember(activity, navigator) { PlayerEffectHandler(1, activity, navigator) },
            activity.viewModel::notifyError,
            recordingSeconds.intValue,
            remember(recordingSeconds) { IntValueForwarder(recordingSeconds) },
            null,
            capturedUri.value,
        )

        // The media picker is driven by activity.pickerViewModel, not by activity.viewModel.
        BackStackStep.MediaPicker -> mediaPickerScreen(
            activity.pickerViewModel,
            remember(navigator, activity) { ReplyFinishHandler(activity, navigator) },
            remember(activity, navigator) { ReplyRefreshAction(activity, navigator) },
            remember(activity, navigator) { MediaSelectHandler(activity, navigator) },
            null,
            playerState,
        )
    }
}
