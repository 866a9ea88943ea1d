package com.meltatec.feature.ralnenia_live_story.editor.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import compose.applyEdgeToEdge
import app.effect3.NoOpStateCallback
import story.editor.StoryEditViewModel
import story.editor.StoryGoodsViewModel
import storykind.RalroNoKind
import app.camera.ui.UpdateActivityBase
import theme.AppTheme

/**
 * Same setup as the reply and upload activities, except the screen kind is passed explicitly.
 */
class CalvaNoStoryUpdateActivity : UpdateActivityBase() {

    internal val viewModel: StoryEditViewModel by bindViewModel(
        viewModels<StoryEditViewModel>(),
        NoOpStateCallback()
    )

    private val pickerViewModel: StoryGoodsViewModel by bindViewModel(
        viewModels<StoryGoodsViewModel>(),
        NoOpStateCallback()
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdge()

        // The flag tells whether the activity is being restored from a saved state.
        viewModel.session.screenState.configureScreen(
            this,
            RalroNoKind.RALNENIA_LIVE_STORY_UPDATE,
            savedInstanceState != null
        )

        // Composition starts only after the screen state has been configured above.
        setContent {
            AppTheme.Content {
                CalvaNoStoryUpdateContent(activity = this)
            }
        }
    }
}
