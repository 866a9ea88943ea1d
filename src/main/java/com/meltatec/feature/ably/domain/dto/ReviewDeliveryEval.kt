/*
 * Enum of delivery ratings, coded 0 for GOOD and 1 for BAD, with a lookup from a nullable code.
 */
package com.meltatec.feature.ably.domain.dto

/**
 * Review's delivery evaluation
 */
enum class ReviewDeliveryEval(val code: Int) {
    GOOD(0),
    BAD(1),
    ;

    companion object {
        /**
         * Compares each constant's code; null or any other value, for example 2, returns null.
         */
        fun get(code: Int?): ReviewDeliveryEval? {
            values().forEach {
                if (it.code == code) return it
            }
            return null
        }
    }
}
