/*
 * Holds a badge's row count and meets the Mergeable contract.
 */
package com.meltatec.feature.ably.domain.dto.component.body

import com.meltatec.util.entity.logging.Logging
import com.meltatec.util.entity.logging.Mergeable

data class MarketSmallBadgeBody(
    val row: Int,
) : Mergeable<MarketSmallBadgeBody> {
    /**
     * Returns this same instance, as no field takes shared logging.
     */
    override fun mergeLogging(sharedLogging: Logging): MarketSmallBadgeBody = this
}
