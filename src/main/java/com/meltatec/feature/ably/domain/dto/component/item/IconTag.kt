/*
 * Tag carried by an Icon, whose text, Color and Type may each be null independently.
 */
package com.meltatec.feature.ably.domain.dto.component.item

data class IconTag(
    val text: String?,
    val color: Color?,
    val type: Type?,
) {
    enum class Color {
        GREY,
        BLUE,
        PINK,
        SLATE,
    }

    enum class Type {
        SECONDARY,
        OUTLINE,
        PRIMARY,
    }
}
