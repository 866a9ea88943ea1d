/*
 * Renders the filter bar pinned at the top of the ranking list by passing the age, category and
 * style getters and the click handlers straight through to FilterBar.
 */
package app.ranking.filter2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.filter.ui.FilterBar
import com.meltatec.feature.ably.domain.dto.AgeTag
import com.meltatec.feature.ably.domain.dto.filter.CategoryFilterItem
import com.meltatec.feature.ably.domain.dto.filter.FilterStyle

//sticky header 콘텐츠
// 필터 상태와 핸들러를 받아 FilterBar를 렌더링
class StickyHeaderContent(
    private val ageFilterVisible: () -> Boolean,
    private val selectedAgeTag: () -> AgeTag,
    private val selectedCategory: () -> CategoryFilterItem,
    private val selectedStyles: () -> List<FilterStyle>,
    private val allStyles: () -> List<FilterStyle>,
    private val onReset: () -> Unit,
    private val onAgeTagClick: (AgeTag) -> Unit,
    private val onCategoryClick: (Int) -> Unit,
    private val onStyleClick: (Int) -> Unit
) {
    // FilterBar에 필터 값과 콜백을 전달하여 렌더링
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The getters are passed without being evaluated, so FilterBar reads the current selection
        // whenever it calls them. ageFilterVisible feeds visibleResetFilter, and category and
        // style clicks report an Int rather than the item.
        FilterBar(
            modifier = Modifier,
            visibleResetFilter = ageFilterVisible,
            getSelectedAgeTag = selectedAgeTag,
            getSelectedCategory = selectedCategory,
            getSelectedStyles = selectedStyles,
            styleFilters = allStyles,
            onResetFilterClicked = onReset,
            onAgeTagClicked = onAgeTagClick,
            onCategoryClicked = onCategoryClick,
            onStyleClicked = onStyleClick
        )
    }

}
