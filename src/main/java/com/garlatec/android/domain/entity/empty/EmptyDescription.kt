/*
 * Image and title are required; the description text and button may be null.
 */
package com.garlatec.android.domain.entity.empty

data class EmptyDescription(
    val image: String,
    val title: String,
    val description: String?,
    val button: EmptyButton?,
)
