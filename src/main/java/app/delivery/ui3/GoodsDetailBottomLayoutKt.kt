/*
 * Lays out the goods-detail bottom area: a floating layer of overlays and scroll buttons sits
 * above a shadowed docked bar, which holds either a time-sale banner or a nudging list and then
 * the bottom navigation. Most inputs arrive as lambdas, so their values are read inside
 * derivedStateOf blocks or by the children that use them. The banner takes priority: the nudging
 * list is composed only when no banner exists, and both animate in and out with showNudging. The
 * docked bar reports its layout coordinates through onDockedBarPositioned, and the time-sale
 * banner reports exposure through TrackExposure.
 */
package app.delivery.ui3

import affiliate.viewmodel.AiContentFloatingUi
import affiliate.viewmodel.ItemSelectTarget
import affiliate.viewmodel.FloatingUiHost
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.insets.AnimatedVisibilityWrapper
import app.snackbar.SnackBarAnchor
import syrolix.SyroLixViewModel
import app.goods.DeliveryMessageItem
import com.meltatec.feature.ably.domain.dto.goods.GoodsDetailTimeSaleBanner
import com.meltatec.feature.commerce.domain.entity.goods.GoodsBasic
import offerwall.keys.PromotionFloatingButtonItem

@Composable
fun GoodsDetailBottomLayout(
    basic: () -> GoodsBasic.Goods,
    thirdPlDeliveryInfoState: SyroLixViewModel,
    visibleTopBottomButton: () -> Boolean,
    getPromotionFloatingButtonState: () -> PromotionFloatingButtonItem?,
    isLike: () -> Boolean,
    likesCount: () -> Int,
    visibleGiftButton: () -> Boolean,
    getBottomNudgingList: () -> List<DeliveryMessageItem>?,
    getTimeSaleBanner: () -> GoodsDetailTimeSaleBanner?,
    affiliateFloatingUi: FloatingUiHost.AffiliateFloatingUi,
    aiContentFloatingUi: AiContentFloatingUi,
    showNudging: () -> Boolean,
    onDisplayNudgeBanner: (ItemSelectTarget, String) -> Unit,
    onClickScrollToTop: () -> Unit,
    onClickScrollToBottom: () -> Unit,
    onClickLike: () -> Unit,
    onClickGift: () -> Unit,
    onClickOpenOption: (Boolean) -> Unit,
    onClickAffiliateFloating: () -> Unit,
    onViewAffiliateFloating: () -> Unit,
    onDockedBarPositioned: (LayoutCoordinates) -> Unit,
    onClickAiContentFloating: () -> Unit,
    onCloseAiContentFloating: () -> Unit,
    modifier: Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
    ) {
        // Callbacks are renamed on the way in: scroll-to-top becomes onButtonClick,
        // scroll-to-bottom becomes onClick, the affiliate click becomes onDismiss and the
        // affiliate view becomes onOverlayClick, while the AI content open and close become
        // onPrimaryClick and onSecondaryClick.
        BottomOverFloatingLayout(
            visible = visibleTopBottomButton,
            contentProvider = getPromotionFloatingButtonState,
            state = affiliateFloatingUi,
            aiContentState = aiContentFloatingUi,
            onButtonClick = onClickScrollToTop,
            onClick = onClickScrollToBottom,
            onDismiss = onClickAffiliateFloating,
            onOverlayClick = onViewAffiliateFloating,
            onPrimaryClick = onClickAiContentFloating,
            onSecondaryClick = onCloseAiContentFloating,
            modifier = Modifier,
        )

        // Because onGloballyPositioned comes after padding, the coordinates it reports describe
        // the bar below the 8 dp top gap, and they are delivered again whenever the bar moves or
        // resizes.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp)
                .shadow(8.dp)
                .onGloballyPositioned(onDockedBarPositioned),
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
            ) {
                // Reading basic() and getTimeSaleBanner() inside derivedStateOf tracks the state
                // they touch, so readers of timeSaleBanner recompose only when the resulting
                // banner changes.
                val timeSaleBanner by remember { derivedStateOf { basic()?.let { getTimeSaleBanner() } } }
                val hasTimeSaleBanner by remember { derivedStateOf { timeSaleBanner != null } }
                val hasBottomNudging by remember {
                    // Banner and list never both show: with a banner present and three nudging
                    // items this is false, and a null or empty list also gives false.
                    derivedStateOf { !hasTimeSaleBanner && !getBottomNudgingList().isNullOrEmpty() }
                }
                // One remembered 200 ms FastOutSlowInEasing tween drives both expand and shrink
                // for both sections, and it is typed IntSize because those transitions animate the
                // content size.
                val nudgeAnimation =
                    remember {
                        tween<IntSize>(
                            durationMillis = 200,
                            easing = FastOutSlowInEasing,
                        )
                    }
                // Re-created when a new showNudging lambda arrives. While nudging shows, the time-sale
                // banner reports its exposure (title and time left); with no banner, none.
                val timeSaleExposure = remember(showNudging) {
                    {
                        // The label is the title, a space and the remaining time, computed at each
                        // call: a banner ending 90 s from now passes 90000 ms to
                        // formatRemainingTime, and a banner already past its end passes 0.
                        timeSaleBanner?.takeIf { showNudging() }?.let {
                            NudgeBannerExposure(ItemSelectTarget.TIME_SALE, it.title + " " + formatRemainingTime((it.finishedAt.time - System.currentTimeMillis()).coerceAtLeast(0L)))
                        }
                    }
                }
                // Gets the supplier itself, not its current value, so the effect can re-read it.
                TrackExposure(timeSaleExposure, onDisplayNudgeBanner)

                // Once the banner is gone, the whole section leaves composition at once with no
                // exit animation, and showNudging only controls the animated expand and shrink
                // while the banner exists.
                if (hasTimeSaleBanner) {
                    // Non-scoped overload, not ColumnScope.AnimatedVisibility
                    androidx.compose.animation.AnimatedVisibility(
                        visible = showNudging(),
                        enter = expandVertically(animationSpec = nudgeAnimation),
                        exit = shrinkVertically(animationSpec = nudgeAnimation),
                    ) {
                        timeSaleBanner?.let { GoodsDetailTimeSaleBanner(banner = it) }
                    }
                }

                if (hasBottomNudging) {
                    androidx.compose.animation.AnimatedVisibility(
                        visible = showNudging(),
                        enter = expandVertically(animationSpec = nudgeAnimation),
                        exit = shrinkVertically(animationSpec = nudgeAnimation),
                    ) {
                        // orEmpty means the nudging content never receives null, and showNudging
                        // is passed as the lambda itself so the child reads it where needed.
                        GoodsDetailBottomNudgingContent(
                            getBottomNudgingList = { getBottomNudgingList().orEmpty() },
                            thirdPlDeliveryInfoState = thirdPlDeliveryInfoState,
                            getShowNudging = showNudging,
                            onDisplayNudgeBanner = onDisplayNudgeBanner,
                        )
                    }
                }

                // The navigation bar is composed last in the column, whatever showNudging and the
                // banner state are.
                GoodsDetailBottomNavigationLayout(
                    basic = basic,
                    getIsLike = isLike,
                    getLikesCount = likesCount,
                    getVisibleGiftButton = visibleGiftButton,
                    onClickLike = onClickLike,
                    onClickGift = onClickGift,
                    onClickOpenOption = onClickOpenOption,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }
    }
}

/**
 * Stacks four layers in one Box: the affiliate overlay and the AI content floating at bottom
 * center, the scroll buttons at center end, and a snackbar anchor. Box draws later children on
 * top, so when both bottom-center layers show, the AI content floating covers the affiliate
 * overlay.
 */
@Composable
fun BottomOverFloatingLayout(
    visible: () -> Boolean,
    contentProvider: () -> PromotionFloatingButtonItem?,
    state: FloatingUiHost.AffiliateFloatingUi,
    aiContentState: AiContentFloatingUi,
    onButtonClick: () -> Unit,
    onClick: () -> Unit,
    onDismiss: () -> Unit,
    onOverlayClick: () -> Unit,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    modifier: Modifier,
) {
    Box(
        modifier = modifier.fillMaxWidth(),
    ) {
        // Affiliate floating overlay
        AnimatedVisibilityWrapper(
            visible = state.show,
            modifier = Modifier.align(Alignment.BottomCenter),
        ) {
            BottomOverlayContent(
                state = state,
                onDismiss = onDismiss,
                onOverlayClick = onOverlayClick,
            )
        }

        // Scroll buttons
        AnimatedVisibilityWrapper(
            visible = visible(),
            modifier = Modifier.align(Alignment.CenterEnd),
        ) {
            // contentProvider goes to the child's visible parameter, while the outer visible()
            // decides whether this whole group shows.
            BottomFloatingButtonLayout(
                visible = contentProvider,
                onButtonClick = onButtonClick,
                onClick = onClick,
            )
        }

        // AI content floating layout
        AnimatedVisibilityWrapper(
            visible = aiContentState.show,
            modifier = Modifier.align(Alignment.BottomCenter),
        ) {
            GoodsDetailAiContentFloating(
                onClick = onPrimaryClick,
                onClose = onSecondaryClick,
                modifier = Modifier,
            )
        }

        // offset moves the anchor 8 dp down when it is placed, without changing the Box's measured
        // size.
        SnackBarAnchor(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .offset(y = 8.dp),
        )
    }
}
