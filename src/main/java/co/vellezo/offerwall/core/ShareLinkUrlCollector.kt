package co.vellezo.offerwall.core

import co.vellezo.offerwall.core.data.dto.ShareLinkData
import kotlinx.coroutines.flow.FlowCollector

/**
 * 공유 링크 데이터에서 단축 URL(비어 있으면 원본 URL)을 꺼내 downstream으로 전달하는 collector입니다.
 */
internal class ShareLinkUrlCollector(
    private val predicate: FlowCollector<String>
) : FlowCollector<ShareLinkData> {
    /**
     * upstream으로부터 전달된 데이터에서 URL을 골라 downstream에 전달합니다.
     */
    override suspend fun emit(data: ShareLinkData) {
        val shortUrl = data.shortUrl
        // isBlank also treats a whitespace-only short URL as missing, e.g. " " falls back to
        // originUrl.
        predicate.emit(if (shortUrl.isBlank()) data.originUrl else shortUrl)
    }
}
