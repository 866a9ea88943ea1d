package com.meltatec.feature.ralnenia_live_story.editor.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import compose.applyEdgeToEdge
import app.effect3.NoOpStateCallback
import analytics.AnalyticsEvent
import app.camera.ui.ReplyBackHandler
import app.coupon.list.BackStackNavigator
import story.PickableMedia
import story.editor.PromptAnswerStoryViewModel
import story.editor.StoryMediaViewModel
import app.camera.ui.ReplyActivityBase
import theme.AppTheme

/**
 * Exposes both view models publicly because openStepIfPermitted and ReplyStepContent read them
 * through the activity.
 */
class CalvaNoStoryReplyActivity : ReplyActivityBase() {

    val viewModel: PromptAnswerStoryViewModel by bindViewModel(
        viewModels<PromptAnswerStoryViewModel>(),
        NoOpStateCallback()
    )

    /**
     * The media picker step in ReplyStepContent uses this view model.
     */
    val pickerViewModel: Lazy<StoryMediaViewModel> = bindViewModel(
        viewModels<StoryMediaViewModel>(),
        NoOpStateCallback()
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdge()

        setContent {
            AppTheme.Content {
                CalvaNoStoryReplyContent(activity = this)
            }
        }
    }

    /** Each time the screen comes back: the picker's media are reloaded once loaded (the gallery may have changed). */
    internal fun onResumeContent() = pickerViewModel.value.onResume()

    /** The camera's shot becomes the reply's background, and the editor opens. */
    internal fun onCaptureMedia(navigator: BackStackNavigator, media: PickableMedia) {
        viewModel.onMediaPrepared(media, AnalyticsEvent.COMPLETE_CAPTURE_MEDIA)
        navigator.navigateToEditor()
    }

    /** The system back: one step back, or out of the screen from the first. */
    internal fun handleBack(navigator: BackStackNavigator) {
        ReplyBackHandler(this, navigator).invoke()
    }
}
