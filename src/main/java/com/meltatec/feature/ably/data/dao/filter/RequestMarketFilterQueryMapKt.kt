/*
 * Turns a selected age tag and ranking filter option into a market-filter query map.
 */
@file:JvmName("RequestMarketFilterQueryMapKt")

package com.meltatec.feature.ably.data.dao.filter

import com.meltatec.feature.ably.domain.dto.AgeTag
import com.meltatec.feature.ably.domain.dto.filter.RankingMarketFilterOption

fun Pair<AgeTag, RankingMarketFilterOption>?.toQueryMap(): RequestMarketFilterQueryMap {
    // A null pair gives a map built with every argument null.
    if (this == null) return RequestMarketFilterQueryMap()

    // The age value is kept only if it parses as an Int, so "20" gives [20], while null or
    // non-numeric text gives an empty list.
    val selectedAges = listOfNotNull(first.value?.toIntOrNull())
    // A category sno of -1 is sent as null.
    val categorySno = second.category.sno.takeIf { it != -1L }
    val selectedStyles = second.selectedStyles.map { it.value }
    return RequestMarketFilterQueryMap(
        categorySno = categorySno,
        selectedAges = selectedAges,
        selectedStyles = selectedStyles
    )
}
