/*
 * Pairs a URL with an optional skeleton type, which is null unless given.
 */
package com.meltatec.feature.ably.domain.dto.component.item

data class ProxyBody(
    val url: String,
    val skeletonType: ProxySkeletonType? = null
)
