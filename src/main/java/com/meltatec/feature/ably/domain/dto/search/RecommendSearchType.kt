/*
 * Enum naming the recommended search kinds: common and shak.
 */
package com.meltatec.feature.ably.domain.dto.search

enum class RecommendSearchType {
    // 공통
    COMMON,

    // 샤킹
    SHAK
}
