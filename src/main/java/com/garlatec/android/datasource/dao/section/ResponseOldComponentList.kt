/*
 * Groups old components with an optional next token, title and order string.
 */
package com.garlatec.android.datasource.dao.section

data class ResponseOldComponentList(
    val components: List<ResponseOldComponent>,
    val nextToken: String?,
    val title: String?,
    val order: String?
)
