/*
 * Immutable card data with an optional image, text overlay, call-to-action button, title, content
 * and filter parameters; every top-level field is nullable.
 */
package com.meltatec.feature.ably.domain.dto.component.item

data class FilterCard(
    val image: Image?,
    val overlay: Overlay?,
    val cta: Cta?,
    val title: String?,
    val content: String?,
    val filterParams: Map<String, Any>?,
) {
    data class Cta(
        val text: String,
        val backgroundColor: String?,
        val textColor: String?,
    )

    data class Image(
        val url: String?,
        val ratio: Float?,
        val useAnimation: Boolean?,
    )

    /**
     * Only the title label is required here; the subtitle may be null.
     */
    data class Overlay(
        val subTitle: Label?,
        val title: Label,
    )

    data class Label(
        val text: String,
        val textColor: String?,
    )
}
