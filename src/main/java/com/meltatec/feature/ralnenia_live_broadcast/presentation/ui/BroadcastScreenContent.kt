/*
 * Supplies the live broadcast screen's content for a CalvaNoBroadcastActivity. Invoking it reads
 * the activity's broadcast and coupon view models, collects their state flows as Compose state,
 * and passes the current values to LiveBroadcastScreen along with view-model method references.
 * Each collected flow recomposes this content when it emits, so the screen redraws from the latest
 * view-model state. User actions travel back to the view models through those references.
 */
package com.meltatec.feature.ralnenia_live_broadcast.presentation.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import app.livebroadcast.LiveBroadcastViewModel as RalneniaBroadcastViewModel
import live.ui.CouponAddAction
import live.ui.LiveBroadcastScreen

class BroadcastScreenContent(
    private val activity: CalvaNoBroadcastActivity,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val viewModel: RalneniaBroadcastViewModel = activity.viewModel
        // The coupon view model is read through its value property on each composition, while the
        // broadcast view model is taken directly.
        val couponViewModel = activity.couponViewModel.value
        /* view model state flow */
        val campaignState by viewModel.campaignStateFlow.collectAsState()
        val liveStartingState by viewModel.loadingStateFlow.collectAsState()
        val startRegisterState by viewModel.registeringStateFlow.collectAsState()
        val isMicPermissionGranted by viewModel.permissionGrantedStateFlow.collectAsState()
        val liveStartedAt by viewModel.liveStartedAtStateFlow.collectAsState()
        val broadcastMode by viewModel.rehearsalStateFlow.collectAsState()
        val uiState by viewModel.uiStateFlow.collectAsState()
        /* coupon state flow */
        val couponState by couponViewModel.couponState.collectAsState()
        val couponList by couponViewModel.coupons.collectAsState()

        // Events from the screen call the view models directly through the bound references.
        // Keying remember on activity keeps one CouponAddAction across recompositions and creates
        // a new one only if the activity changes.
        LiveBroadcastScreen(
            campaignState = campaignState,
            liveStartingState = liveStartingState,
            startRegisterState = startRegisterState,
            isMicPermissionGranted = isMicPermissionGranted,
            broadcastStartedAt = liveStartedAt,
            broadcastMode = broadcastMode,
            onClickStart = viewModel::logClickStartBroadcast,
            startBroadcast = viewModel::startBroadcast,
            onCopyRehearsalEntryCode = viewModel::copyRehearsalEntryCode,
            onShareRehearsalLink = viewModel::shareRehearsalLink,
            uiState = uiState,
            fetchSummaryItems = viewModel::fetchBroadcastSummaryItems,
            confirmEndBroadcast = viewModel::confirmEndBroadcast,
            toggleMute = viewModel::toggleMute,
            onSwitchCamera = viewModel::switchCamera,
            onOpenGoods = viewModel::openGoodsBottomSheet,
            onAddCoupon = remember(activity) { CouponAddAction(activity) },
            onStreamDisconnected = viewModel::onStreamDisconnected,
            couponState = couponState,
            couponList = couponList,
            couponViewModel = couponViewModel,
            onDismissCoupon = couponViewModel::dismiss,
            onModalViewed = couponViewModel::logModalViewed,
            onToggleSelect = couponViewModel::toggleSelect,
            onDisplayCoupon = couponViewModel::logDisplayCoupon,
            onExpose = couponViewModel::expose,
            onExposeCoupons = couponViewModel::expose,
        )
    }
}
