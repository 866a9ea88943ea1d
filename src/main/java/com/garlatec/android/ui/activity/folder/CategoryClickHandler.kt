/*
 * Turns a category-filter tap into a one-argument callback that hands the chosen item to the
 * filter view model.
 */
package com.garlatec.android.ui.activity.folder

import com.meltatec.feature.ably.domain.dto.filter.CategoryFilterItem
import com.meltatec.feature.ably.viewmodel.viewmodel.folderdetaillegacy.FolderDetailFilterLegacyViewModel

class CategoryClickHandler(private val viewModel: FolderDetailFilterLegacyViewModel) :
    (CategoryFilterItem) -> Unit {
    /**
     * Nothing is checked or changed here, so the item reaches onClickCategory exactly as the
     * caller passed it.
     */
    private fun selectCategory(item: CategoryFilterItem) {
        viewModel.onClickCategory(item)
    }

    override fun invoke(item: CategoryFilterItem) {
        selectCategory(item)
    }
}
