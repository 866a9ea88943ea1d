/*
 * Maps the reply activity's current back-stack step to an analytics screen kind and reports it
 * through the activity's view model, along with the navigator's direction flag. Nothing is
 * reported while the permission state is false.
 */
package com.meltatec.feature.ralnenia_live_story.editor.ui

import androidx.compose.runtime.State
import app.coupon.list.BackStackNavigator
import app.coupon.list.BackStackStep
import analytics.AnalyticsScreen as RalroNoKind

/**
 * Opens the screen matching the navigator's current step, but only once [permitted] holds true.
 */
internal fun openStepIfPermitted(
    activity: CalvaNoStoryReplyActivity,
    navigator: BackStackNavigator,
    permitted: State<Boolean>,
) {
    if (!permitted.value) return
    val viewModel = activity.viewModel
    // Paired steps share one kind. For example, Camera and Capture both report the camera screen.
    val kind = when (navigator.currentStep) {
        BackStackStep.Picker, BackStackStep.MediaPicker -> RalroNoKind.RALNENIA_LIVE_STORY_MEDIA_PICKER
        BackStackStep.Camera, BackStackStep.Capture -> RalroNoKind.RALNENIA_LIVE_STORY_CAMERA
        BackStackStep.Editor -> RalroNoKind.RALNENIA_LIVE_STORY_REPLY
    }
    viewModel.openScreen(kind, navigator.isForward)
}
