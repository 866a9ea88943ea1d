/*
 * Reports the current upload step to the view model as an analytics screen, but only while the
 * given state is true. The when must cover every step, so a new step fails to compile until it is
 * mapped here.
 */
package com.meltatec.feature.ralnenia_live_story.editor.ui

import analytics.AnalyticsScreen as ScreenName
import androidx.compose.runtime.State
import app.coupon.list.BackStackNavigator
import app.coupon.list.BackStackStep

internal suspend fun UploadStepEffect(
    activity: CalvaNoStoryUploadActivity,
    navigator: BackStackNavigator,
    uploadReady: State<Boolean>
) {
    if (uploadReady.value) {
        val viewModel = activity.viewModel
        // E.g. Capture reached going forward gives openScreen(RALNENIA_LIVE_STORY_CAMERA, true).
        val screen = when (navigator.currentStep) {
            BackStackStep.Picker, BackStackStep.MediaPicker -> ScreenName.RALNENIA_LIVE_STORY_MEDIA_PICKER
            BackStackStep.Camera, BackStackStep.Capture -> ScreenName.RALNENIA_LIVE_STORY_CAMERA
            BackStackStep.Editor -> ScreenName.RALNENIA_LIVE_STORY_UPLOAD
        }
        viewModel.openScreen(screen, navigator.isForward)
    }
}
