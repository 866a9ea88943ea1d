/*
 * Lists two home tab image kinds; valueOf needs these exact lowercase names.
 */
package com.meltatec.feature.ably.domain.entity.config

enum class HomeTabImageType {
    image, lottie
}
