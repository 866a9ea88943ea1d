/*
 * Holds the parent filter groups, a total count, the index of the group to focus, and logging
 * data.
 */
package com.garlatec.android.datasource.dao.filter

data class ResponseScreenFilter(
    val previousScreen: String?,
    val totalCount: Int,
    val focusingParentGroupIndex: Int,
    val parentGroups: List<ResponseScreenFilterParentGroup>,
    val logging: Map<String, Any>
)
