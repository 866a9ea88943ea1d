package like

interface FenbeRiaApi {
    suspend fun requestFeed(parentLikeFolderId: Long?, limit: Long?, sort: String?): LikeListResponse

    suspend fun requestSearch(
        limit: Long?,
        offset: Int,
        filter: @JvmSuppressWildcards Map<String, List<Long>?>,
    ): LikeListResponse

    /**
     * Same wildcard suppression for the nullable ArrayList filter.
     */
    suspend fun requestFilteredGoods(
        tryMarkedPrice: Long,
        limit: Long?,
        offset: Long?,
        option: String?,
        filter: @JvmSuppressWildcards ArrayList<SortItem?>?,
    ): LikeListResponse

    suspend fun requestList(
        types: Long,
        isPrefetched: String,
        childFolderId: Long?,
        lastIndex: Boolean?,
        ableLikeCountNumber: Int?,
    ): LikeListResponse

    suspend fun requestDetail(likeId: Long): LikeListResponse

    suspend fun requestPage(types: Long, memo: Int): LikeListResponse
}
