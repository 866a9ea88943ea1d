/*
 * Builds a lazy list header with a category row and, below it, a sub-category row, both fed by the
 * ranking filter host. Four host flows are collected as lifecycle-aware state. Derived flags
 * decide which rows appear: nothing is drawn while categories are empty, and sub-categories appear
 * only inside the category block. Selections go back to the host through selectCategory and
 * selectSubCategory.
 */
package app.cart.upsell

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ranking.filter.RankingFilterHost
import app.ui.divider.SectionDivider
import app.ui2.AppTheme

internal class StickyHeaderContent(
    val viewModel: RankingFilterHost
) {
    @Composable
    fun LazyItemScope.Content(index: Int) {
        val categoryState = viewModel.categories.collectAsStateWithLifecycle()
        val selectedCategoryState = viewModel.selectedCategory.collectAsStateWithLifecycle()
        val subCategoryState = viewModel.subCategoriesState.collectAsStateWithLifecycle()
        val selectedSubCategoryState = viewModel.selectedSubCategoryState.collectAsStateWithLifecycle()

        // derivedStateOf triggers recomposition only when emptiness flips, not on every list
        // change, and remember keeps the derived state across recompositions.
        val showCategories = remember { derivedStateOf { categoryState.value.isNotEmpty() } }
        val showSubCategories = remember { derivedStateOf { subCategoryState.value.isNotEmpty() } }
        if (showCategories.value) {
            Column(
                modifier = Modifier.fillMaxWidth().background(AppTheme.semanticColor.background, RectangleShape)
            ) {
                // Lists and selections are passed as lambdas, so the rows read the current state
                // each time they call them.
                CategoryList(
                    { categoryState.value },
                    { selectedCategoryState.value },
                    viewModel::selectCategory,
                    Modifier,
                    null
                )
                SectionDivider()
                if (showSubCategories.value) {
                    SubCategoryList(
                        { subCategoryState.value },
                        { selectedSubCategoryState.value },
                        viewModel::selectSubCategory,
                        Modifier,
                        null
                    )
                    SectionDivider()
                }
            }
        }
    }
}
