/*
 * Backs a coupon download list for either a goods coupon parameter or a market coupon parameter
 * taken from saved state. It builds the list rows, tracks which coupons are downloaded and decides
 * whether a download-all button is enabled. The source block registered in init reloads the
 * coupons, replaces the shared items content, publishes it and recomputes the button state. Both
 * download methods follow the same order after marking rows downloaded: replace, publish,
 * recompute. The now, canDownload and hasStackableCoupons flows are written only here and exposed
 * read-only, and a login-required effect can trigger a reload through its navigation callback.
 */
package app.main

import androidx.lifecycle.SavedStateHandle
import app.analytics7.mergeAnalyticsParams
import app.analytics7.toCouponParams
import app.config2.ResourceStrings
import app.navigation.EffectBatch
import app.navigation.NavigationRequest
import app.navigation.UiEvent
import app.params.GoodsCouponDownloadParams
import app.params.MarketCouponDownloadParams
import app.repository.CartRepository
import app.intent.action.IntentAction
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import app.auth2.CouponDownloadUseCase2
import app.auth2.WaitForLoginUseCase
import com.meltatec.feature.ably.domain.dto.DownloadableCoupon
import com.meltatec.feature.ably.domain.dto.StackableCouponGroup
import com.meltatec.feature.ably.domain.dto.coupon.CouponApplicableType
import com.meltatec.feature.ably.domain.dto.coupon.CouponIssuerType
import com.garlatec.android.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import screen.ListScreenViewModel
import screen.ScreenContext
import user.UserSession
import java.util.Date

class DownloadCouponViewModel(
    savedStateHandle: SavedStateHandle,
    val couponRepository: CartRepository,
    val userRepository: UserSession,
    val resourceProvider: ResourceStrings,
    val downloadCouponUseCase: CouponDownloadUseCase2,
    private val downloadCouponOfMarket: WaitForLoginUseCase,
    screenContext: ScreenContext,
) : ListScreenViewModel<DownloadCouponViewModel.ListItem, Int>(screenContext) {

    /**
     * Row types for the list. Only DownloadableItem rows are checked by the button logic and the
     * download methods, and their downloaded flag is changed by replacing the row through copy
     * rather than by mutating it.
     */
    sealed class ListItem {
        data class DownloadableItem(val downloaded: Boolean, val coupon: DownloadableCoupon) : ListItem()
        data class SectionTitle(val title: String, val description: String?) : ListItem()
        data object Divider : ListItem()
        data object TopPadding : ListItem()
    }
    /**
     * Both values come from saved state and may be null. loadCoupons uses the goods parameter when
     * it is present, falls back to the market one, and returns an empty list if neither is set.
     */
    val goodsCouponParam = savedStateHandle.get<GoodsCouponDownloadParams>("goods_coupon_download_param")
    val marketCouponParam = savedStateHandle.get<MarketCouponDownloadParams>("market_coupon_download_param")

    private val canDownload = MutableStateFlow(false)
    val canDownloadFlow: StateFlow<Boolean> = canDownload.asStateFlow()

    /**
     * Captured at each load and read by updateDownloadButton, so expiry is judged against the time
     * of the last load, not against the current moment.
     */
    private val now = MutableStateFlow(Date())
    val nowFlow: StateFlow<Date> = now.asStateFlow()

    private val hasStackableCoupons = MutableStateFlow(false)
    val hasStackableCouponsFlow: StateFlow<Boolean> = hasStackableCoupons.asStateFlow()

    /**
     * Guards the modal view event so it is logged only once per view model, even when refresh
     * reloads the goods coupons.
     */
    var analyticsSent: Boolean = false

    /**
     * Accumulates each sno marked downloaded by either download method. Because it is a set,
     * downloading the same coupon again adds nothing.
     */
    val downloadedSnos = mutableSetOf<Long>()

    private val list get() = items

    /** Loads the list again from the source (after a login, the issued states change). */
    fun refresh() = reset()

    /**
     * The source block is registered before refresh is called. Each run reloads the coupons, swaps
     * the whole items content, publishes it, recomputes the button state and returns true.
     */
    init {
        observeListState(R.string.fail_to_get_coupon_info)
        startSource {
            now.value = Date()
            loadCoupons().let { list.clear(); list.addAll(it) }
            list.publish()
            updateDownloadButton()
            true
        }
        refresh()
    }

    private suspend fun loadCoupons(): List<ListItem> {
        val gParam = goodsCouponParam
        if (gParam != null) {
            // The repository's goods coupons are DownloadableCoupons.
            @Suppress("UNCHECKED_CAST")
            val cartCoupons = couponRepository.addCartItem(gParam.goodsSno, gParam.couponSno) as StackableCouponGroup<DownloadableCoupon>
            if (!analyticsSent) {
                analyticsSent = true
                // Counts follow the same split as the rows. A single group reports all its coupons
                // and zero market coupons; otherwise cart and market coupons are counted
                // separately. A coupon counts as downloadable when it is available now and not yet
                // issued.
                val coupons = if (cartCoupons.isSingle) cartCoupons.allCoupons else cartCoupons.cartCoupons
                val marketCoupons = if (cartCoupons.isSingle) emptyList() else cartCoupons.marketCoupons
                screenContext.tracker.logEvent(
                    AnalyticsEvent.VIEW_COUPON_LIST_MODAL,
                    params = gParam.analyticsParams.mergeAnalyticsParams() + mapOf(
                        AnalyticsParam.USABLE_COUPON_COUNT.pair(coupons.count { it.isAvailableNow(Date()) }),
                        AnalyticsParam.DOWNLOADABLE_COUPON_COUNT.pair(coupons.count { it.isAvailableNow(Date()) && !it.isIssued }),
                        AnalyticsParam.USABLE_MARKET_COUPON_COUNT.pair(marketCoupons.count { it.isAvailableNow(Date()) }),
                        AnalyticsParam.DOWNLOADABLE_MARKET_COUPON_COUNT.pair(marketCoupons.count { it.isAvailableNow(Date()) && !it.isIssued }),
                        AnalyticsParam.HAS_STACKABLE_COUPON.pair(cartCoupons.isSingle.not())
                    )
                )
            }
            // Written on every load, so it reflects the shape of the latest group even after a
            // refresh.
            hasStackableCoupons.value = cartCoupons.isSingle.not()
            val viewItems = mutableListOf<ListItem>()
            // For example, a non-single group with 2 market and 3 cart coupons yields 7 rows: a
            // title showing 2, two items, a title showing 3, then three items. A single group
            // yields TopPadding followed by every coupon, with no titles.
            if (cartCoupons.isSingle) {
                viewItems.add(ListItem.TopPadding)
                cartCoupons.allCoupons.forEach {
                    viewItems.add(ListItem.DownloadableItem(it.isIssued, it))
                }
            } else {
                viewItems.add(
                    ListItem.SectionTitle(
                        title = "중복 사용 가능한 쿠폰 ${cartCoupons.marketCoupons.size}장",
                        description = null
                    )
                )
                cartCoupons.marketCoupons.forEach {
                    viewItems.add(ListItem.DownloadableItem(it.isIssued, it))
                }
                viewItems.add(
                    ListItem.SectionTitle(
                        title = "장바구니 쿠폰 ${cartCoupons.cartCoupons.size}장",
                        description = null
                    )
                )
                cartCoupons.cartCoupons.forEach {
                    viewItems.add(ListItem.DownloadableItem(it.isIssued, it))
                }
            }
            return viewItems
        } else {
            // For example, with three sections the result is title and coupons, Divider, title and
            // coupons, Divider, title and coupons. Dividers go only before sections after the
            // first.
            val mParam = marketCouponParam ?: return emptyList()
            val downloadableCoupons = couponRepository.replaceCartItems(mParam.marketSno, mParam.issuerTypes)
            // 섹션마다 제목과 쿠폰을 차례로 넣고, 섹션 사이에는 구분선을 둔다
            return buildList {
                downloadableCoupons.forEachIndexed { idx, sec ->
                    if (idx != 0) add(ListItem.Divider)
                    add(ListItem.SectionTitle(sec.title, sec.description))
                    addAll(sec.coupons.map { coupon ->
                        ListItem.DownloadableItem(coupon.isIssued, coupon)
                    })
                }
            }
        }
    }

    // 다운로드 버튼 활성화 여부 업데이트
    fun updateDownloadButton() {
        // The button is enabled when any downloadable row is not yet downloaded, not expired at
        // the last load time and not sold out. An empty list, or one with no such row, disables
        // it.
        var canDL = false
        list.forEach {
            if (it is ListItem.DownloadableItem) {
                val coupon = it.coupon
                // downloaded 상태와 coupon 유효시간/판매량 체크
                if (it.downloaded.not() &&
                    coupon.isExpired(nowFlow.value).not() &&
                    coupon.isSoldOut.not()
                ) {
                    canDL = true
                    return@forEach
                }
            }
        }
        canDownload.value = canDL
    }

    suspend fun downloadGoodsCoupon(param: GoodsCouponDownloadParams) {
        val tracker = screenContext.tracker
        // When countCartItems yields null, every coupon sno currently in the list is treated as
        // issued.
        val toIssue = couponRepository.countCartItems(param.goodsSno, param.couponSno)
            ?: list.filterIsInstance<ListItem.DownloadableItem>().map { it.coupon.sno }.toSet()

        // 다운로드할 쿠폰들을 수집
        val toDownload = list
            .filterIsInstance<ListItem.DownloadableItem>()
            .filter { !it.downloaded && toIssue.contains(it.coupon.sno) }

        // 각 쿠폰 다운로드 완료 이벤트 전송
        toDownload.forEach { downloadItem ->
            val coupon = downloadItem.coupon
            // Two events are logged per newly downloaded coupon, one with the merged goods params
            // and one with the coupon params. Rows already downloaded were filtered out above, so
            // they are not logged again.
            tracker.logEvent(
                AnalyticsEvent.COMPLETE_DOWNLOAD_COUPON,
                44,
                param.analyticsParams.mergeAnalyticsParams() + mapOf(
                    AnalyticsParam.COUPON_SNO.pair(coupon.sno.toString()),
                    AnalyticsParam.COUPON_NAME.pair(coupon.name),
                    AnalyticsParam.IS_DOWNLOAD_ALL.pair(true),
                    AnalyticsParam.POSITION.pair("BOTTOM_SHEET"),
                    AnalyticsParam.ISSUER_TYPE.pair(CouponIssuerType.fromValue(coupon.issuerType).name),
                    AnalyticsParam.APPLICABLE_TYPE.pair(CouponApplicableType.fromValue(
                        coupon.applicableType
                    )?.name),
                    AnalyticsParam.ENABLE_STACKABLE_COUPON.pair(couponRepository.isCartEmpty())
                )
            )
            tracker.logEvent(
                AnalyticsEvent.COMPLETE_DOWNLOAD_COUPON,
                64,
                toCouponParams(coupon) + mapOf(
                    AnalyticsParam.IS_DOWNLOAD_ALL.pair(true)
                )
            )
            downloadedSnos.add(coupon.sno)
        }

        // 상품 쿠폰 다운로드 완료 후 전체 다운로드 완료 이벤트 전송
        tracker.logEvent(
            AnalyticsEvent.COMPLETE_DOWNLOAD_COUPON_ALL,
            36,
            param.analyticsParams.mergeAnalyticsParams()
        )
        // For example, take rows with snos 1, 2 and 3, where 2 is already downloaded and toIssue
        // is {1, 2, 3}. Events are logged for 1 and 3, and all three rows end up marked
        // downloaded.
        val updatedItems: List<ListItem> = list.map {
            if (it is ListItem.DownloadableItem && toIssue.contains(it.coupon.sno)) {
                it.copy(downloaded = true)
            } else {
                it
            }
        }
        list.clear()
        list.addAll(updatedItems)
        list.publish()
        updateDownloadButton()
    }

    suspend fun downloadMarketCoupons(param: MarketCouponDownloadParams) {
        // Passes showLoginRequired as the block to awaitLoginAndRun. Only the coupons it returns
        // are logged and marked, so rows not in that result keep their state.
        val coupons = downloadCouponOfMarket.awaitLoginAndRun(param.marketSno, true, param.issuerTypes) {
            showLoginRequired()
        }
        coupons.forEach {
            screenContext.tracker.logEvent(
                AnalyticsEvent.COMPLETE_DOWNLOAD_COUPON,
                111,
                mapOf(
                    "airbridge.action" to it.sno.toString(),
                    "airbridge.label" to it.name,
                    AnalyticsParam.COUPON_SNO.pair(it.sno.toString()),
                    AnalyticsParam.COUPON_NAME.pair(it.name)
                ) + mapOf(
                    AnalyticsParam.MARKET_SNO.pair(param.marketSno.toString()),
                    AnalyticsParam.MARKET_NAME.pair(param.marketName),
                    AnalyticsParam.MARKET_TYPE.pair(param.marketType),
                    AnalyticsParam.IS_DOWNLOAD_ALL.pair(true)
                )
            )
        }
        val couponSnos = coupons.map { it.sno }
        downloadedSnos.addAll(couponSnos)
        // Rows are rebuilt with copy and the list content is replaced before publish, then the
        // button state is recomputed from the new flags.
        val updatedItems = list.map { item ->
            if (item is ListItem.DownloadableItem && couponSnos.contains(item.coupon.sno)) {
                item.copy(downloaded = true)
            } else {
                item
            }
        }
        list.clear()
        list.addAll(updatedItems)
        list.publish()
        updateDownloadButton()
    }

    /**
     * Emits the toast and the sign-in navigation as one batch. The navigation callback reloads the
     * list so issued states reflect the logged-in user.
     */
    fun showLoginRequired() {
        emit(
            EffectBatch(
                UiEvent.ToastEffect(R.string.need_to_login_or_sign_up),
                NavigationRequest(IntentAction.Sign, callback = { refresh() })
            )
        )
    }
}
