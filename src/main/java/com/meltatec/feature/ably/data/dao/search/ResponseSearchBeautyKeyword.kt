/*
 * Pairs a section title with beauty keywords that are already domain entities.
 */
package com.meltatec.feature.ably.data.dao.search

import com.meltatec.feature.ably.domain.entity.search.SearchBeautyKeyword

data class ResponseSearchBeautyKeyword(
    val title: String,
    val itemList: List<SearchBeautyKeyword>
)
