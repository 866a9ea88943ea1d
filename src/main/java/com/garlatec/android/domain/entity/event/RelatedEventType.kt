/*
 * Three fixed constants; their ordinals follow declaration order, with SINGLE at zero.
 */
package com.garlatec.android.domain.entity.event

enum class RelatedEventType {
    SINGLE,
    LEFT_RELATED,
    RIGHT_RELATED,
}
