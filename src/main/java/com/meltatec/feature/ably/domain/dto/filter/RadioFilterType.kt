/*
 * Four radio filter kinds; ordinal and values() follow declaration order.
 */
package com.meltatec.feature.ably.domain.dto.filter

enum class RadioFilterType {
    TAB,
    SECONDARY_TAB,
    BOX,
    CHIP,
}
