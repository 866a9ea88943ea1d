/*
 * Holds the child groups that make up one parent filter group.
 */
package com.garlatec.android.datasource.dao.filter

data class ResponseScreenFilterParentGroup(
    val childGroups: List<ResponseScreenFilterChildGroup>
)
