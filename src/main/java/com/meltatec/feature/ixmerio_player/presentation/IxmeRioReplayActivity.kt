/*
 * Hosts the replay player. onCreate registers the activity in ActivityRegistry by weak reference,
 * closes any open IxmeRio player, starts screen tracking and draws edge-to-edge Compose content
 * from IxmeRioReplayViewModel. New intents reuse this instance: a different campaign key reloads
 * the campaign, while the same key only moves the start position and bumps newIntentCount.
 * Picture-in-picture changes are forwarded to ActivityStateRouter together with the cart sheet
 * visibility.
 */
package com.meltatec.feature.ixmerio_player.presentation

import analytics.AnalyticsScreen as IxmeRioScreen
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import cloud.ixmerio.sdk.IxmeRio
import app.effect3.NoOpStateCallback
import pip.ActivityStateRouter
import app.ixmerio.presentation.IxmeRioPreviewController
import app.ixmerio.presentation.IxmeRioReplayActivityBase
import app.registry.ActivityRegistry
import app.ui2.AppProviders
import ixmerio.ui.showReplayScreen
import app.ixmerio.category.IxmeRioReplayViewModel
import java.lang.ref.WeakReference

/**
 * IxmeRio 다시보기 액티비티.
 */
class IxmeRioReplayActivity : IxmeRioReplayActivityBase() {
    private val viewModel: IxmeRioReplayViewModel by effectLazy(
        viewModels<IxmeRioReplayViewModel>(),
        NoOpStateCallback(),
    )
    /**
     * This must be assigned before onCreate, which reads it as the receiver when closing the
     * player.
     */
    lateinit var ixmeRioUseCase : IxmeRioPreviewController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 액티비티 목록에 현재 액티비티 등록
        ActivityRegistry.activities.removeAll { it.get() == null || it.get() === this }
        ActivityRegistry.activities.add(WeakReference(this))
        ActivityRegistry.setState(this, 2)
        // 공통: 열려 있는 IxmeRio 플레이어 종료
        ixmeRioUseCase.run { IxmeRio.close() }

        // isReCreated is true only when the activity is restoring from saved state.
        viewModel.screenContext.tracker.begin(
            activity = this,
            screen = IxmeRioScreen.IXMERIO_REPLAY_PLAYER,
            isReCreated = savedInstanceState != null,
        )

        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.dark(Color.TRANSPARENT),
            navigationBarStyle = SystemBarStyle.dark(Color.TRANSPARENT),
        )

        setContent {
            AppProviders {
                showReplayScreen(viewModel)
            }
        }
    }

    /**
     * Only entries pointing at this instance are removed here; other cleared references wait for
     * the next onCreate sweep.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 액티비티 목록에서 현재 액티비티 제거
        ActivityRegistry.activities.removeAll { it.get() === this }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // An intent without "ck" is ignored entirely.
        val camKey = intent.getStringExtra("ck") ?: return
        // A missing or non-positive goods_sno becomes null, whereas for initial_offset a value of
        // 0 is kept as a valid start and only a missing or negative one becomes null.
        val goodsSno = intent.getLongExtra("goods_sno", -1).takeIf { it > 0 }
        val initialOffset = intent.getIntExtra("initial_offset", -1).takeIf { it >= 0 }
        val replayViewModel = viewModel
        // 다른 캠페인이면 새로 불러오고, 같은 캠페인이면 시작 위치만 갱신
        if (camKey.isNotEmpty() && camKey != replayViewModel.campaignKey) {
            // This branch runs only for a non-empty key that differs from the current one; an
            // empty key falls through to the same-campaign path.
            replayViewModel.campaignKey = camKey
            replayViewModel.startPosition.value =
                IxmeRioReplayViewModel.startPositionOf(goodsSno, initialOffset)
            replayViewModel.loadCampaign()
            return
        }
        // For the same campaign, the start position changes only if startPositionOf returns
        // non-null, so an intent with no position keeps the current one.
        IxmeRioReplayViewModel.startPositionOf(goodsSno, initialOffset)?.let {
            replayViewModel.startPosition.value = it
        }
        // The counter changes on every same-campaign intent, even when the start position does
        // not; the new-campaign path returns before reaching it.
        replayViewModel.newIntentCount.value = replayViewModel.newIntentCount.value + 1
    }

    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration,
    ) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        // isCartShown reads sheetVisible at the moment of the mode change, and no state holder is
        // passed.
        ActivityStateRouter.update(
            isPipMode = isInPictureInPictureMode,
            isCartShown = viewModel.sheetVisible,
            stateHolder = null,
        )
    }

    companion object {
        const val INITIAL_FLAG = 0
    }

}
