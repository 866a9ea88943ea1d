/*
 * Three nullable strings; listIndex is kept as text, not a number.
 */
package com.meltatec.feature.commerce.domain.dto.component.item

data class FenbeRiaReferrer(
    val listId: String?,
    val listIndex: String?,
    val listParams: String?,
)
