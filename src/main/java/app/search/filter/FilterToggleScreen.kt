/*
 * Builds the floating filter toggle for the search result screen. It reads the current component
 * screen and the scroll visibility, and draws nothing when there is no screen or no toggle.
 * Otherwise it derives two per-query boolean flows, one for whether the toggle's value is selected
 * and one for whether it is visible in open search. It then hands them to FilterToggleAnimation
 * inside AppTheme. The derived flows are cached in the filter view model's maps under the
 * (queryName, queryValue) pair, so each pair builds its flow once and later compositions reuse it.
 */
package app.search.filter

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import app.ui2.AppTheme
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

internal class FilterToggleScreen(
    private val viewModel: SearchResultFragment
) {
    @Composable
    fun Content() {
        // 스크린 정보
        val screenState = viewModel.componentViewModel.componentScreen.collectAsState()

        // 토글 가시 조건 (스크롤 위치)
        val visibleInScrollPositionFlow = viewModel.visibleInScrollPositionFlow.collectAsState()

        // Both states are collected before these returns, so they stay subscribed, and a later
        // non-null screen or toggle recomposes this function.
        val screen = screenState.value ?: return

        // 플로팅 필터 토글
        val toggle = screen.floatingFilterToggle ?: return

        // 토글 연결 쿼리
        val queryName = toggle.queryName
        val queryValue = toggle.queryValue

        // 토글 선택 상태 (쿼리별로 캐시된 흐름)
        val selectedQueryFlow = remember(queryName, queryValue) {
            val filterViewModel = viewModel.filterViewModel
            filterViewModel.selectedQueryFlows.getOrPut(toggle.queryName to toggle.queryValue) {
                val store = filterViewModel.selectedFilterStore
                store.selectedFilters
                    .map { filters ->
                        filterViewModel.selectedValuesOf(toggle.queryName, filters).contains(toggle.queryValue)
                    }
                    .stateIn(
                        filterViewModel.scope,
                        SharingStarted.Eagerly,
                        filterViewModel.selectedValuesOf(toggle.queryName, store.currentFilters())
                            .contains(toggle.queryValue),
                    )
            }
        }.collectAsState()

        // 토글 가시 조건 (열린 검색, 쿼리별로 캐시된 흐름)
        val visibleInOpenSearchFlow = remember(toggle.queryName, toggle.queryValue) {
            val filterViewModel = viewModel.filterViewModel
            filterViewModel.visibleInOpenSearchFlows.getOrPut(toggle.queryName to toggle.queryValue) {
                // availableFilters.value seeds the initial visibility, so the toggle does not
                // start hidden while waiting for the first emission.
                val availableFilters = filterViewModel.availableFilters
                availableFilters
                    .map { filters ->
                        filterViewModel.isVisibleInOpenSearch(toggle.queryName, toggle.queryValue, filters)
                    }
                    .stateIn(
                        filterViewModel.scope,
                        SharingStarted.Eagerly,
                        filterViewModel.isVisibleInOpenSearch(
                            toggle.queryName,
                            toggle.queryValue,
                            availableFilters.value,
                        ),
                    )
            }
        }.collectAsState()

        AppTheme {
            FilterToggleAnimation(
                visibleInScrollPositionFlow = visibleInScrollPositionFlow,
                visibleInOpenSearchFlow = visibleInOpenSearchFlow,
                filterToggle = toggle,
                viewModel = viewModel,
                selectedQueryFlow = selectedQueryFlow,
            )
        }
    }
}
