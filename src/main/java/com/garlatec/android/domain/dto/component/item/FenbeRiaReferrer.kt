/*
 * Carries three nullable strings; data class equality and copy cover all three.
 */
package com.garlatec.android.domain.dto.component.item

data class FenbeRiaReferrer(
    val listId: String?,
    val listIndex: String?,
    val listParams: String?,
)
