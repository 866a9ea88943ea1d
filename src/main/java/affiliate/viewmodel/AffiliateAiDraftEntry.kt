package affiliate.viewmodel

import com.meltatec.feature.ably.viewmodel.state.goodsdetail.dom.GoodsDetailDom
import app.repository.SyncRepository
import timber.log.Timber
import screen.ScreenContext
import storage.datastore.DataStorePreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import affiliate.AffiliateGoodsCache
import java.util.concurrent.CancellationException

/**
 * 콘텐츠 작성 지원 홈 진입에 대한 로직 
 * @param affiliateRepository 어필리에이트 관련 서버 통신
 * @param affiliateCache 어필리에이트 상품 정보 캐시
 * @param preferenceProvider 플로팅 아이콘 t시간이내 노출 제어를 위한 로컬 저장
 */
class AffiliateAiDraftEntry(
    val goodsDetailDom: GoodsDetailDom,
    val affiliateRepository: SyncRepository,
    val affiliateCache: AffiliateGoodsCache,
    val preferenceProvider: DataStorePreferences,
    val screenContext: ScreenContext,
) {
    private companion object {
        val AFFILIATE_SCREENS = setOf(
            "AFFILIATE_HOME",
            "AFFILIATE_RECOMMEND_REWARD_GOODS",
        )
    }

    internal val _dismissedState = MutableStateFlow(AiContentFloatingUi())
    val uiState = _dismissedState.asStateFlow()

    suspend fun updateEntryVisibility() {
        // Only entries whose "FROM" tracking value names an affiliate screen go on. A missing or
        // non-String value becomes null, which is not in the set, so the method returns.
        when (goodsDetailDom.trackingParams["FROM"] as? String) {
            !in AFFILIATE_SCREENS -> return
        }
        // 1일 이내에 닫혔는지 여부 확인
        val dismissedAt = preferenceProvider.getLong("AFFILIATE_AI_CONTENT_DRAFT_ENTRY_DISMISSED_AT").first()
        // 86,400,000 ms is 24 hours. If it was dismissed 3 hours ago, the method returns and
        // `hide` keeps its current value. No stored time counts as expired.
        val timeIsNotExpired = dismissedAt?.let { (System.currentTimeMillis() - it) < 86_400_000L } ?: false
        if(timeIsNotExpired) return

        runCatching {
            // If the fetch gives no campaign info, the fetcher yields true, so the entry is hidden.
            // If the fetch fails, the error is passed on uncached and the entry state stays as it is.
            affiliateCache.getLinkCampaignFlag(
                goodsDetailDom.targetParams.goodsSno,
                checker = {
                    (runCatching { affiliateRepository.fetchSync(goodsDetailDom.targetParams.goodsSno) }
                        .onFailure { if (it is CancellationException) throw it; Timber.e(it) }.getOrThrow() as? Boolean)
                        ?.not() ?: true
                }
            )
        }.onSuccess { hide ->
            _dismissedState.update {
                it.copy(show = !hide)
            }
        }.onFailure { e ->
            if (e is CancellationException) throw e
            Timber.e(e)
        }
    }
}
