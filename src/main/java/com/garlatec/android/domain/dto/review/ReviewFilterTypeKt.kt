/*
 * Finds the first type whose range contains value, treating missing bounds as open.
 */
package com.garlatec.android.domain.dto.review

fun List<ReviewFilterType>.match(value: Int?): ReviewFilterType? {
    value ?: return null
    return firstOrNull {
        (it.start ?: Int.MIN_VALUE) <= value && value <= (it.end ?: Int.MAX_VALUE)
    }
}
