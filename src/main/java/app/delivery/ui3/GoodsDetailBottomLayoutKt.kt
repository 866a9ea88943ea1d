package app.delivery.ui3

import affiliate.viewmodel.AiContentFloatingUiState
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

/**
 * The time-sale banner and the bottom nudging view are never both shown, and the time-sale banner
 * takes precedence. Their reveal follows showNudging().
 */
@Composable
fun GoodsDetailBottomLayout(
    basic: () -> GoodsDetailBasic?,
    thirdPlDeliveryInfoState: SyroLixViewModel,
    visibleTopBottomButton: () -> Boolean,
    getPromotionFloatingButtonState: () -> PromotionFloatingButtonState,
    isLike: () -> Boolean,
    likesCount: () -> Int,
    visibleGiftButton: () -> Boolean,
    getBottomNudgingList: () -> List<NudgeBannerData>?,
    getTimeSaleBanner: () -> TimeSaleBannerData?,
    affiliateFloatingUi: FloatingUiHost.AffiliateFloatingUi,
    aiContentFloatingUi: AiContentFloatingUiState,
    showNudging: () -> Boolean,
    onDisplayNudgeBanner: (Boolean, Int) -> Unit,
    onClickScrollToTop: () -> Unit,
    onClickScrollToBottom: () -> Unit,
    onClickLike: () -> Unit,
    onClickGift: () -> Unit,
    onClickOpenOption: (Int) -> Unit,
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

        // Padding comes before shadow and positioning, so the shadow draws into the 8 dp gap and
        // onDockedBarPositioned gets the bar's bounds without that gap.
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
                // Stays null while basic() is null, even if a time-sale banner is available.
                val timeSaleBanner by remember { derivedStateOf { basic()?.let { getTimeSaleBanner() } } }
                val hasTimeSaleBanner by remember { derivedStateOf { timeSaleBanner != null } }
                val hasBottomNudging by remember {
                    // A null or empty nudging list counts as nothing to show.
                    derivedStateOf { !hasTimeSaleBanner && !getBottomNudgingList().isNullOrEmpty() }
                }
                // One spec is shared by the enter and exit of both banners, so either expands or
                // shrinks over the same 200 ms.
                val nudgeAnimation =
                    remember {
                        tween<IntSize>(
                            durationMillis = 200,
                            easing = FastOutSlowInEasing,
                        )
                    }
                // Re-created when a new showNudging lambda arrives. It reports the nudge banner as
                // displayed only when no time-sale banner takes its place.
                val isNudgeBannerDisplayed = remember(showNudging) {
                    { showNudging() && timeSaleBanner == null }
                }
                // Gets the predicate itself, not its current value, so the effect can re-read it.
                NudgeBannerDisplayEffect(isNudgeBannerDisplayed, onDisplayNudgeBanner)

                if (hasTimeSaleBanner) {
                    // Non-scoped overload, not ColumnScope.AnimatedVisibility
                    androidx.compose.animation.AnimatedVisibility(
                        visible = showNudging(),
                        enter = expandVertically(animationSpec = nudgeAnimation),
                        exit = shrinkVertically(animationSpec = nudgeAnimation),
                    ) {
                        TimeSaleBanner(
                            timeSaleBanner = timeSaleBanner,
                        )
                    }
                }

                // This can only be true when the time-sale block above is skipped.
                if (hasBottomNudging) {
                    androidx.compose.animation.AnimatedVisibility(
                        visible = showNudging(),
                        enter = expandVertically(animationSpec = nudgeAnimation),
                        exit = shrinkVertically(animationSpec = nudgeAnimation),
                    ) {
                        BottomNudgingView(
                            nudgingList = getBottomNudgingList,
                            thirdPlDeliveryInfoState = thirdPlDeliveryInfoState,
                            showNudging = showNudging,
                            onDisplayNudgeBanner = onDisplayNudgeBanner,
                        )
                    }
                }

                BottomNavigationLayout(
                    basic = basic,
                    isLike = isLike,
                    likesCount = likesCount,
                    visibleGiftButton = visibleGiftButton,
                    onClickLike = onClickLike,
                    onClickGift = onClickGift,
                    onClickOpenOption = onClickOpenOption,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }
    }
}

@Composable
fun BottomOverFloatingLayout(
    visible: () -> Boolean,
    contentProvider: () -> PromotionFloatingButtonState,
    state: FloatingUiHost.AffiliateFloatingUi,
    aiContentState: AiContentFloatingUiState,
    onButtonClick: () -> Unit,
    onClick: () -> Unit,
    onDismiss: () -> Unit,
    onOverlayClick: () -> Unit,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    modifier: Modifier,
) {
    // Later children draw on top, so the AI row covers the affiliate overlay where both are
    // bottom-centred.
    Box(
        modifier = modifier.fillMaxWidth(),
    ) {
        // Affiliate floating overlay
        AnimatedVisibilityWrapper(
            visible = visible(),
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
            BottomFloatingRow(
                primaryClick = onPrimaryClick,
                secondaryClick = onSecondaryClick,
            )
        }

        // Sits last so snackbars draw above the floating content. The 8 dp offset drops it into
        // the docked bar's top padding.
        SnackBarAnchor(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .offset(y = 8.dp),
        )
    }
}
