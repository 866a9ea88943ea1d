/*
 * Enum of overall review ratings, where GOOD is 0 and BAD is 1, with a reverse lookup by code.
 */
package com.meltatec.feature.ably.domain.dto

/**
 * Review's evaluation
 */
enum class ReviewEval(val code: Int) {
    GOOD(0),
    BAD(1),
    ;

    companion object {
        /**
         * Returns the first constant whose code equals the argument, or null when none matches.
         */
        fun get(code: Int?): ReviewEval? {
            values().forEach {
                if (it.code == code) return it
            }
            return null
        }
    }
}
