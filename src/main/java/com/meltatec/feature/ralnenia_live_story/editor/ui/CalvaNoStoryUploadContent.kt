/*
 * Runs the story upload flow as sliding steps on a navigator built with its default start step.
 * Scroll, index, thumbnail and picker-visibility state live above AnimatedContent, so they are
 * shared by every step that UploadStepContent draws. The launched effect calls UploadStepEffect
 * each time the step or the picker visibility changes. System back is routed through the activity.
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
import app.coupon.list.rememberBackStackNavigator

@Composable
internal fun CalvaNoStoryUploadContent(activity: CalvaNoStoryUploadActivity) {
    // No start step is passed here, unlike the reply flow, so the navigator's own default decides
    // the first screen.
    val navigator = rememberBackStackNavigator()
    val gridState = rememberLazyGridState()
    val firstThumbnail = activity.pickerViewModel.value.firstThumbnail.collectAsStateWithLifecycle()
    val isPickerVisible = activity.viewModel.isPickerVisibleFlow.collectAsStateWithLifecycle()
    // Saved across configuration changes and shared by every step because it is hoisted above the
    // animation.
    val selectedIndex = rememberSaveable { mutableIntStateOf(0) }

    LifecycleResumeEffect(Unit) {
        activity.onResumeContent()
        onPauseOrDispose { }
    }
    // Picker visibility is passed as the uploadReady state, so the screen is only reported while
    // it is true.
    LaunchedEffect(navigator.currentStep, isPickerVisible.value) {
        UploadStepEffect(activity, navigator, isPickerVisible)
    }
    BackHandler { activity.handleBack(navigator) }

    AnimatedContent(
        targetState = navigator.currentStep,
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.Black, RectangleShape),
        transitionSpec = {
            if (navigator.isForward) {
                // Forward moves the new step in from the right; the other branch reverses both
                // directions for back.
                slideInHorizontally { it } togetherWith slideOutHorizontally { -it }
            } else {
                slideInHorizontally { -it } togetherWith slideOutHorizontally { it }
            }
        },
        label = "story-upload-step"
    ) { step ->
        UploadStepContent(
            step = step,
            activity = activity,
            navigator = navigator,
            gridState = gridState,
            selectedIndex = selectedIndex,
            firstThumbnail = firstThumbnail
        )
    }
}
