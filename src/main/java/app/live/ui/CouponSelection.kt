/*
 * Renders the coupon picker sheet, with a loading spinner, an empty state or the selectable list,
 * and an action bar under all three. couponSelectionScreen wraps couponListContent in a
 * ContentBlock. couponListContent reads the paging state from listStateDelegator to choose which
 * body to show, and then always adds selectionBottomBar. CalvaNoCouponState is only read here;
 * every change goes back out through the callbacks. hasDeletedRegisteredCoupons controls the
 * banner, the empty-state text and the first branch of the bottom bar.
 */
package app.live.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.garlatec.android.R
import app.ui2.AppBarState
import app.ui2.AppColors
import app.ui2.AppTheme
import app.ui2.AppTypography
import app.ui2.ContentBlock
import app.ui2.titledSheet
import app.ui.button.PrimaryButton
import app.ui.button.PrimaryButtonStyle
import app.button.ButtonColors2
import app.ui.button.ButtonColor
import app.livebroadcast.CalvaNoCouponState
import app.channel2.AnalyticsTracker as LazyPagingItemsDelegator
import app.coupon2.CalvaNoCoupon as DigitalCouponServerItem
import app.paging.PagingState
import app.lazylist.LazyListScaffold as lazyListScaffold
import app.ui.clickableThrottle

/**
 * The order of the when branches matters: the deleted-coupon case must be checked before the plain
 * isEmpty case, or an empty list with a deleted coupon still exposed would offer only the close
 * button.
 */
@Composable
fun selectionBottomBar(
    state: CalvaNoCouponState,
    isEmpty: Boolean,
    onClose: () -> Unit,
    onExpose: () -> Unit,
    onStopDeletedExposure: () -> Unit,
    modifier: Modifier = Modifier
) {
    // With one button, weight(1f) fills the row; in the list case the 3f/7f weights give close
    // about 30% of the width and the main button about 70%.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        when {
            // When the list is empty but deleted coupons are still exposed, stopping the exposure
            // is the only action, and the button shows loading while state.isExposing is true.
            isEmpty && state.hasDeletedRegisteredCoupons -> {
                PrimaryButton(
                    text = "노출 중지",
                    style = PrimaryButtonStyle.Large,
                    color = ButtonColors2.GRAY,
                    onClick = onStopDeletedExposure,
                    modifier = Modifier.weight(1f),
                    loading = state.isExposing
                )
            }
            isEmpty -> {
                PrimaryButton(
                    text = "닫기",
                    style = PrimaryButtonStyle.Large,
                    color = ButtonColor.GRAY,
                    onClick = onClose,
                    modifier = Modifier.weight(1f)
                )
            }

            else -> {
                // The label count comes from the size of selectedSnos, so each toggle through
                // onToggleSelect changes the text.
                val selectedCount = state.selectedSnos.size
                PrimaryButton(
                    text = "닫기",
                    style = PrimaryButtonStyle.Large,
                    color = ButtonColor.GRAY,
                    onClick = onClose,
                    modifier = Modifier.weight(3f)
                )
                // hasChanges compares the current selection with the initial one through equals,
                // so toggling a coupon on and then off again counts as no change.
                val hasChanges = state.selectedSnos != state.initialSelectedSnos
                // For example, initial {5} and current {5} with no deleted coupons gives a
                // disabled button; clearing to {} makes hasChanges true, so the button is enabled.
                val canExpose = hasChanges || state.hasDeletedRegisteredCoupons
                // Label choice: 2 selected shows the count "(2)"; 0 selected with a non-empty
                // initial selection shows the deselect label; 0 with an empty initial selection
                // shows the select label, enabled only when hasDeletedRegisteredCoupons is true,
                // because both selections are then equal.
                PrimaryButton(
                    text = if (selectedCount >= 1) "선택완료 ($selectedCount)"
                           else if (state.initialSelectedSnos.isNotEmpty()) "선택해제"
                           else "선택하기",
                    style = PrimaryButtonStyle.Large,
                    color = ButtonColors2.GRAY,
                    onClick = onExpose,
                    modifier = Modifier.weight(7f),
                    enabled = canExpose,
                    loading = state.isExposing
                )
            }
        }
    }
}

/**
 * Static header above the list with a headline and a caption; it reads no state.
 */
@Composable
fun selectionGuide(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.fillMaxWidth().padding(16.dp),

        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start,
        ) {
        Text(
            text = "노출할 쿠폰을 선택해주세요",
            color = AppTheme.getSemanticColor().textPrimary,
            style = AppTypography.headline4
        )

        Text(
            text = "2개 이상 선택하면 가장 높은 할인율이 보여져요",
            color = AppTheme.getSemanticColor().textSecondary,
            style = AppTypography.caption2
        )
    }
}

/**
 * Error-coloured row with a message on the left and a tappable action on the right.
 */
@Composable
fun DeletedCouponBanner(
    onStopDeletedExposure: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(AppColors.errorBackground)
            .padding(start = 10.dp, top = 14.dp, end = 12.dp, bottom = 14.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The inner Row and its Text both take weight(1f), so a long message wraps while the
        // trailing action text keeps its own width at the end.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // contentDescription is null because the Text next to the icon carries the message.
            Icon(
                painter = painterResource(id = R.drawable.icon_error),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = AppTheme.getSemanticColor().error
            )
            Text(
                text = "삭제된 쿠폰이 아직 노출 중이에요",
                modifier = Modifier.weight(1f),
                color = AppTheme.getSemanticColor().error,
                style = AppTypography.body2
            )
        }
        // Tapping this text calls the same onStopDeletedExposure as the bottom bar's stop button.
        Text(
            text = "노출 중지",
            modifier = Modifier.clickableThrottle(false, onStopDeletedExposure),
            color = AppTheme.getSemanticColor().error,
            style = AppTypography.subtitle3
        )
    }
}

/**
 * Derives isInitialLoading from the collected paging state and isEmpty from events, picks one body
 * from them, and passes isEmpty on to selectionBottomBar.
 */
@Composable
fun couponListContent(
    state: CalvaNoCouponState,
    events: List<DigitalCouponServerItem>,
    listStateDelegator: LazyPagingItemsDelegator<*>,
    onToggleSelect: (Long, Int) -> Unit,
    onDisplayCoupon: (Long, Int) -> Unit,
    onClose: () -> Unit,
    onExpose: () -> Unit,
    onStopDeletedExposure: () -> Unit,
    modifier: Modifier = Modifier
) {
    // 초기 로딩: PagingState.InitialLoadingState일 때만 스피너
    val isInitialLoading = listStateDelegator.getEvents().collectAsState().value is PagingState.InitialLoadingState
    // 빈 상태: 초기 로딩이 아닌데 아이템이 없을 때만
    val isEmpty = !isInitialLoading && events.isEmpty()

    // The chosen body takes weight(1f) in this Column, which keeps selectionBottomBar at the
    // bottom in every branch.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // isInitialLoading is checked first; isEmpty already excludes it, so the two branches
        // never both apply.
        when {
            // 초기 로딩 중일 때만 스피너 표시 (추가 로딩 중에는 기존 리스트 유지)
            isInitialLoading -> {
                Box(
                    modifier = Modifier.fillMaxWidth().weight(1f),
                    contentAlignment = Alignment.Center,
                ) {
                    CircularProgressIndicator(color = AppColors.indicator)
                }
            }

            isEmpty -> {
                Box(
                    modifier = Modifier.fillMaxWidth().weight(1f),
                    contentAlignment = Alignment.Center,
                ) {
                    // The empty-state message depends on whether deleted coupons are still
                    // exposed, in step with the first branch of selectionBottomBar.
                    if (state.hasDeletedRegisteredCoupons) {
                        titledSheet(
                            title = "삭제된 쿠폰이 아직 노출 중이에요",
                            iconResId = R.drawable.icon_empty_coupon,
                            subtitle = "고객이 쿠폰을 받을 수 없어요"
                        )
                    } else {
                        titledSheet(
                            title = "등록한 쿠폰이 없어요",
                            iconResId = R.drawable.icon_empty_coupon,
                            subtitle = "셀러 어드민에서 쿠폰을 등록하면 여기에 보여요"
                        )
                    }
                }
            }

            else -> {
                selectionGuide()

                // The banner is shown only with a non-empty list; in the empty case the
                // titledSheet above shows the deleted-coupon message instead.
                if (state.hasDeletedRegisteredCoupons) {
                    DeletedCouponBanner(
                        onStopDeletedExposure = onStopDeletedExposure,
                        modifier = Modifier.padding(
                            start = 16.dp,
                            end = 16.dp,
                            bottom = 8.dp
                        )
                    )
                }

                // listStateDelegator is passed as analyticsBinder, and weight(1f) gives the list
                // the space left between the header and the bottom bar.
                lazyListScaffold(
                    modifier = Modifier.fillMaxWidth().weight(1f),
                    analyticsBinder = listStateDelegator,
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    contentPadding = PaddingValues(
                        start = 16.dp,
                        end = 16.dp,
                        top = 8.dp,
                        bottom = 8.dp,
                    ),
                ) {
                    // Each item gets the same state and the two (Long, Int) callbacks that came
                    // into this function.
                    couponItemContent(events, state, onToggleSelect, onDisplayCoupon)
                }
            }
        }

        // Runs in every branch; during initial loading isEmpty is false, so the bar shows the
        // close and main-button layout.
        selectionBottomBar(
            state = state,
            isEmpty = isEmpty,
            onClose = onClose,
            onExpose = onExpose,
            onStopDeletedExposure = onStopDeletedExposure
        )
    }
}

/**
 * Entry point that fixes the sheet size and passes every argument on unchanged, with coupons
 * becoming events.
 */
@Composable
fun couponSelectionScreen(
    state: CalvaNoCouponState,
    coupons: List<DigitalCouponServerItem>,
    listStateDelegator: LazyPagingItemsDelegator<*>,
    onToggleSelect: (Long, Int) -> Unit,
    onDisplayCoupon: (Long, Int) -> Unit,
    onClose: () -> Unit,
    onExpose: () -> Unit,
    onStopDeletedExposure: () -> Unit,
    modifier: Modifier = Modifier

) {
    // fillMaxHeight(0.8f) limits the block to 80% of the available height; there is no app bar,
    // and visible is always true here.
    ContentBlock(
        modifier = modifier
            .fillMaxWidth()
            .fillMaxHeight(0.8f)
        ,
        appBarState = AppBarState.None,
        visible = true
    ) {
        couponListContent(
            state = state,
            events = coupons,
            listStateDelegator = listStateDelegator,
            onToggleSelect = onToggleSelect,
            onDisplayCoupon = onDisplayCoupon,
            onClose = onClose,
            onExpose = onExpose,
            onStopDeletedExposure = onStopDeletedExposure
        )
    }

}
