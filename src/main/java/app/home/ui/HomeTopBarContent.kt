package app.home.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.lerp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.meltatec.feature.ably.domain.dto.component.item.ScreenTopBar
import com.meltatec.feature.ably.domain.entity.config.HomeTab
import app.ui2.AppTheme
import app.home.overlay.HomeAppBar
import app.home.overlay.HomeTopBarTint
import app.insets.toColorOrNull
import logging.ErrorLogger

/**
 * 앱바 영역(검색 + 장바구니 + 혜택 + 탭) 렌더링.
 *
 * top_bar 색 결정 규칙:
 *  - pendingTabState가 현재 선택 탭과 일치하면 pending config로 tint를 만든다.
 *  - 아니면 homeViewModel.tabs[selectedTabIndex].render.topBar를 쓴다.
 */
class HomeTopBarContent(private val viewModel: HomeFragment) {
    @Composable
    operator fun invoke() {
        // Starts visible and follows topBarVisibility once collection begins.
        val topBarVisibleState = produceState(initialValue = true) {
            viewModel.topBarVisibility.collect { value = it }
        }
        val homeViewModel = viewModel.getHomeViewModel()
        val pending = viewModel.pendingTabState
        val selectedTabId by homeViewModel.configState.collectAsState()
        val cartTooltip by homeViewModel.cartTooltipState.collectAsStateWithLifecycle()
        val tabs by homeViewModel.tabs.collectAsStateWithLifecycle()
        val selectedIndex by homeViewModel.selectedTabIndex.collectAsStateWithLifecycle()

        // pending 탭 상태는 현재 선택된 탭과 같을 때만 쓴다.
        val pendingConfig = remember(tabs, selectedIndex, pending.value) {
            // A pending state for another tab is dropped, so it never tints the currently selected
            // tab.
            pending.value?.takeIf { it.tabId == tabs.getOrNull(selectedIndex)?.id }
        }
        // 형식이 잘못된 색상은 로그를 남기고 null로 둔다. 두 색 모두 없으면 tint도 null.
        val pendingTopBarTint = remember(pendingConfig) {
            pendingConfig?.topBar?.let { topBar ->
                val bg = topBar.backgroundColor?.toColorOrNull()
                val tint = topBar.tintColor?.toColorOrNull()
                // Only a color that is present but unparsable is logged; an absent color is simply
                // null.
                val invalidBackground = topBar.backgroundColor != null && bg == null
                val invalidTint = topBar.tintColor != null && tint == null
                if (invalidBackground || invalidTint) {
                    ErrorLogger.log("top_bar 색상 형식 오류 — background=${topBar.backgroundColor}, tint=${topBar.tintColor}")
                }
                // One valid color is enough here, unlike the tab config below, which needs both.
                if (bg == null && tint == null) null else HomeTopBarTint(background = bg, tint = tint)
            }
        }
        // pending tint가 없으면 선택된 탭의 render.topBar를 쓴다. 두 색 모두 유효할 때만 적용.
        val tabTopBarTint = remember(tabs, selectedIndex, pendingTopBarTint) {
            // Pending tint always takes priority over the selected tab's own config.
            if (pendingTopBarTint != null) {
                pendingTopBarTint
            } else {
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

        // overlayLogo는 pending tint가 있을 때만 갱신하고, progress가 0보다 클 때만 표시한다.
        val overlayState = remember { mutableStateOf<ScreenTopBar.OverlayLogo?>(null) }
        // Logos come only from pending config; the last one is reused until progress reaches 0.
        val candidate = if (pendingTopBarTint != null)
            pendingConfig?.topBar?.overlayLogo else null
        if (candidate != null) overlayState.value = candidate
        val effectiveLogo = (candidate ?: overlayState.value)
            ?.takeIf { effectiveTint != null && (effectiveTint.progress > 0f) }

        // 기본 색상과 top_bar 배경색을 progress만큼 섞는다.
        val defaultCartColor = AppTheme.colors.primary
        // With progress 0.5 the cart color is halfway between primary and the background; with no
        // background it stays primary.
        val computedCartTint = effectiveTint?.background?.let { bg ->
            lerp(defaultCartColor, bg, effectiveTint.progress)
        } ?: defaultCartColor
        // This runs after every successful composition, keeping the status bar in step with the
        // animated color.
        SideEffect { viewModel.applyStatusBarColor(computedCartTint) }
        // Keyed on Unit, so onDispose restores the primary color captured in the first
        // composition.
        DisposableEffect(Unit) {
            onDispose { viewModel.applyStatusBarColor(defaultCartColor) }
        }
        val handleClickCart = viewModel::handleClickCartMenu
        val onClickSearch = homeViewModel::onClickSearch
        val onClickPlaceholder = homeViewModel::onClickPlaceholder
        val onClickBenefits = homeViewModel::onClickBenefits
        val onDisplayUpperTab = homeViewModel::onDisplayUpperTab
        HomeAppBar(
            homeViewModel.logoState,
            cartTooltip,
            selectedTabId,
            viewModel.cartBadge.intValue,
            tabs,
            selectedIndex,
            { viewModel.onClickLogo() },
            { topBarVisibleState.value },
            { viewModel.onClickCartTooltip() },
            onClickSearch,
            onClickPlaceholder,
            handleClickCart,
            onClickBenefits,
            { tab: HomeTab, index: Int -> viewModel.onClickUpperTab(tab, index) },
            onDisplayUpperTab,
            Modifier,
            effectiveTint,
            effectiveLogo,
        )
    }
}
