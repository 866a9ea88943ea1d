package com.meltatec.feature.ably.domain.entity.vote

/**
 * votedRate and choicesCount are stored separately; neither is computed from the other here.
 */
data class VoteChoice(
    /** 투표 항목 번호 */
    val voteOptionSno: Long,
    /** 투표 진행률 */
    val votedRate: Int,
    /** 사용자 투표 여부 */
    val isVoted: Boolean,
    /** 투표 참여자 수 */
    val choicesCount: Int,
    /** 항목의 제목 */
    val title: String
)
