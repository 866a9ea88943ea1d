/*
 * Hosts the shortform feed player with the same startup sequence as the single shortform activity.
 * It sets the ActivityRegistry state with a null activity, closes any open IxmeRio player, begins
 * tracking, enables transparent edge-to-edge bars and renders IxmerioShortformFeedScreen from
 * ShortformFeedViewModel. It does not register in ActivityRegistry.activities and does not
 * override onNewIntent.
 */
package com.meltatec.feature.ixmerio_player.presentation

import analytics.AnalyticsScreen as IxmeRioScreen
import android.graphics.Color
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import cloud.ixmerio.sdk.IxmeRio
import app.effect3.NoOpStateCallback
import app.ixmerio.presentation.IxmeRioPreviewController
import app.ixmerio.presentation.IxmerioShortformFeedActivityBase
import app.registry.ActivityRegistry
import app.ui2.AppProviders
import app.constants3.IxmerioShortformFeedScreen
import app.ixmerio.category.ShortformFeedViewModel

/**
 * IxmeRio 숏폼 피드 플레이어 액티비티.
 */
class IxmerioShortformFeedActivity : IxmerioShortformFeedActivityBase() {
    private val viewModel: ShortformFeedViewModel by effectLazy(
        viewModels<ShortformFeedViewModel>(),
        NoOpStateCallback(),
    )
    /**
     * This must be assigned before onCreate runs, because onCreate reads it when closing the
     * player.
     */
    lateinit var ixmeRioUseCase : IxmeRioPreviewController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The same setState(null, 3) call as in IxmerioShortformActivity, so the registry state
        // does not distinguish the feed from the single shortform player.
        ActivityRegistry.setState(null, 3)
        // 공통: 열려 있는 IxmeRio 플레이어 종료
        ixmeRioUseCase.run { IxmeRio.close() }

        // Tracked under the same IXMERIO_SHORTFORM_PLAYER screen as the single shortform
        // activity, so the two are not told apart by screen.
        viewModel.screenContext.tracker.begin(
            activity = this,
            screen = IxmeRioScreen.IXMERIO_SHORTFORM_PLAYER,
            isReCreated = savedInstanceState != null,
        )

        // With transparent dark-style bars, the Compose content extends under the status bar and
        // navigation bar.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.dark(Color.TRANSPARENT),
            navigationBarStyle = SystemBarStyle.dark(Color.TRANSPARENT),
        )

        setContent {
            AppProviders {
                // Both extra parameters are passed as null.
                IxmerioShortformFeedScreen(viewModel, null, null)
            }
        }
    }

    companion object {
        const val INITIAL_FLAG = 0
    }
}
