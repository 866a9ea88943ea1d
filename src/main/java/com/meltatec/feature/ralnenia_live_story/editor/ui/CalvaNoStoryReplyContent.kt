/*
 * Runs the story reply flow as steps that slide sideways, starting on the picker step. Grid scroll
 * state, the selected index and the collected thumbnail and picker-visibility states are made
 * here, above AnimatedContent, so they outlive each step and are passed to ReplyStepContent. Every
 * change of step or picker visibility reruns the launched effect, and system back goes to the
 * activity with the same navigator.
 */
package com.meltatec.feature.ralnenia_live_story.editor.ui

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.coupon.list.BackStackStep
import app.coupon.list.rememberBackStackNavigator

@Composable
internal fun CalvaNoStoryReplyContent(activity: CalvaNoStoryReplyActivity) {
    val navigator = rememberBackStackNavigator(BackStackStep.Picker)
    // Held outside the animated content, so the picker grid keeps its scroll position when the
    // user leaves that step and comes back.
    val gridState = rememberLazyGridState()
    val firstThumbnail = activity.pickerViewModel.value.firstThumbnail.collectAsStateWithLifecycle()
    val isPickerVisible = activity.viewModel.isPickerVisibleFlow.collectAsStateWithLifecycle()
    // rememberSaveable keeps the index through configuration changes as well as step changes.
    val selectedIndex = rememberSaveable { mutableIntStateOf(0) }

    LifecycleResumeEffect(Unit) {
        activity.onResumeContent()
        // Nothing is undone on pause; the activity is called again on each resume.
        onPauseOrDispose { }
    }
    // Keyed on both values, so the running effect is cancelled and restarted whenever either one
    // changes.
    LaunchedEffect(navigator.currentStep, isPickerVisible.value) {
        openStepIfPermitted(activity, navigator, isPickerVisible)
    }
    BackHandler { activity.handleBack(navigator) }

    AnimatedContent(
        targetState = navigator.currentStep,
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.Black, RectangleShape),
        transitionSpec = {
            if (navigator.isForward) {
                // Forward: the new step comes in from the right edge (offset equals the full
                // width, e.g. 1080 px) while the old one leaves to the left.
                slideInHorizontally { it } togetherWith slideOutHorizontally { -it }
            } else {
                // Back mirrors the forward case: the new step comes in from the left and the old
                // one leaves to the right.
                slideInHorizontally { -it } togetherWith slideOutHorizontally { it }
            }
        },
        label = "story-reply-step"
    ) { step ->
        ReplyStepContent(
            step = step,
            activity = activity,
            navigator = navigator,
            gridState = gridState,
            selectedIndex = selectedIndex,
            firstThumbnail = firstThumbnail
        )
    }
}
