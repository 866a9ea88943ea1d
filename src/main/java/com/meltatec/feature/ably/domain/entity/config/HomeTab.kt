/*
 * Immutable description of a home tab: its identity, tab type, optional default query, screen name
 * and how its label is rendered. Nested types form a tree that runs from HomeTab through Render
 * down to image and text overlay sources, each of which can carry its own animation timing. Colors
 * are held as plain strings.
 */
package com.meltatec.feature.ably.domain.entity.config

import identity.Nameable

data class HomeTab(
    val id: String,
    override val name: String,
    val type: HomeTabType,
    val defaultQuery: Map<String, Any?>?,
    val screenName: String,
    val render: Render,
    val enableContentHorizontalScroll: Boolean,
) : Nameable {
    /** How the tab is drawn: its text colors, an optional overlay image or text, and the top bar. */
    data class Render(
        val textColor: String,
        val selectedTextColor: String,
        val overlayImage: OverlayImage?,
        val isAd: Boolean,
        val overlayText: OverlayText?,
        val topBar: TopBar?,
    ) {
        /**
         * Background and tint colors for the tab's top bar.
         */
        data class TopBar(
            val backgroundColor: String,
            val tintColor: String,
        )

        /**
         * Overlay image size, with separate sources for the selected and unselected states; either
         * source may be null.
         */
        data class OverlayImage(
            val width: Int,
            val height: Int,
            val selectedSource: Source?,
            val unselectedSource: Source?,
        ) {
            /**
             * Image URL with an optional content type and an optional animation.
             */
            data class Source(
                val url: String,
                val contentType: HomeTabImageType?,
                val animation: OverlayAnimation?,
            )
        }
    }

    /** Durations and intervals are in seconds. */
    data class OverlayAnimation(
        val type: OverlayAnimationType,
        val duration: Double,
        val interval: Double,
        val repeatCount: Float,
    )

    /**
     * Text overlay for each selection state; either state may be null.
     */
    data class OverlayText(
        val selected: OverlayTextSource?,
        val unselected: OverlayTextSource?,
    )

    /**
     * Its timing fields mirror OverlayAnimation but may be absent, and repeatCount here is an Int,
     * not a Float.
     */
    data class OverlayTextSource(
        val type: OverlayTextType?,
        val color: String,
        val groups: List<OverlayTextGroup>,
        val duration: Double?,
        val repeatCount: Int?,
        val interval: Double?,
    )

    data class OverlayTextGroup(
        val text: String,
        val style: OverlayTextStyle,
    )

    /**
     * Entry names stay lowercase, and the lint warning about that is suppressed.
     */
    @Suppress("EnumEntryName")
    enum class OverlayTextType { slot, text }

    @Suppress("EnumEntryName")
    enum class OverlayTextStyle { sequential, simultaneous, fade }
}
