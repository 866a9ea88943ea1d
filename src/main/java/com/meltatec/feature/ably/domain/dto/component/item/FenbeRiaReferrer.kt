/*
 * Three nullable strings, where listIndex is held as text rather than a number.
 */
package com.meltatec.feature.ably.domain.dto.component.item

data class FenbeRiaReferrer(
    val listId: String?,
    val listIndex: String?,
    val listParams: String?,
)
