/*
 * Maps integer indices to four category themes, falling back to FASHION.
 */
package com.garlatec.android.domain.dto

enum class CategoryTheme(val value: Int) {
    FASHION(0),
    LIFE(1),
    BEAUTY(2),
    DIGITAL(3);

    companion object {
        /**
         * Any index outside 0..3, negatives included, yields FASHION instead of failing.
         */
        fun fromIndex(i: Int): CategoryTheme {
            return when (i) {
                0 -> FASHION
                1 -> LIFE
                2 -> BEAUTY
                3 -> DIGITAL
                else -> FASHION
            }
        }
    }
}
