/*
 * Immutable record tying a sno and a goods sno to an image URL.
 */
package com.garlatec.android.domain.dto

data class UserStyle(
    val sno: Long,
    val goodsSno: Long,
    val representativeImageUrl: String
)
