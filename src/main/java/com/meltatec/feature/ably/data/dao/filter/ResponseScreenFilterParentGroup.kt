/*
 * One parent filter group with an Int id, an optional title and its child groups.
 */
package com.meltatec.feature.ably.data.dao.filter

data class ResponseScreenFilterParentGroup(
    val groupId: Int,
    val title: String?,
    val childGroups: List<ResponseScreenFilterChildGroup>
)
