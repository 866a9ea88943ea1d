package com.meltatec.feature.ably.domain.dto.component.filter

/**
 * Being sealed, exhaustive when-expressions over this type must cover all five variants declared
 * below: Single, Slide, ImageToggle, Multi and SingleTree.
 */
sealed interface ScreenFilterEntity {

    data class Single(
        val queryName: String,
        val selectedQueryValue: String?,
        val defaultValue: String?,
        val possibleItems: List<FilterSingleItem>,
    ) : ScreenFilterEntity

    /**
     * A range filter whose two ends go under separate query names, minQueryName and maxQueryName.
     */
    data class Slide(
        val unitText: String,
        val minQueryName: String,
        val maxQueryName: String,
        val rawMinValue: Long?,
        val rawMaxValue: Long?,
        val selectedMin: Int,
        val selectedMax: Int,
        val interval: Long,
        val min: Int,
        val max: Int,
        val countList: List<Int>,
    ) : ScreenFilterEntity

    /**
     * possibleItems defaults to an empty list, so this variant can be built with no arguments.
     */
    data class ImageToggle(
        val possibleItems: List<FilterToggleItem> = emptyList(),
    ) : ScreenFilterEntity

    data class Multi(
        val filterGroupId: String?,
        val queryName: String,
        val previewItemCount: Int,
        val possibleItems: List<FilterMultiItem>,
    ) : ScreenFilterEntity {
        /**
         * Uses filterGroupId when present and otherwise falls back to queryName, so a null
         * filterGroupId with queryName "color" gives id "color".
         */
        val id: String
            get() = filterGroupId ?: queryName
    }

    data class SingleTree(
        val queryName: String,
        val selectedQueryValue: String?,
        val possibleItems: List<FilterSingleTreeItem>,
    ) : ScreenFilterEntity
}
