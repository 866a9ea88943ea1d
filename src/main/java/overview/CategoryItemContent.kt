package overview

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.overview2.OverviewCategoryHolder
import com.meltatec.feature.ably.domain.dto.overview.OverviewCategory
import com.meltatec.util.entity.logging.LoggableItem

/**
 * One category of the category list, with its click handlers bound to the holder.
 */
internal class CategoryItemContent(
    private val categories: List<LoggableItem<OverviewCategory>>,
    private val holder: OverviewCategoryHolder,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val onClickCategory = remember(holder) { CategoryClickHandler(holder) }
        val onClickSubCategory = remember(holder) { SubCategoryClickHandler(holder) }
        CategoryItem(
            category = categories[index],
            onClickCategory = onClickCategory,
            onClickSubCategory = onClickSubCategory,
            // Every category but the last keeps a 16dp gap below it
            modifier = if (index == categories.lastIndex) Modifier.fillMaxWidth()
            else Modifier.fillMaxWidth().padding(bottom = 16.dp),
        )
    }
}
