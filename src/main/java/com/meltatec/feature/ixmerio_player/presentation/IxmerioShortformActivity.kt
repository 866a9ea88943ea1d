/*
 * Hosts the single-item shortform player. onCreate sets the ActivityRegistry state with a null
 * activity, closes any open IxmeRio player and begins tracking as IXMERIO_SHORTFORM_PLAYER. It
 * then draws IxmerioShortformScreen from ShortformItemViewModel edge-to-edge. Unlike the replay
 * activity, it neither adds itself to ActivityRegistry.activities nor handles new intents.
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
import app.ixmerio.presentation.IxmerioShortformActivityBase
import app.registry.ActivityRegistry
import app.ui2.AppProviders
import app.constants3.IxmerioShortformScreen
import app.ixmerio.category.ShortformItemViewModel

/**
 * IxmeRio 숏폼 플레이어 액티비티.
 */
class IxmerioShortformActivity : IxmerioShortformActivityBase() {
    /**
     * This must be assigned before onCreate, which uses it as the receiver for closing the player.
     */
    lateinit var ixmeRioUseCase : IxmeRioPreviewController
    private val viewModel: ShortformItemViewModel by effectLazy(
        viewModels<ShortformItemViewModel>(),
        NoOpStateCallback(),
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This passes null instead of this, and it comes before the open player is closed.
        ActivityRegistry.setState(null, 3)
        // 공통: 열려 있는 IxmeRio 플레이어 종료
        ixmeRioUseCase.run { IxmeRio.close() }

        viewModel.screenContext.tracker.begin(
            activity = this,
            screen = IxmeRioScreen.IXMERIO_SHORTFORM_PLAYER,
            isReCreated = savedInstanceState != null,
        )

        // Both system bars are transparent with the dark style, so the content draws behind them.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.dark(Color.TRANSPARENT),
            navigationBarStyle = SystemBarStyle.dark(Color.TRANSPARENT),
        )
        setContent {
            AppProviders {
                // The second argument is passed as null.
                IxmerioShortformScreen(viewModel, null)
            }
        }
    }

    companion object {
        const val INITIAL_FLAG = 0
    }
}
