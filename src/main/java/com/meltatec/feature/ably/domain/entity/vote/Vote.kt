package com.meltatec.feature.ably.domain.entity.vote

import com.meltatec.util.entity.logging.LoggableItem
import java.util.Date

/**
 * Goods and choices are separate lists, each tied to an option through voteOptionSno.
 */
data class Vote(
    /** 투표 고유번호 */
    val sno: Long,
    /** 작성자 */
    val writer: String,
    /** 투표 상품 목록 */
    val goodsList: List<LoggableItem<GoodsOfVote>>,
    /** 내용 */
    val content: String?,
    /** 작성일시 */
    val createdAt: Date,
    /** 수정일시 */
    val updatedAt: Date,
    /** 댓글수 */
    val commentCount: Int,
    /** 사용자 투표 상태가 포함된 투표 보기 항목 */
    val choices: List<LoggableItem<VoteChoice>>,
    /** 딥링크 */
    val deeplink: String
)
