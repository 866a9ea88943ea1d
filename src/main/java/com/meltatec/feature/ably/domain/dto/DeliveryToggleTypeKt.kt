/*
 * Maps a delivery type list to a toggle: a single SHAK or a single TODAY maps to that toggle, a
 * list containing both gives GROUP_FAST, and anything else gives null.
 */
@file:JvmName("DeliveryToggleTypeKt")

package com.meltatec.feature.ably.domain.dto

import com.meltatec.feature.commerce.domain.dto.DeliveryType

fun List<DeliveryType>.getDeliveryToggleType(): DeliveryToggleType? {
    if (singleOrNull() == DeliveryType.SHAK) return DeliveryToggleType.SHAK
    if (singleOrNull() == DeliveryType.TODAY) return DeliveryToggleType.TODAY
    if (containsAll(
            listOf(
                DeliveryType.SHAK,
                DeliveryType.TODAY
            )
        )
    ) return DeliveryToggleType.GROUP_FAST
    return null
}
