/*
 * Wraps the name of the category named by a minimum order requirement.
 */
package com.meltatec.feature.ably.domain.dto.option

data class OptionMinimumOrderCategory(
    val name: String
)
