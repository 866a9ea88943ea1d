/*
 * Hosts the video review screen: it makes both system bars transparent, records a screen-view
 * event with the view model's analytics parameters, then renders Compose content. The view model's
 * videoUri chooses the UI: null shows ReviewWriteVideoScreen, and any value shows
 * VideoPlayerScreen, whose retry, submit and close actions call back into the view model.
 */
package com.meltatec.feature.review_write_video.ui

import android.graphics.Color
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.core.view.WindowInsetsControllerCompat
import com.meltatec.feature.review_write_video.viewmodel.ReviewWriteVideoViewModel
import dagger.hilt.android.AndroidEntryPoint
import pageview.setScreenParams
import app.selrovo.ReviewWriteVideoBaseActivity
import app.selrovo.ReviewWriteVideoScreen
import app.selrovo.VideoPlayerScreen
import app.effect3.NoOpStateCallback as ScreenEventHandler
import theme.AppTheme
import analytics.AnalyticsScreen as ScreenName
@AndroidEntryPoint
class ReviewWriteVideoActivity : ReviewWriteVideoBaseActivity() {

    val viewModel: ReviewWriteVideoViewModel by bindViewModel(
        viewModels<ReviewWriteVideoViewModel>(),
        ScreenEventHandler()
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        window.apply {
            statusBarColor = Color.TRANSPARENT
            navigationBarColor = Color.TRANSPARENT
        }
        // Light content on both system bars.
        WindowInsetsControllerCompat(window, window.decorView).apply {
            isAppearanceLightStatusBars = false
            isAppearanceLightNavigationBars = false
        }
        super.onCreate(savedInstanceState)
        // isReCreated is true whenever a saved state bundle exists, so a restored activity is
        // reported as a re-creation rather than a fresh visit.
        viewModel.screenContext.screenTracker.trackScreen(
            this,
            ScreenName.VIDEO_REVIEW_UPLOAD,
            isReCreated = savedInstanceState != null
        )
        viewModel.screenContext.screenTracker.setScreenParams(
            params = viewModel.analyticsParams
        )
        setContent {
            AppTheme.Content {
                // videoUri is Compose state, so changing it, for example retryVideo clearing it to
                // null, recomposes this branch and swaps the two screens without restarting the
                // activity.
                viewModel.videoUri
                    ?.let {
                        VideoPlayerScreen(
                            uri = it,
                            onRetry = viewModel::retryVideo,
                            onSubmit = viewModel::submitVideo,
                            onClose = viewModel::close
                        )
                    } ?: ReviewWriteVideoScreen(viewModel)
            }
        }
    }
}
