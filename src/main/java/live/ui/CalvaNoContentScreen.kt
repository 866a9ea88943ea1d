package live.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.live.ui.ConnectionStatus
import app.live.ui.ControlBar
import app.live.ui.LiveStatusBar
import app.live.ui.PlayerView
import app.live.ui.StreamController
import app.livebroadcast.isLiveOrRehearsal
import com.meltatec.feature.ralnenia_live.domain.entity.CalvaNoCampaign
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * CalvaNoScreen's content under its sheet, in source (CalvaNoContent.kt is its compiled form): the
 * camera preview, the status header, the control bar and, while the countdown runs, the countdown.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CalvaNoContent(
    isLive: Boolean,
    player: StreamController,
    campaign: CalvaNoCampaign,
    forceVisible: Boolean,
    expiresAt: Date?,
    scope: CoroutineScope,
    sheetState: ModalBottomSheetState,
    onToggle: (Boolean) -> Unit,
    isToggled: Boolean,
    onRun: (() -> Unit) -> Unit,
    isVisible: Boolean,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    onTertiaryClick: () -> Unit,
    onQuaternaryClick: () -> Unit,
    onCouponRequest: (Boolean, () -> Unit) -> Unit,
    isExpandedState: MutableState<Boolean>,
    selectedItem: MutableState<BroadcastStep>,
    isPlayingState: MutableState<Boolean>,
) {
    Box(modifier = Modifier.fillMaxHeight(), contentAlignment = Alignment.Center) {
        // When not live, no preview is drawn at all.
        if (isLive) {
            PlayerView(player, Modifier.aspectRatio(0.5625f))
        }
        // Start: the sheet opens on the mode choice (ModeSelectAction), only with a camera.
        val onStart = remember(player, scope, sheetState) {
            {
                if (player.streamer != null) {
                    selectedItem.value = BroadcastStep.MODE_SELECT
                    scope.launch { sheetState.show() }
                }
                Unit
            }
        }
        // Resume: the held mode goes on at once (SetFlagAction).
        val onResume = remember(player, onToggle, isToggled) {
            val action = SetFlagAction(player, isToggled, onToggle, isPlayingState, isExpandedState)
            val resume: () -> Unit = { action.invoke() }
            resume
        }
        // Close: the owner decides; it gets the stream's stop (StopRecordingAction).
        val onClose = remember(onRun, player) {
            {
                onRun {
                    player.streamer?.stopStream()
                    player.setState(ConnectionStatus.IDLE)
                }
            }
        }
        LiveStatusBar(
            campaign.title,
            campaign.liveStatus,
            player.state,
            campaign.liveStatus.isLiveOrRehearsal(),
            expiresAt,
            // forceVisible shows the header as expanded even while isExpandedState is false.
            isExpandedState.value || forceVisible,
            onStart,
            onResume,
            onClose,
            Modifier.align(Alignment.TopCenter).fillMaxWidth().statusBarsPadding(),
        )
        ControlBar(
            isVisible,
            campaign.registeredGoodsCount,
            campaign.registeredCouponCount,
            onPrimaryClick,
            onSecondaryClick,
            onTertiaryClick,
            onQuaternaryClick,
            Modifier.align(Alignment.BottomEnd).padding(end = 16.dp, bottom = 80.dp),
        )
        // Only isExpandedState counts here; forceVisible alone never starts the countdown.
        if (isExpandedState.value) {
            // After the countdown the stream starts for the campaign (ConfirmAction).
            val onFinished = remember(onCouponRequest, player, campaign) {
                val action = ConfirmAction(onCouponRequest, isExpandedState, isPlayingState, player, campaign)
                val finished: () -> Unit = { action.invoke() }
                finished
            }
            CountdownAnimation(onFinished)
        }
    }
}
