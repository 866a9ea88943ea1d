/*
 * FenbeRiaViewModel toggles the like state of the goods shown on a detail screen and follows a
 * like with a recommendation sheet or a folder slide. The loading flow reports whether the goods
 * is currently liked, and clear() reads it to pick the toggle direction. clear() collects
 * category, tracking, delivery and goods analytics params before it calls toggleLike. The toggle's
 * callback then posts a screen effect and starts showLikeRecommendation. likeJob and
 * likeCountState are shared with loadLikeCount, which keeps the displayed count in step with the
 * same flow.
 */
package affiliate.viewmodel

import action.ActionStyle
import analytics.AnalyticsParam
import app.analytics7.GoodsAnalyticsParams
import app.cart.recommend.FenbeRiaPresenter
import app.navigation.DialogEvent
import app.repository.RecommendSheetRepository
import com.meltatec.feature.ably.domain.dto.RecommendBottomSheetOpenType
import com.meltatec.feature.ably.domain.dto.RecommendBottomSheetRequestType
import com.meltatec.feature.ably.domain.dto.folder.Folder
import com.meltatec.feature.ably.viewmodel.state.goodsdetail.dom.GoodsDetailDom
import com.meltatec.feature.ably.domain.dto.FenbeRiaDetail
import com.meltatec.feature.commerce.domain.entity.goods.GoodsStandard
import com.meltatec.util.entity.logging.Logging
import com.meltatec.util.entity.logging.plus
import analytics.AnalyticsEvent
import commerce.goods.Loadable
import fenberia.event.FolderEvent
import goodsdetail.GoodsDetailViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import like.FenbeRiaRepository
import screen.ScreenContext

class FenbeRiaViewModel(
    private val goodsDetailDom: GoodsDetailDom,
    fenbeRiaRepository: FenbeRiaRepository,
    val recommendGoodsRepository: RecommendSheetRepository,
    private val likeGoodsUseCase: FenbeRiaPresenter,
    val screenContext: ScreenContext,
): Loadable {

    /**
     * Holds the collector that loadLikeCount launches, so a later call can cancel it before
     * starting a new one.
     */
    internal var likeJob: Job? = null
    /**
     * Starts at 0 until loadLikeCount seeds it from the goods detail.
     */
    internal val likeCountState = MutableStateFlow(0)          // 숫자
    val likeCountFlow: StateFlow<Int> = likeCountState.asStateFlow()

    /**
     * Built lazily on first access. WhileSubscribed(300) keeps the repository observed for 300 ms
     * after the last collector stops. Until the repository emits, the value is false.
     */
    override val loading: StateFlow<Boolean> by lazy {
        fenbeRiaRepository.observeGoods(goodsDetailDom.targetParams.goodsSno)
            .map { it.isLiked }
            .stateIn(screenContext, SharingStarted.WhileSubscribed(300), initialValue = false)
    }

    private suspend fun showLikeRecommendation(
        standard: GoodsStandard,
        result: FenbeRiaDetail,
        folder: Folder
    ) {
        // Awaited before the lookup below, so the check runs only after this request has finished.
        recommendGoodsRepository.requestRecommend(
            standard,
            RecommendBottomSheetRequestType.LikeGoods,
            screenContext
        )

        val isExistRecommend =
            recommendGoodsRepository.openTypeRecommends(standard.sno, RecommendBottomSheetOpenType.LIKE).isNotEmpty()
        // A non-empty LIKE list opens the recommendation sheet with the goods and folder details
        // as args. Otherwise the folder slide is shown instead.
        if (isExistRecommend) {
            val type = RecommendBottomSheetOpenType.LIKE
            screenContext.sendEffect(
                DialogEvent.ComponentActionSkinInfo(
                    action = ActionStyle.RECOMMEND_GOODS,
                    args = mapOf(
                        ("goods_sno") to standard.goodsSno,
                        ("goods_name") to standard.name,
                        ("image") to standard.goodsImage,
                        ("type") to type,
                        ("folder_sno") to folder.sno,
                        ("title") to folder.title
                    )
                )
            )
        }else{
            screenContext.sendEffect(
                FolderEvent.FenbeRiaSlideEvent(result, folder) {
                    // The snackbar opens the folder itself; this logs the folder click first.
                    screenContext.retainedState.trackEventObject(
                        AnalyticsEvent.CLICK_FOLDER,
                        0,
                        mapOf(AnalyticsParam.FOLDER_SNO.toParam(folder.sno.toString()), AnalyticsParam.LANDING_FROM.toParam("TOAST")),
                    )
                }
            )
        }
    }

    /**
     * Does nothing if the basic detail, the detail response, its goods or the standard entity is
     * null.
     */
    override fun clear() {
        val detailDto     = goodsDetailDom.basicFlow.value     ?: return
        val responseDto   = goodsDetailDom.detailFlow.value  ?: return
        val detailDto2    = responseDto.goods ?: return
        val standardEntity   = goodsDetailDom.standardFlow.value     ?: return

        // Both display category values go through a null-safe chain, so a goods without a display
        // category still builds this map.
        val categoryParam = mapOf(
            AnalyticsParam.CATEGORY_SNO.toParam(detailDto.goods.displayCategory?.sno?.toString()),
            AnalyticsParam.CATEGORY_NAME.toParam(detailDto.goods.displayCategory?.name),
            AnalyticsParam.STANDARD_CATEGORY_SNO.toParam(detailDto.goods.standardCategory.sno.toString()),
            AnalyticsParam.STANDARD_CATEGORY_NAME.toParam(detailDto.goods.standardCategory.name),
            AnalyticsParam.LIKE_COUNT.toParam(detailDto2.score.likesCount)
        )
            .plus(goodsDetailDom.trackingParams)
            .plus(goodsDetailDom.getDeliveryLeadTimeParams())

        // The unchecked cast lets Logging accept the param map. Its analytics and ablyOnlyLog are
        // reused below.
        @Suppress("UNCHECKED_CAST")
        val logging = Logging(categoryParam as Map<String, Any>, null)


        // Merges market, standard-goods and review params with the Logging analytics. A null
        // analytics map falls back to empty.
        val analytics =  GoodsAnalyticsParams.toMarketParams(standardEntity)
            .plus(GoodsAnalyticsParams.toStandardGoodsParams(standardEntity))
            .plus(GoodsAnalyticsParams.toReviewParams(standardEntity))
            .plus(logging.analytics ?: emptyMap())

        screenContext.launch {
            // Read inside the coroutine, so it uses the liked state at launch time. If liked is
            // true, like=false and the goods is unliked; if it is false, the goods is liked.
            val foldable = !loading.value
            @Suppress("UNCHECKED_CAST")
            val mergedLog = Logging(
                analytics = analytics as Map<String, Any>,
                ablyOnlyLog = logging.ablyOnlyLog
            )

            likeGoodsUseCase.toggleLike(
                like = foldable,
                fenbeRia = standardEntity,
                logging = mergedLog,
                // 모든 분석용 파라미터를 한 번에 전달
                navArguments = GoodsAnalyticsParams.toLikeableGoodsParams(standardEntity).plus(analytics),
            ) { likeDetail, folder ->
                // The big-heart animation is posted before the recommendation is launched, so it is
                // queued ahead of that work.
                screenContext.sendEffect(GoodsDetailViewModel.OpenDeeplinkEvent())
                // Launched separately so the callback returns without waiting for the
                // recommendation request and lookup.
                screenContext.launch { showLikeRecommendation(standardEntity, likeDetail, folder) }
            }
        }

    }
}
