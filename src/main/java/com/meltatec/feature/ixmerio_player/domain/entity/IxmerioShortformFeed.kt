/*
 * Pairs a list of short-form feed items with a nullable nextToken string.
 */
package com.meltatec.feature.ixmerio_player.domain.entity

data class IxmerioShortformFeed(
    val shortformList: List<IxmerioShortformFeedItem>,
    val nextToken: String?,
)
