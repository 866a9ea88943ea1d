/*
 * Maps each header kind to the data class that carries its fields. Most kinds share
 * ComponentTitle, so these constants tell such headers apart while the field class stays the same.
 */
package com.meltatec.feature.ably.domain.dto.component.header

enum class ComponentHeaderType(
    val headerClass: Class<*>,
) {
    HEADLINE_XSMALL_ONE_LINE(ComponentTitle::class.java),
    HEADLINE_XSMALL_ONE_LINE_COMPACT(ComponentTitle::class.java),
    HEADLINE_SMALL_ONE_LINE(ComponentTitle::class.java),
    HEADLINE_SMALL_ONE_LINE_COMPACT(ComponentTitle::class.java),
    HEADLINE_SMALL_TWO_LINE(ComponentTitle::class.java),
    HEADLINE_SMALL_TWO_LINE_WITH_TIMER(ComponentTitle::class.java),
    HEADLINE_LARGE_TWO_LINE(ComponentTitle::class.java),
    HEADLINE_RELOAD_ONE_LINE(ComponentTitle::class.java),
    /**
     * Both toggle kinds map to ComponentTitleToggle rather than ComponentTitle.
     */
    HEADLINE_XSMALL_ONE_LINE_TOGGLE(ComponentTitleToggle::class.java),
    HEADLINE_SMALL_ONE_LINE_TOGGLE(ComponentTitleToggle::class.java),
    /**
     * This segmented kind is the only one mapped to ComponentTitleSegments.
     */
    HEADLINE_XSMALL_ONE_LINE_SEGMENTS(ComponentTitleSegments::class.java),
    HEADLINE_SMALL_ONE_LINE_WITH_TEXT(ComponentTitle::class.java),
    HEADLINE_SMALL_ONE_LINE_WITH_TIMER(ComponentTitle::class.java),
    HEADLINE_SMALL_ONE_LINE_WITH_TEXT_COMPACT(ComponentTitle::class.java),
    HEADLINE_ONLY_TEXT(ComponentTitle::class.java),

    /**
     * Each of the three remaining kinds maps to a class no other kind uses.
     */
    HEADLINE_SELECTABLE_ONE_LINE(ComponentSelectableTitle::class.java),
    HEADLINE_OVERLINE_TIMER(ComponentOverlineTimer::class.java),

    HEADLINE_ONE_LINE_DYNAMIC(ComponentOneLineDynamic::class.java),

}
