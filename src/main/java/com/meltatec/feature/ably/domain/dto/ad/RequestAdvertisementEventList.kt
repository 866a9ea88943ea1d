package com.meltatec.feature.ably.domain.dto.ad

/**
 * The events property is private, so callers cannot read the list back through it.
 */
data class RequestAdvertisementEventList(
    private val events: List<RequestAdvertisementEvent>
)
