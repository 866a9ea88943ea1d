/*
 * Holds a header toggle's title, on state, image, tint colour and query name/value pair.
 */
package com.meltatec.feature.ably.domain.dto.component.header

data class ComponentTitleToggle(
    val title: String,
    val isOn: Boolean,
    val image: String,
    val onTintColor: String,
    val queryName: String,
    val queryValue: String,
)
