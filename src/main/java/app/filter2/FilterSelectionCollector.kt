/*
 * Callable that adds each received filter title to the shared container's ordered selection set.
 */
package app.filter2

/**
 * 선택된 필터 타이틀을 [FilterStateContainer]에 기록한다.
 */
internal class FilterSelectionCollector(
    private val state: FilterStateContainer,
) : (String) -> Unit {

    override fun invoke(title: String) {
        appendSelectedFilter(title)
    }

    /**
     * A repeated title is not added again and keeps its first position.
     */
    private fun appendSelectedFilter(title: String) { state.selectedTitles += title }
}
