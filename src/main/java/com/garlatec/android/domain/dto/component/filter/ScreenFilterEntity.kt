/*
 * Models four kinds of screen filter as a sealed hierarchy, so exhaustive when expressions must
 * handle each kind.
 */
package com.garlatec.android.domain.dto.component.filter

sealed interface ScreenFilterEntity {

    data class Single(
        val queryName: String,
        val selectedQueryValue: String?,
        val possibleItems: List<FilterSingleItem>
    ) : ScreenFilterEntity

    /**
     * Like Single, except the possible items form a tree through their childList.
     */
    data class SingleTree(
        val queryName: String,
        val selectedQueryValue: String?,
        val possibleItems: List<FilterSingleTreeItem>
    ) : ScreenFilterEntity

    data class Multi(
        val queryName: String,
        val previewItemCount: Int,
        val possibleItems: List<FilterMultiItem>
    ) : ScreenFilterEntity

    /**
     * A range filter: selectedMin and selectedMax pair with minQueryName and maxQueryName.
     */
    data class Slide(
        val unitText: String,
        val minQueryName: String,
        val maxQueryName: String,
        val selectedMin: Int,
        val selectedMax: Int,
        val interval: Int,
        val min: Int,
        val max: Int,
        val countList: List<Int>
    ) : ScreenFilterEntity
}
