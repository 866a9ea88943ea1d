/*
 * Pairs a view type string with an integer height as plain data.
 */
package com.meltatec.feature.ably.domain.dto.section.footer

data class WhiteSpace(
    val viewType: String,
    val height: Int,
)
