/*
 * Bundles five option groups for style: look, shape, detail, shoes style and item.
 */
package com.garlatec.android.domain.dto.filter

data class FilterStyleSection(
    val look: FilterOptionGroup,
    val shape: FilterOptionGroup,
    val detail: FilterOptionGroup,
    val shoesStyle: FilterOptionGroup,
    val item:FilterOptionGroup



)
