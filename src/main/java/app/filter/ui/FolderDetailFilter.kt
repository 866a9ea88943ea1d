/*
 * Builds a horizontally scrolling white filter bar with the sort FilterButton first, followed by
 * one CategoryItem per category. Four flows from the two view models are collected as Compose
 * state, so a new category list, category selection, sort or dialog state recomposes the bar.
 * Clicks go back to the view models, either opening the sort dialog or selecting a category.
 */
package app.filter.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.delivery2.CategoryFilterViewModel
import app.delivery2.SortFilterViewModelDelegator

@Composable
fun FolderDetailFilter(
    folderDetailCategoryState: CategoryFilterViewModel,
    folderDetailSortState: SortFilterViewModelDelegator,
    modifier: Modifier,
) {
    val categories by folderDetailCategoryState.categoriesFlow.collectAsState()
    val selectedCategory by folderDetailCategoryState.selectedItemFlow.collectAsState()
    val selectedSort by folderDetailSortState.sortFilter.selectedSortFlow.collectAsState()
    // The filter button's selected look follows whether the sort dialog is open, not whether a
    // sort has been chosen.
    val isFilterDialogOpened by folderDetailSortState.sortFilter.filterDialogOpenedFlow.collectAsState()

    LazyRow(
        modifier = modifier
            .background(color = Color.White, shape = RectangleShape)
            .padding(vertical = 12.dp),
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        item {
            FilterButton(
                selectedSort = selectedSort,
                isSelected = isFilterDialogOpened,
                onClick = folderDetailSortState.sortFilter::openFilterDialog,
            )
        }
        // A category is marked by equality with selectedCategory, so a selection that is not in
        // the list leaves no category marked.
        items(categories) { category ->
            CategoryItem(
                onClick = { folderDetailCategoryState.onItemSelected(item = category) },
                isSelected = selectedCategory == category,
                item = category,
            )
        }
    }
}
