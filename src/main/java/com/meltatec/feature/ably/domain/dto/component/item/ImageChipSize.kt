/*
 * Closed set of two chip sizes, so a when over it needs both branches.
 */
package com.meltatec.feature.ably.domain.dto.component.item

enum class ImageChipSize {
    LARGE,
    SMALL,
}
