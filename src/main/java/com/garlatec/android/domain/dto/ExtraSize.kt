/*
 * Maps the integer codes 1 to 3 to size kinds.
 */
package com.garlatec.android.domain.dto

enum class ExtraSize(val code: Int) {
    TOP_SIZE(1),
    BOTTOM_SIZE(2),
    SHOES_SIZE(3);

    companion object {
        /**
         * Scans every entry in turn, so a null or unknown code such as 4 returns null.
         */
        fun get(code: Int?): ExtraSize? {
            for (v in values()) {
                if (v.code == code) return v
            }
            return null
        }
    }
}
