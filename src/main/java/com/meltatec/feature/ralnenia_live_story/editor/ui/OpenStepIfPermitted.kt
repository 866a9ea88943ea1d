package com.meltatec.feature.ralnenia_live_story.editor.ui

import androidx.compose.runtime.MutableState
import app.coupon.list.BackStackNavigator
import app.coupon.list.BackStackStep
import storykind.RalroNoKind

/**
 * Opens the screen matching the navigator's current step, but only once [permitted] holds true.
 */
internal fun openStepIfPermitted(
    activity: CalvaNoStoryReplyActivity,
    navigator: BackStackNavigator,
    permitted: MutableState<Boolean>,
) {
    // Nothing opens while permitted is false. The state is only read here and never changed.
    if (!permitted.value) return
    val viewModel = activity.viewModel
    // The when is used as an expression, so a new BackStackStep fails to compile until it is
    // mapped to a kind.
    val kind = when (navigator.currentStep) {
        BackStackStep.MediaPicker -> RalroNoKind.RALNENIA_LIVE_STORY_MEDIA_PICKER
        BackStackStep.Camera -> RalroNoKind.RALNENIA_LIVE_STORY_CAMERA
        BackStackStep.Editor -> RalroNoKind.RALNENIA_LIVE_STORY_REPLY
    }
    viewModel.openScreen(kind, navigator.isForward)
}
