package com.meltatec.feature.ably.viewmodel.viewmodel.folderdetaillegacy

import com.meltatec.feature.ably.domain.dto.filter.CategoryFilterItem

/** The folder detail's category chips: loading, the categories ("all" first) and the selected one. */
data class FolderDetailUiState(
    val isLoading: Boolean,
    val categories: List<CategoryFilterItem>,
    val selectedCategory: CategoryFilterItem?,
)
