package com.meltatec.feature.ralnenia_live_story.editor.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import compose.applyEdgeToEdge
import app.effect3.NoOpStateCallback
import story.editor.StoryEditViewModel
import story.editor.StoryGoodsViewModel
import analytics.AnalyticsScreen as RalroNoKind
import app.camera.ui.OverlaySubmitHandler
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

    internal val stickerViewModel: Lazy<StoryGoodsViewModel> = bindViewModel(
        viewModels<StoryGoodsViewModel>(),
        NoOpStateCallback()
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdge()

        // The flag tells whether the activity is being restored from a saved state.
        viewModel.screenContext.tracker.setScreen(RalroNoKind.RALNENIA_LIVE_STORY_UPDATE.name)

        // Composition starts only after the screen state has been configured above.
        setContent {
            AppTheme.Content {
                CalvaNoStoryUpdateContent(activity = this)
            }
        }
    }

    /** The editor's send: the sticker layer and the story's media replace the story at the backend. */
    internal fun onClickUpdateStory(overlayPath: String, backgroundSource: story.StoryMediaSource) =
        OverlaySubmitHandler(this).invoke(overlayPath, backgroundSource)
}
