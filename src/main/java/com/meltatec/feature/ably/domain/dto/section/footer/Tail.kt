/*
 * Holds only a view type string as a plain value object.
 */
package com.meltatec.feature.ably.domain.dto.section.footer

data class Tail(
    val viewType: String,
)
