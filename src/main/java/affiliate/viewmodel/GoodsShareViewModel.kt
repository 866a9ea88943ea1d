package affiliate.viewmodel

import action.ActionStyle
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import affiliate.AffiliateGoodsCache
import com.meltatec.feature.ably.domain.dto.affiliate.AffiliateGoodsDetail
import com.meltatec.feature.ably.viewmodel.state.goodsdetail.dom.GoodsDetailDom
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.navigation.DialogEvent
import app.repository.SyncRepository as AffiliateRepository
import com.meltatec.feature.ably.domain.repository.LaboratoryRepository
import repository.PromotionRepository
import screen.ScreenContext
import storage.datastore.DataStorePreferences

/**
 * Holds the affiliate reward and floating banner state for a goods detail screen, and builds the
 * share effect from the loaded goods data; all coroutines here run in screenContext.
 */
class GoodsShareViewModel(
    internal val goodsDetailDom: GoodsDetailDom,
    internal val affiliateRepository: AffiliateRepository,
    private val affiliateCache: AffiliateGoodsCache,
    private val promotionRepository: PromotionRepository,
    private val laboratoryRepository: LaboratoryRepository,
    private val preferenceProvider: DataStorePreferences,
    internal val screenContext: ScreenContext
) {
    /**
     * Seeded with null; sendShareEvent reads its current value, so a share carries whatever this
     * holds at that moment.
     */
    private val referralRewardJob = screenContext.launchState(null) { promotionRepository.fetchReferralReward() }
    private val affiliateGoodsDetailState = MutableStateFlow<AffiliateGoodsDetail?>(value = null)
    internal val affiliateGoodsDetailFlow = affiliateGoodsDetailState.asStateFlow()
    /**
     * A missing detail or missing expectedReward collapses to 0; Eagerly starts collecting at
     * once, so state reads 0 before fetchAffiliateGoodsDetail stores a detail and the current
     * reward afterwards.
     */
    private val rewardFlow = affiliateGoodsDetailState
        .map { it?.expectedReward ?: 0 }
        .stateIn(screenContext, SharingStarted.Eagerly, 0)

    /**
     * Starts from the default AffiliateFloatingUi; only fetchAffiliateGoodsDetail replaces it, and
     * only when sync is disabled.
     */
    internal val floatingBannerState = MutableStateFlow(FloatingUiHost.AffiliateFloatingUi())
    val floatingBannerFlow = floatingBannerState.asStateFlow()

    /**
     * Exposes the reward as Number, so collectors see 0 rather than null while no affiliate detail
     * is loaded.
     */
    val state: StateFlow<Number>
        get() = rewardFlow

    init {
        // The sync update runs only when the target params carry a uid; without one nothing is
        // launched.
        goodsDetailDom.targetParams.uid?.also {
            screenContext.launch { affiliateRepository.updateSync(goodsDetailDom.targetParams.goodsSno, it) }
        }
    }

    /**
     * Logs the share click and opens the share sheet.
     */
    fun refresh() {
        // Without a loaded detail nothing is tracked and no share is sent.
        val detail = goodsDetailDom.detailFlow.value ?: return
        screenContext.retainedState.track(
            AnalyticsEvent.CLICK_SHARE_GOODS,
            params = mapOf(AnalyticsParam.REVIEW_COUNT to detail.goods.score.totalReviewCount)
        )
        // false marks this share as not started from a screenshot.
        sendShareEvent(false)
    }

    /**
     * Loads the affiliate details of the goods and, unless sync is enabled, updates the floating banner.
     */
    suspend fun fetchAffiliateGoodsDetail() {
        // The lambda fetches the detail for this goods number through the repository, casting the
        // result to AffiliateGoodsDetail, for the cache to use.
        val detail = affiliateCache.getGoodsDetail(goodsDetailDom.targetParams.goodsSno) {
            affiliateRepository.syncAfter(goodsDetailDom.targetParams.goodsSno) as AffiliateGoodsDetail
        }
        // Stored before the sync check so rewardFlow and later share arguments see the new detail
        // whether or not the banner changes.
        affiliateGoodsDetailState.value = detail
        if (!affiliateRepository.isSyncEnabled()) {
            floatingBannerState.update {
                // The second argument is true only for a non-blank title: a null title gives ""
                // and false, while a title of spaces keeps its text but gets false.
                FloatingUiHost.AffiliateFloatingUi(
                    detail.floatingTitle ?: "",
                    detail.floatingTitle?.isNotBlank() ?: false
                )
            }
        }
    }

    fun sendShareEvent(isByScreenshot: Boolean) {
        // Both basic and detail data must be loaded; if either is null the method returns without
        // sending anything.
        val basic = goodsDetailDom.basicFlow.value ?: return
        val detail = goodsDetailDom.detailFlow.value ?: return
        screenContext.launch {
            // Several args may be null: reward and REFERRAL_REWARD before their data arrives, and
            // the category fields when displayCategory is absent. In the merged analytics map,
            // keys from the affiliate logging map override equal keys from the base map.
            screenContext.sendEffect(
                DialogEvent.ComponentActionSkinInfo(
                    action = ActionStyle.GOODS_SHARE,
                    args = mapOf(
                        "goods_sno" to detail.goods.sno,
                        "url" to basic.goods.webviewUrl,
                        "reward" to affiliateGoodsDetailFlow.value?.expectedReward,
                        "REFERRAL_REWARD" to referralRewardJob.value,
                        "IS_BY_SCREENSHOT" to isByScreenshot,
                        "logging_analytics" to mapOf(
                            AnalyticsParam.GOODS_SNO to basic.goods.sno.toString(),
                            AnalyticsParam.GOODS_NAME to basic.goods.name,
                            AnalyticsParam.MARKET_SNO to basic.goods.market.sno.toString(),
                            AnalyticsParam.MARKET_NAME to basic.goods.market.name,
                            AnalyticsParam.MARKET_TYPE to basic.goods.market.marketType.name,
                            AnalyticsParam.CATEGORY_SNO to basic.goods.displayCategory?.sno?.toString(),
                            AnalyticsParam.CATEGORY_NAME to basic.goods.displayCategory?.name,
                            AnalyticsParam.STANDARD_CATEGORY_SNO to basic.goods.standardCategory.sno.toString(),
                            AnalyticsParam.STANDARD_CATEGORY_NAME to basic.goods.standardCategory.name,
                            AnalyticsParam.REVIEW_COUNT to detail.goods?.score?.totalReviewCount,
                        ) + (affiliateGoodsDetailFlow.value?.logging ?: emptyMap())
                    )
                )
            )
        }
    }
}
