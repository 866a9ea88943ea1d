/*
 * Value holder for search bar placeholder text, border colour and an optional deeplink.
 */
package com.meltatec.feature.ably.domain.entity.search

data class SearchBar(
    val placeholder: String,
    val deeplink: String?,
    val borderColor: String,
)
