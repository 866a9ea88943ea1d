/*
 * Bundles a review with an integer position into one navigation argument.
 */
package com.garlatec.android.domain.dto

data class ReviewImageNavigationParams (
    val review: Review,
    val position: Int
)
