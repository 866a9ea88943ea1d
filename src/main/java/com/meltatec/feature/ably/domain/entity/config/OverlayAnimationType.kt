/*
 * Lists overlay animation kinds; shaking is the only one defined.
 */
package com.meltatec.feature.ably.domain.entity.config

enum class OverlayAnimationType {
    SHAKE,
}
