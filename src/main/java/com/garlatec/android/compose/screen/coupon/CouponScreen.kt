/*
 * Shows the cart's coupons in pages, with a tab row and a horizontal pager sharing one PagerState.
 * A tap on a tab first reports the index to onChangeTab and then scrolls the pager there; a swipe
 * changes the page and the highlighted tab but does not call onChangeTab. Each page loads its own
 * data through a LaunchedEffect keyed on its cart line snos and draws from its view model's state
 * flow. The my-coupons page also reads the amounts from uiState, which the caller fills in after
 * onClickCoupon.
 */
package com.garlatec.android.compose.screen.coupon

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.coupon.CouponActionButtons
import app.coupon.CouponList
import app.coupon.ui2.DownloadCoupon
import app.ui.divider.PreviewSingleDivider
import app.ui2.AppTheme
import app.ui2.TitleScaffold
import com.garlatec.android.R
import com.meltatec.feature.ably.domain.dto.Coupon
import com.meltatec.feature.ably.viewmodel.viewmodel.coupon.ChoiceCouponForCartViewModel
import com.meltatec.feature.ably.viewmodel.viewmodel.coupon.DownloadCouponForCartViewModel
import com.meltatec.feature.ably.viewmodel.viewmodel.uistate.coupon.CouponPage
import com.meltatec.feature.ably.viewmodel.viewmodel.uistate.coupon.CouponUiState
import kotlinx.coroutines.launch

/**
 * The cart's coupon screen: a tab per page of [pages] over a pager. The my-coupons page lists the member's coupons
 * for the cart lines ([cartCouponViewModel]); a tap chooses one and asks its discount ([onClickCoupon], shown from
 * [uiState]), and the buttons choose none or apply it. The download page lists the coupons the lines can still get
 * ([sideCouponViewModel]). Choosing a tab tells [onChangeTab].
 */
@Composable
fun CouponScreen(
    pages: List<CouponPage>,
    uiState: CouponUiState,
    onClickCoupon: suspend (Coupon) -> Unit,
    onChangeTab: (Int) -> Unit,
    cartCouponViewModel: ChoiceCouponForCartViewModel,
    sideCouponViewModel: DownloadCouponForCartViewModel,
    modifier: Modifier = Modifier,
) {
    // The page count is a lambda that reads pages.size, so the pager follows a pages list that
    // changes size.
    val pagerState = rememberPagerState(pageCount = { pages.size })
    // The scope belongs to this composition, so a tab scroll still running is cancelled when the
    // screen leaves.
    val scope = rememberCoroutineScope()
    TitleScaffold(modifier = modifier, title = stringResource(R.string.coupon)) {
        Column(modifier = Modifier.fillMaxSize()) {
            // The highlighted tab follows the pager's current page, so it moves during a swipe as
            // well as after a tap.
            TabRow(selectedTabIndex = pagerState.currentPage, backgroundColor = AppTheme.colors.background) {
                // onChangeTab is called before the scroll starts, and only from a tap on a tab.
                pages.forEachIndexed { index, page ->
                    Tab(
                        selected = pagerState.currentPage == index,
                        onClick = {
                            onChangeTab(index)
                            scope.launch { pagerState.animateScrollToPage(index) }
                        },
                        text = { Text(text = page.type.title) },
                    )
                }
            }
            // The pager takes all height below the tab row.
            HorizontalPager(state = pagerState, modifier = Modifier.weight(1f)) { index ->
                val page = pages[index]
                // The when covers both page types, so each page of pages draws exactly one of the
                // two page composables.
                when (page.type) {
                    CouponPage.Type.MY_COUPON -> MyCouponPage(page.cartSnos, uiState, onClickCoupon, cartCouponViewModel)
                    CouponPage.Type.DOWNLOAD_COUPON -> DownloadCouponPage(page.cartSnos, sideCouponViewModel)
                }
            }
        }
    }
}

/**
 * The tab titles are fixed strings per page type rather than string resources.
 */
private val CouponPage.Type.title: String
    get() = when (this) {
        CouponPage.Type.MY_COUPON -> "보유 쿠폰"
        CouponPage.Type.DOWNLOAD_COUPON -> "쿠폰 받기"
    }

@Composable
private fun MyCouponPage(
    cartSnos: List<Long>,
    uiState: CouponUiState,
    onClickCoupon: suspend (Coupon) -> Unit,
    viewModel: ChoiceCouponForCartViewModel,
) {
    // Loading runs when the page first composes and again whenever cartSnos changes; a page the
    // pager has disposed is composed anew when shown again and loads once more.
    LaunchedEffect(cartSnos) { viewModel.getCoupons(cartSnos) }
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED and picks
    // up the latest value when it resumes.
    val couponState by viewModel.couponStateFlow.collectAsStateWithLifecycle()
    Column(modifier = Modifier.fillMaxSize()) {
        // A tap first marks the coupon in the view model, then awaits the caller's suspend
        // callback that asks for its discount, so the selection is shown before the amounts
        // change.
        CouponList.CouponListSection(
            availableCoupons = couponState.availableCoupons,
            disableCoupons = couponState.unavailableCoupons,
            coupon = couponState.selectedCoupon,
            onClickCoupon = {
                viewModel.onClickCoupon(it)
                onClickCoupon(it)
            },
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .weight(1f, true),
        )
        PreviewSingleDivider()
        // These amounts come from uiState, the caller's state, not from the view model's coupon
        // state.
        SummaryRow("선택 상품 금액", uiState.selectedAmount)
        SummaryRow("쿠폰 할인", -uiState.discountPrice)
        SummaryRow("최종 결제금액", uiState.totalAmount)
        // Apply needs a chosen coupon and no loading in progress, so it cannot send a discount
        // that is still being worked out; the discount is converted to Int for applyCoupon, and
        // cancel calls clearSelection.
        CouponActionButtons.ActionButtons(
            enabled = couponState.selectedCoupon != null && !uiState.isLoading,
            onSelectCouponCancel = viewModel::clearSelection,
            onSelectCouponComplete = { viewModel.applyCoupon(uiState.discountPrice.toInt()) },
        )
    }
}

@Composable
private fun DownloadCouponPage(cartSnos: List<Long>, viewModel: DownloadCouponForCartViewModel) {
    // Same loading rule as the my-coupons page: once on first composition and again when cartSnos
    // changes.
    LaunchedEffect(cartSnos) { viewModel.getDownloadableCouponsList(cartSnos) }
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    Column(modifier = Modifier.fillMaxSize()) {
        // The membership line appears only when the state holds a membership coupon, and a tap
        // calls onClickMyMembership.
        state.membershipCoupon?.let { membership ->
            Text(
                text = membership.title,
                style = AppTheme.typography.subtitle1,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = viewModel::onClickMyMembership)
                    .padding(16.dp),
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The count comes from remainingCount; download-all is enabled only when that count is
            // above zero and nothing is loading, so taps during a load are ignored.
            Text(text = "받을 수 있는 쿠폰 ${state.remainingCount}장", style = AppTheme.typography.subtitle1)
            TextButton(
                enabled = state.remainingCount > 0 && !state.isLoading,
                onClick = viewModel::onClickDownloadAllCoupon,
            ) {
                Text(text = stringResource(R.string.download_all))
            }
        }
        LazyColumn(modifier = Modifier.weight(1f)) {
            // Coupons are keyed by sno; a coupon shows as downloaded when it is already issued or
            // its sno is in selectedSnos, for example sno 7, not issued, with selectedSnos {7}.
            items(state.coupons, key = { it.sno }) { coupon ->
                DownloadCoupon(
                    coupon = coupon,
                    isCouponDownloaded = coupon.isIssued || coupon.sno in state.selectedSnos,
                    onClick = { viewModel.onClickDownloadCoupon(coupon) },
                )
            }
        }
    }
}
