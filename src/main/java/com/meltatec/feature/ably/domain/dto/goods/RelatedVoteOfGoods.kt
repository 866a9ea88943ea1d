/*
 * Holds a nullable loggable vote, so callers must handle the case where there is none.
 */
package com.meltatec.feature.ably.domain.dto.goods

import com.meltatec.feature.ably.domain.entity.vote.Vote
import com.meltatec.util.entity.logging.LoggableItem

data class RelatedVoteOfGoods(
    val vote: LoggableItem<Vote>?
)
