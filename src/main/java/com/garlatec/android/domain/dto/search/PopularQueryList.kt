/*
 * Holds a list of popular search queries paired with a referenceTime string.
 */
package com.garlatec.android.domain.dto.search

import com.garlatec.android.domain.dto.SearchKeyword

@com.meltatec.arch.network.RuntimeKeep
data class PopularQueryList(
    val referenceTime: String,
    val queries: List<SearchKeyword.PopularQuery>,
)
