package com.meltatec.feature.ralnenia_live_story.editor.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import compose.applyEdgeToEdge
import app.effect3.NoOpStateCallback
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
    val pickerViewModel: StoryMediaViewModel by bindViewModel(
        viewModels<StoryMediaViewModel>(),
        NoOpStateCallback()
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdge()

        // The flag tells whether the activity is being restored from a saved state.
        viewModel.session.screenState.configure(this, savedInstanceState != null)

        setContent {
            AppTheme.Content {
                CalvaNoStoryReplyContent(activity = this)
            }
        }
    }
}
