/*
 * Adapts the SyncRepository contract to affiliate network calls, each keyed by a goods id. Each
 * call returns a single response field or a mapped entity. Every other ApiProvider member is
 * delegated to the supplied provider, and the enabled flag is shared by the whole process rather
 * than held per instance.
 */
package com.meltatec.feature.ably.data.impl

import com.meltatec.feature.ably.data.api.AffiliateAPI
import com.meltatec.feature.ably.data.dao.affiliate.RequestCreateGoodsShareLink
import network.ApiProvider
import app.repository.SyncRepository

class AffiliateApiImpl(api: ApiProvider) : ApiProvider by api, SyncRepository {
    private val affiliateApi: AffiliateAPI = api.getService(AffiliateAPI::class.java)

    override suspend fun syncBefore(id: Long): String? {
        // The second request field is passed as null, so only the goods id shapes the link, and a
        // response without an app link yields null.
        return affiliateApi.createGoodsShareLink(
            RequestCreateGoodsShareLink(id, null)
        ).appLink
    }

    override suspend fun syncAfter(id: Long) = affiliateApi.getAffiliateGoods(id).toEntity()

    override suspend fun fetchSync(id: Long): Boolean? {
        return affiliateApi.getAiContentEligibility(id).isEligible
    }

    override fun isSyncEnabled(): Boolean {
        return debugEnabled
    }

    override fun setSyncEnabled(enabled: Boolean) {
        debugEnabled = enabled
    }

    override suspend fun updateSync(id: Long, type: String) {
        // The type argument is sent under the uid key, next to the goods id under goods_sno.
        val body = mapOf("goods_sno" to id, "uid" to type).toRequestBody()
        affiliateApi.postAccessLogs(body)
    }

    companion object {
        /**
         * Kept in the companion, so calling setSyncEnabled on one instance changes isSyncEnabled
         * for every instance.
         */
        private var debugEnabled: Boolean = false
    }
}
