package app.filter2

import screen.filter.ImageToggleFilter
import screen.filter.MultiFilterPresenter
import screen.filter.SingleFilter
import screen.filter.SingleTreeFilter
import screen.filter.SlideFilter

/**
 * 필터 상태 팩토리 보관 + 선택된 필터 타이틀 추적
 */
internal class FilterStateContainer(
    val singleStateFactory: SingleFilter.SingleFilterFactory,
    val singleTreeStateFactory: SingleTreeFilter.SingleTreeFilterFactory,
    val multiStateFactory: MultiFilterPresenter.MultiFilterPresenterFactory,
    val slideStateFactory: SlideFilter.SlideFilterFactory,
    val imageToggleStateFactory: ImageToggleFilter.ImageToggleFilterFactory,
) {
    var version: Int = 0

    // 선택된 필터 타이틀 (삽입 순서 유지)
    val selectedTitles = LinkedHashSet<String>()
}
