package app.filter2

import screen.filter.FilterImageToggleState
import screen.filter.FilterMultiState
import screen.filter.FilterSingleState
import screen.filter.FilterSingleTreeState
import screen.filter.FilterSlideState

/**
 * 필터 상태 팩토리 보관 + 선택된 필터 타이틀 추적
 */
internal class FilterStateContainer(
    val filterSingleStateFactory: FilterSingleState.Factory,
    val filterSingleTreeStateFactory: FilterSingleTreeState.Factory,
    val filterMultiStateFactory: FilterMultiState.Factory,
    val filterSlideStateFactory: FilterSlideState.Factory,
    val filterImageToggleStateFactory: FilterImageToggleState.Factory,
) {
    var version: Int = 0

    // 선택된 필터 타이틀 (삽입 순서 유지)
    val selectedTitles = LinkedHashSet<String>()
}
