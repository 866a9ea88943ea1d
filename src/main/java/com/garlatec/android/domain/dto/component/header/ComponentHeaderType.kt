/*
 * Maps header types to their data class, and all four headline variants share ComponentTitle, so
 * they differ only by enum value.
 */
package com.garlatec.android.domain.dto.component.header

enum class ComponentHeaderType(
    val headerClass: Class<out Any>,
) {
    HEADLINE_XSMALL_ONE_LINE(ComponentTitle::class.java),
    HEADLINE_SMALL_ONE_LINE(ComponentTitle::class.java),
    HEADLINE_SMALL_TWO_LINE(ComponentTitle::class.java),
    HEADLINE_LARGE_TWO_LINE(ComponentTitle::class.java)
}
