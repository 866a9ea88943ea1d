/*
 * Maps review evaluation codes 0 and 1.
 */
package com.garlatec.android.domain.dto

enum class ReviewEval(val code: Int) {
    GOOD(0),
    BAD(1);

    companion object {
        /**
         * Null or unmatched codes, such as 2, return null.
         */
        fun get(code: Int?): ReviewEval? = values()
            .find { it.code == code }
    }
}
