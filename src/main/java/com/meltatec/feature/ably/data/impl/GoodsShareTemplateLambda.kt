/*
 * Builds a share-template request from the share flag and message, then fetches the share template
 * for one goods id and returns the API result as is.
 */
package com.meltatec.feature.ably.data.impl

import com.meltatec.feature.ably.data.dao.goods.RequestGoodsShareTemplate

class GoodsShareTemplateLambda(
    private val repository: GoodsDetailRepositoryImpl,
    private val goodsId: Long,
    private val share: Boolean,
    private val shareMessage: String,
) {
    suspend operator fun invoke() = run {
        // The request's third field is always passed as null here.
        val request = RequestGoodsShareTemplate(
            share,
            shareMessage,
            null
        )
        repository.goodsDetailApi.getShareTemplate(goodsId, request)
    }
}
