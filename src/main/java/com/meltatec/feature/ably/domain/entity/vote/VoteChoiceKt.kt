/*
 * Converts a VoteChoice into a VoteStatus, dropping choicesCount and title.
 */
@file:JvmName("VoteChoiceKt")

package com.meltatec.feature.ably.domain.entity.vote

fun VoteChoice.toStatus(): VoteStatus = VoteStatus(
    voteOptionSno = voteOptionSno,
    votedRate = votedRate,
    isVoted = isVoted
)
