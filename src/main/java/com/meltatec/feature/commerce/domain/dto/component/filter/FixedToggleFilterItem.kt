/*
 * Describes one fixed filter toggle: its label, optional image, the query name and value it sets,
 * selection state and logging.
 */
package com.meltatec.feature.commerce.domain.dto.component.filter

import com.meltatec.util.entity.logging.Logging

data class FixedToggleFilterItem(
    val text: String,
    val image: String?,
    val imageRatio: Float?,
    val queryName: String,
    val queryValue: String,
    val isSelected: Boolean,
    val loggingName: String,
    val logging: Logging,
    val type: String?,
) {

    /**
     * False for a null type or any value other than exactly "image_toggle".
     */
    fun isImageToggle() = type == "image_toggle"
}
