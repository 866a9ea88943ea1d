/*
 * Carries one required title image string and no other data or behaviour.
 */
package com.meltatec.feature.ably.domain.dto.component.meta

data class ShakTimer(
    val titleImage: String
)
