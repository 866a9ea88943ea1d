/*
 * Shows CalvaNoScreen only once the campaign has loaded. HeaderContent takes the screen's flags,
 * the start time, the summary state and every callback from its caller and passes them on
 * unchanged, adding only the campaign from a ready CampaignState.
 */
package live.ui

import androidx.compose.runtime.Composable
import app.livebroadcast.BroadcastSummaryState
import app.livebroadcast.CampaignState
import java.util.Date

/**
 * The broadcaster's main content under the coupon sheet: the campaign's screen (CalvaNoScreen) once
 * the campaign is loaded; nothing while it loads.
 */
@Composable
internal fun HeaderContent(
    uiState: CampaignState,
    isLive: Boolean,
    isMuted: Boolean,
    isAutoPlay: Boolean,
    startTime: Date?,
    isFollowing: Boolean,
    onClickStartBroadcast: (Boolean) -> Unit,
    onStartBroadcast: (Boolean, () -> Unit) -> Unit,
    onCopyRehearsalEntryCode: () -> Unit,
    onShareRehearsalLink: () -> Unit,
    broadcastSummaryState: BroadcastSummaryState,
    onFetchBroadcastSummaryItems: () -> Unit,
    onClose: (() -> Unit) -> Unit,
    onToggleMute: () -> Unit,
    onSwitchCamera: () -> Unit,
    onProductRegistration: () -> Unit,
    onCouponRegistration: () -> Unit,
    onStreamDisconnected: () -> Unit,
) {
    // Any other CampaignState draws nothing. The smart cast to ReadyState is what lets
    // uiState.campaign be read, and because the arguments are passed by position, their order must
    // match CalvaNoScreen's parameters.
    if (uiState is CampaignState.ReadyState) {
        // Same order as LiveBroadcastScreenContent, CalvaNoScreen's recomposition lambda.
        CalvaNoScreen(
            uiState.campaign,
            isLive,
            isMuted,
            isAutoPlay,
            startTime,
            isFollowing,
            onClickStartBroadcast,
            onStartBroadcast,
            onCopyRehearsalEntryCode,
            onShareRehearsalLink,
            broadcastSummaryState,
            onFetchBroadcastSummaryItems,
            onClose,
            onToggleMute,
            onSwitchCamera,
            onProductRegistration,
            onCouponRegistration,
            onStreamDisconnected,
        )
    }
}
