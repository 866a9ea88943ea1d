/*
 * Review sizes, each keyed by an integer code from 1 to 3.
 */
package com.garlatec.android.domain.dto

enum class ReviewSize(val code: Int) {
    SMALL(1),
    FIT(2),
    BIG(3);

    companion object {
        /**
         * Null input, or a code with no match such as 4, yields null.
         */
        fun get(integer: Int?): ReviewSize? =
            values().find { if (integer != null) it.code == integer else false }
    }
}
