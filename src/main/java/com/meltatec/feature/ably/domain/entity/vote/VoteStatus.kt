package com.meltatec.feature.ably.domain.entity.vote

/**
 * A VoteChoice subset keyed by voteOptionSno, produced by VoteChoice.toStatus.
 */
data class VoteStatus(
    /** VoteChoice 와 대응 */
    val voteOptionSno: Long,
    /** 투표 진행률 */
    val votedRate: Int,
    /** 사용자 투표 여부 */
    val isVoted: Boolean,
)
