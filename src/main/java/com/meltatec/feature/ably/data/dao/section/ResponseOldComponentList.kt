/*
 * Holds a list of old components plus a next token, title, order, counts, flags and empty view;
 * every field but components is nullable.
 */
package com.meltatec.feature.ably.data.dao.section

@Deprecated("remove")
data class ResponseOldComponentList(
    val components: List<ResponseOldComponent>,
    val nextToken: String?,
    val title: String?,
    val order: String?,
    val totalCount: Int?,
    val toggleType: String?,
    val listId: String?,
    val emptyView: EmptyView?,
    val hasShakGoods: Boolean?,
    val hasTodayGoods: Boolean?
) {
    /**
     * Holds only a nullable deeplink string.
     */
    data class EmptyView(
        val deeplink: String?
    )
}
