/*
 * True only when no satisfaction, height, weight or option filter is selected.
 */
@file:JvmName("FilterReviewKt")

package com.garlatec.android.domain.dto.filter.review

val FilterReview.isEmpty: Boolean get() = selectedSatisfaction == null && selectedHeight == null && selectedWeight == null && selectedOptions.isEmpty()
