/*
 * Maps review color rating codes 1 to 3.
 */
package com.garlatec.android.domain.dto

enum class ReviewColor(val code: Int) {
    DARK(1),
    SAME(2),
    BRIGHT(3);

    companion object {
        /**
         * Null or unmatched codes, such as 0, return null.
         */
        fun get(code: Int?): ReviewColor? = values()
            .find { it.code == code }
    }
}
