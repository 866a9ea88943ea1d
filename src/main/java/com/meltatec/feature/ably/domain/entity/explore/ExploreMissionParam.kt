/*
 * A plain class rather than a data class, so equality compares references, not the three fields.
 */
package com.meltatec.feature.ably.domain.entity.explore

class ExploreMissionParam(
    val missionType: String,
    val scrollTime: Int,
    val rewardTicketCount: Int,
)
