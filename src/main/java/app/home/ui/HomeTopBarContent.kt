package app.home.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.coupon.progress2.CouponProgressState
import app.home.overlay.HomeAppBar
import app.home.overlay.HomeTopBarTint
import app.insets.toColorOrNull
import app.main.HomeViewModel
import com.meltatec.feature.ably.domain.entity.config.HomeTab
import kotlinx.coroutines.flow.StateFlow
import logging.ErrorLogger

/**
 * 앱바 영역(검색 + 장바구니 + 혜택 + 탭) 렌더링.
 *
 * top_bar 색 결정 규칙: homeViewModel.tabs[selectedTabIndex].render.topBar의 두 색이 모두 유효할
 * 때만 tint를 만든다. tint가 사라지면 마지막 tint가 200ms 동안 fade-out 된다.
 *
 * [progressState] and [progressBarIsHidden] are the today tab's coupon progress signals; the
 * coupon progress banner that shows them (app.coupon.progress) is not drawn here yet.
 */
@Composable
fun HomeTopBar(
    homeViewModel: HomeViewModel,
    progressState: StateFlow<CouponProgressState?>,
    progressBarIsHidden: StateFlow<Boolean>,
) {
    val searchPlaceholder by homeViewModel.configState.collectAsStateWithLifecycle()
    val cartTooltip by homeViewModel.showCartTooltip.collectAsStateWithLifecycle()
    val cartCount by homeViewModel.cartCount.collectAsStateWithLifecycle()
    val tabs by homeViewModel.tabs.collectAsStateWithLifecycle()
    val selectedIndex by homeViewModel.selectedTabIndex.collectAsStateWithLifecycle()

    // 선택된 탭의 render.topBar를 쓴다. 두 색 모두 유효할 때만 적용.
    val tabTopBarTint = remember(tabs, selectedIndex) {
        tabs.getOrNull(selectedIndex)?.render?.topBar?.let { topBar ->
            val bg = topBar.backgroundColor.toColorOrNull()
            val tint = topBar.tintColor.toColorOrNull()
            if (bg != null && tint != null) {
                HomeTopBarTint(background = bg, tint = tint)
            } else {
                ErrorLogger.log("top_bar 색상 형식 오류 — background=${topBar.backgroundColor}, tint=${topBar.tintColor}")
                null
            }
        }
    }
    // 마지막으로 유효했던 tint를 유지해 fade-out 동안에도 색을 보여준다.
    val tintState = remember { mutableStateOf<HomeTopBarTint?>(null) }
    // This is never reset to null, so the last tint stays visible while progress animates to 0
    // over 200 ms.
    if (tabTopBarTint != null) {
        tintState.value = tabTopBarTint
    }
    // progress: tint가 있으면 1f, 없으면 0f.
    val progress by animateFloatAsState(
        targetValue = if (tabTopBarTint != null) 1f else 0f,
        animationSpec = tween(durationMillis = 200),
        label = "topBarTint",
    )
    // This is non-null once any tint has been seen; progress alone decides how much of it
    // shows.
    val effectiveTint = tintState.value?.let { state ->
        HomeTopBarTint(
            background = state.background,
            tint = state.tint,
            progress = progress,
        )
    }

    val onDisplayUpperTab = remember(homeViewModel) { TabDisplayReference(homeViewModel) }
    val onClickUpperTab = remember(homeViewModel) { TabClickHandler(homeViewModel) }
    HomeAppBar(
        homeViewModel.logoState,
        cartTooltip,
        searchPlaceholder,
        cartCount,
        tabs,
        selectedIndex,
        { true },
        { cartTooltip != null },
        { null },
        homeViewModel::onClickSearch,
        homeViewModel::onClickPlaceholder,
        homeViewModel::onClickCart,
        homeViewModel::onClickBenefits,
        { tab: HomeTab, index: Int -> onClickUpperTab(tab, index) },
        { tab: HomeTab, index: Int -> onDisplayUpperTab(tab, index) },
        Modifier,
        effectiveTint,
        null,
    )
}
