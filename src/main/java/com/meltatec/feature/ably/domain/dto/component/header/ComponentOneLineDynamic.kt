/*
 * Immutable data classes describe a one-line header: a required title and padding, plus an
 * optional subtitle, caption, timer with an end Date, and right-side action, which share the
 * nested Element and Icon types.
 */
package com.meltatec.feature.ably.domain.dto.component.header

import java.util.Date

data class ComponentOneLineDynamic(
    val title: Title,
    val subtitle: Subtitle?,
    val caption: Caption?,
    val timer: Timer?,
    val right: RightAction?,
    val padding: Padding,
) {
    data class Title(
        val text: String,
        val font: String,
    )
    data class Subtitle(
        val elements: List<Element>,
    )

    /**
     * Both text and icon are nullable and nothing here requires either, so an Element may hold
     * neither, one or both.
     */
    data class Element(
        val text: Text?,
        val icon: Icon?,
    ) {
        data class Text(
            val text: String,
            val font: String,
            val bgColor: String?,
            val cornerRadius: Int?,
        )
    }

    data class Timer(
        val finishedAt: Date,
        val font: String,
        val color: String,
        val icon: Icon?,
    )

    data class Icon(
        val iconUrl: String,
        val width: Int,
        val height: Int,
    )

    data class Caption(
        val text: String,
        val font: String,
    )

    /**
     * Reuses the same Element list type as Subtitle, and its deeplink is required even though the
     * other parts of the header are optional.
     */
    data class RightAction(
        val elements: List<Element>,
        val trailingChevron: Boolean,
        val deeplink: String,
    )

    data class Padding(
        val top: Int,
        val bottom: Int,
        val left: Int,
        val right: Int,
    )
}
