/*
 * Maps integer codes to splash kinds.
 */
package com.meltatec.feature.ably.domain.entity

enum class SplashType(val code: Int) {

    PROMOTION(1),
    BRAND(2),
    DISPLAY_AD(3);

    companion object {

        fun fromCode(code: Int): SplashType {
            // An unknown code, such as 7, resolves to PROMOTION.
            return entries.firstOrNull { it.code == code } ?: PROMOTION
        }

    }

}
