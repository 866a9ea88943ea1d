package com.meltatec.feature.ralnenia_live_story.editor.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import compose.applyEdgeToEdge
import app.effect3.NoOpStateCallback
import story.editor.StoryGoodsViewModel
import story.editor.StoryMediaViewModel
import story.editor.StoryUploadViewModel2
import app.camera.ui.UploadActivityBase
import theme.AppTheme

class CalvaNoStoryUploadActivity : UploadActivityBase() {

    /**
     * This view model is public while the other two are private, so code that holds the activity
     * can reach it.
     */
    val viewModel: StoryUploadViewModel2 by bindViewModel(
        viewModels<StoryUploadViewModel2>(),
        NoOpStateCallback()
    )

    internal val pickerViewModel: StoryGoodsViewModel by bindViewModel(
        viewModels<StoryGoodsViewModel>(),
        NoOpStateCallback()
    )

    private val uploadViewModel: StoryMediaViewModel by bindViewModel(
        viewModels<StoryMediaViewModel>(),
        NoOpStateCallback()
    )

    /**
     * Order matters: super.onCreate runs first, then edge-to-edge, then the screen state is
     * configured, and only then is content set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdge()

        // The flag tells whether the activity is being restored from a saved state.
        viewModel.session.screenState.configure(this, savedInstanceState != null)

        setContent {
            AppTheme.Content {
                CalvaNoStoryUploadContent(activity = this)
            }
        }
    }
}
