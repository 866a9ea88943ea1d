/*
 * Shows a list of downloadable coupons for either a goods item or a market, picked by which of two
 * parameter objects is found in the saved state, and handles downloading one coupon or all of
 * them. Loading stamps updatedAtFlow, builds ListItem rows from the repository and fills items.
 * That timestamp then serves as "now" for every expiry and schedule check. Each single or bulk
 * download ends by replacing the affected rows with downloaded copies, calling notifyChanged and
 * recomputing downloadingFlow. Both public download entry points check sign-in and a stored phone
 * number before any request, and downloaded serial numbers are gathered for buildTrackingParams.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.lifecycle.SavedStateHandle
import com.meltatec.arch.environment.ResourceProvider
import com.meltatec.arch.presentation.effect.global.GlobalEffect
import com.meltatec.arch.presentation.effect.global.GlobalEffect2.ErrorDialogEffect
import com.meltatec.arch.presentation.effect.global.GlobalEffect2.ToastEffect
import com.meltatec.arch.presentation.effect.global.ViewEffectWrapper
import com.meltatec.arch.presentation.viewmodel.BaseViewModel2
import com.meltatec.arch.presentation.viewmodel.ScreenContext
import com.meltatec.arch.presentation.viewmodel.util.launchCatching
import com.meltatec.arch.user.repository.UserRepository
import com.meltatec.feature.ably.domain.dto.DownloadableCoupon
import com.meltatec.feature.ably.domain.dto.MarketCouponSection
import com.meltatec.feature.ably.domain.repository.CouponRepository
import com.meltatec.feature.ably.domain.usecase.DownloadCouponUseCase
import com.meltatec.feature.ably.domain.usecase.DownloadMarketCouponUseCase
import com.meltatec.feature.ably.viewmodel.MessageIds
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import com.meltatec.feature.ably.viewmodel.model.params.GoodsCouponDownloadParams
import com.meltatec.feature.ably.viewmodel.model.params.MarketCouponDownloadParams
import com.meltatec.feature.ably.viewmodel.viewmodel.util.analytics.toCouponTrackingParams
import com.meltatec.feature.ably.viewmodel.viewmodel.util.analytics.toGoodsTrackingParams
import com.meltatec.feature.ably.viewmodel.viewmodel.util.analytics.toIssuedCouponTrackingParams
import com.garlatec.android.util.exception.ResponseKnownException
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber
import java.util.Date

/**
 * Both parameter objects are read from the SavedStateHandle. Wherever the class branches on them,
 * the goods check comes first, so goods wins if both were present.
 */
class DownloadableCouponListViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val couponRepository: CouponRepository,
    private val userRepository: UserRepository,
    private val resourceProvider: ResourceProvider,
    private val downloadCouponUseCase: DownloadCouponUseCase,
    downloadCouponOfMarket: DownloadMarketCouponUseCase,
    screenContext: ScreenContext,
) : BaseViewModel2<DownloadableCouponListViewModel.ListItem, Int>(screenContext) {

    /**
     * A goods list is TopPadding followed by coupon rows. A market list has a SectionTitle per
     * section, with a Divider between sections.
     */
    sealed class ListItem {
        data object TopPadding : ListItem()
        data class SectionTitle(
            val title: String,
            val description: String?,
        ) : ListItem()

        /**
         * downloaded starts from coupon.isIssued and is changed only by copy. Rows are data
         * classes, so list lookups by indexOf match on equal field values.
         */
        data class DownloadableItem(
            val downloaded: Boolean,
            val coupon: DownloadableCoupon,
        ) : ListItem()

        data object Divider : ListItem()
    }

    private val downloadMarketCouponUseCase = downloadCouponOfMarket

    /**
     * Read once at construction and null when the screen was opened with the other parameter type.
     */
    private val goodsParams =
        savedStateHandle.get<GoodsCouponDownloadParams>(ARG_GOODS_COUPON_DOWNLOAD_PARAMS)
    private val marketParams =
        savedStateHandle.get<MarketCouponDownloadParams>(ARG_MARKET_COUPON_DOWNLOAD_PARAMS)

    /**
     * Holds true while at least one row is not downloaded, not expired and not sold out. It starts
     * false, so download-all is rejected until the first load completes.
     */
    private val downloadingFlow = MutableStateFlow(false)
    val downloadingState = downloadingFlow.asStateFlow()

    /**
     * Replaced when the load task starts. Expiry and schedule checks compare against this value
     * instead of the current clock.
     */
    private val updatedAtFlow = MutableStateFlow(Date())
    val updatedAtState = updatedAtFlow.asStateFlow()

    /**
     * A set, so a serial recorded twice is kept once. No shown code ever clears it, so it grows
     * across reloads.
     */
    private val downloadedCouponSnos = mutableSetOf<Long>()

    init {
        initTitle(MessageIds.couponListTitle)
        // The timestamp is set before the fetch, and updateDownloadAllEnabled runs only after the
        // items are filled. Run any earlier, the flag would describe the previous list.
        launchTask(
            onTask = {
                updatedAtFlow.value = Date()
                val list = loadCouponList()
                submitList(items, list)
                items.notifyChanged()
                updateDownloadAllEnabled()
                true
            },
        )
        refreshItems()
    }

    fun showMessage(description: String) {
        sendEffect(ToastEffect(description = description))
    }

    fun onClickDownloadAll() {
        // Returns silently when no row is left to download or when loading has not finished yet.
        if (!downloadingState.value) return

        if (!userRepository.isSignedIn()) {
            showSignInDialog()
            return
        }

        val userPhoneNumber = userRepository.user?.mobile
        // A null user also lands here, since user?.mobile is then null. The user is sent to
        // verification instead of downloading.
        if (userPhoneNumber.isNullOrEmpty()) {
            sendEffect(
                GlobalEffect(
                    action = "com.meltatec.intent.action.VERIFICATION",
                ),
            )
            return
        }

        // If neither parameter object is present, nothing runs. Any thrown exception becomes an
        // error dialog, and no rows change.
        viewModelScope.launchCatching(
            onTask = {
                when {
                    goodsParams != null -> downloadAllCouponsOfGoods(goodsParams)
                    marketParams != null -> downloadAllCouponsOfMarket(marketParams)
                }
            },
            onException = { sendEffect(ErrorDialogEffect(t = it, title = MessageIds.couponDownloadErrorTitle)) },
        )
    }

    fun onClickDownloadCoupon(item: ListItem.DownloadableItem) {
        val coupon = item.coupon
        // The check uses the load timestamp, so a coupon that lapses after loading still passes
        // here until the list is reloaded.
        if (coupon.isExpired(updatedAtState.value) || coupon.isSoldOut()) {
            sendEffect(ToastEffect(title = MessageIds.couponUnavailableMessage))
            return
        }
        if (coupon.isSchedule(updatedAtState.value)) {
            // When the coupon is scheduled but has no issueStartedAt, no toast is shown, yet the
            // method still returns.
            coupon.issueStartedAt?.let { startedAt ->
                sendEffect(
                    ToastEffect(
                        description = resourceProvider.getString(
                            MessageIds.couponIssueScheduledMessage,
                            startedAt,
                        )
                    )
                )
            }
            return
        }

        if (!userRepository.isSignedIn()) {
            showSignInDialog()
            return
        }

        val userPhoneNumber = userRepository.user?.mobile
        if (userPhoneNumber.isNullOrEmpty()) {
            sendEffect(GlobalEffect(action = "com.meltatec.intent.action.VERIFICATION"))
            return
        }
        // async followed by await runs in sequence. The serial is recorded, tracked and the row
        // marked only after the request succeeds. A failure goes to handleDownloadError and
        // records nothing.
        viewModelScope.launchCatching(
            onTask = {
                async {
                    downloadCouponUseCase.downloadCoupon(coupon.sno)
                }.await()
                downloadedCouponSnos += coupon.sno

                if (goodsParams != null) trackGoodsCouponDownload(coupon, goodsParams)
                if (marketParams != null) trackMarketCouponDownload(coupon, marketParams)

                markItemDownloaded(item)
            },
            onException = { handleDownloadError(item, it) },
        )
    }

    /**
     * The server call comes first. If it throws, no events are tracked and no rows change.
     */
    private suspend fun downloadAllCouponsOfGoods(params: GoodsCouponDownloadParams) {
        couponRepository.downloadAllCouponsOfGoods(params.goodsSno)
        // Per-coupon events are sent only for rows not yet downloaded, read before the rewrite
        // below. Each coupon gets two events, which differ in their second argument and params.
        items.filterIsInstance<ListItem.DownloadableItem>()
            .filter { it.downloaded.not() }
            .forEach {
                analyticsTracker().trackEvent(
                    event = AnalyticsEvent.COMPLETE_DOWNLOAD_COUPON,
                    20,
                    params = params.trackingData.toGoodsTrackingParams()
                            + mapOf(
                        AnalyticsParam.COUPON_SNO.toPair(it.coupon.sno.toString()),
                        AnalyticsParam.COUPON_NAME.toPair(it.coupon.name),
                        AnalyticsParam.IS_DOWNLOAD_ALL.toPair(true),
                        AnalyticsParam.POSITION.toPair("BOTTOM_SHEET")
                    )
                )

                analyticsTracker().trackEvent(
                    event = AnalyticsEvent.COMPLETE_DOWNLOAD_COUPON,
                    32,
                    params = it.coupon.toCouponTrackingParams()
                            + mapOf(AnalyticsParam.IS_DOWNLOAD_ALL.toPair(true)),
                )

                downloadedCouponSnos += it.coupon.sno
            }

        analyticsTracker().trackEvent(
            event = AnalyticsEvent.COMPLETE_DOWNLOAD_COUPON_ALL,
            20,
            params = params.trackingData.toGoodsTrackingParams(),
        )

        // Every coupon row becomes downloaded here, including expired or sold-out rows that the
        // loop above skipped. updateDownloadAllEnabled therefore ends up false.
        val newList = items.map { item ->
            if (item is ListItem.DownloadableItem) {
                item.copy(downloaded = true)
            } else {
                item
            }
        }
        items.clear()
        items.addAll(newList)
        items.notifyChanged()
        updateDownloadAllEnabled()
    }

    private suspend fun downloadAllCouponsOfMarket(params: MarketCouponDownloadParams) {
        // The lambda handed to the use case shows the sign-in dialog and returns false. The result
        // lists the issued coupons, each carrying a couponSno.
        val couponSnos = downloadMarketCouponUseCase.downloadAllCoupons(params.marketSno, true) {
            showSignInDialog()
            false
        }
        couponSnos.forEach {
            analyticsTracker().trackEvent(
                event = AnalyticsEvent.COMPLETE_DOWNLOAD_COUPON,
                55,
                params = it.toIssuedCouponTrackingParams() +
                        mapOf(
                            AnalyticsParam.MARKET_SNO.toPair(params.marketSno.toString()),
                            AnalyticsParam.MARKET_NAME.toPair(params.marketName),
                            AnalyticsParam.MARKET_TYPE.toPair(params.marketType),
                            AnalyticsParam.IS_DOWNLOAD_ALL.toPair(true),
                        ),
            )
        }

        val snos = couponSnos.map { it.couponSno }
        downloadedCouponSnos += snos

        // Only rows whose serial was returned are flipped. For example, with rows 1, 2 and 3 and a
        // result of [1, 3], row 2 stays downloadable and the flag can stay true.
        val newList = items.map { item ->
            if (item is ListItem.DownloadableItem && item.coupon.sno in snos) {
                item.copy(downloaded = true)
            } else {
                item
            }
        }
        items.clear()
        items.addAll(newList)
        items.notifyChanged()
        updateDownloadAllEnabled()
    }

    private fun markItemDownloaded(item: ListItem.DownloadableItem) {
        // If the row was replaced since the click, for instance by a bulk download, indexOf gives
        // -1 and the method changes nothing.
        val index = items.indexOf(item)
        if (index < 0) return

        val newItem = item.copy(downloaded = true)
        items[index] = newItem
        items.notifyChanged()
        updateDownloadAllEnabled()
    }

    private fun handleDownloadError(item: ListItem.DownloadableItem, e: Throwable) {
        // A different exception type, or one without a detail code, gives null here and skips the
        // marking.
        val knownException = e as? ResponseKnownException
        // Error code 10: the coupon has already been issued to this user
        if (knownException?.detail?.code?.toInt() == 10) {
            // The item is marked downloaded and its coupon's isIssued is set here. The error dialog
            // below is shown for every failure, code 10 included.
            val index = items.indexOf(item)
            // Uses the same equality lookup as markItemDownloaded, so a row already replaced is
            // left as it is.
            if (index >= 0) {
                items[index] =
                    item.copy(downloaded = true, coupon = item.coupon.copy(isIssued = true))
                items.notifyChanged()
                updateDownloadAllEnabled()
            }
        }
        sendEffect(ErrorDialogEffect(t = e, title = MessageIds.couponDownloadErrorTitle))
    }

    private fun showSignInDialog() {
        // The toast and the sign-in action are sent together as one effect. The activity result
        // comes back through handleSignInResult.
        sendEffect(
            ViewEffectWrapper(
                ToastEffect(title = MessageIds.signInRequiredMessage),
                GlobalEffect(
                    action = "com.meltatec.intent.action.SIGN",
                    activityResultCallback = ::handleSignInResult,
                ),
            ),
        )
    }

    private fun handleSignInResult(result: ActivityResult?) {
        // A null result or any code other than RESULT_OK, such as a cancel, leaves the screen
        // unchanged.
        if (result?.resultCode == Activity.RESULT_OK) {
            reload()
        }
    }

    private fun toGoodsItems(coupons: List<DownloadableCoupon>): List<ListItem> = buildList {
        // TopPadding is added even when the coupon list is empty.
        add(ListItem.TopPadding)
        addAll(coupons.map {
            ListItem.DownloadableItem(
                downloaded = it.isIssued,
                coupon = it,
            )
        })
    }

    private fun toMarketItems(sections: List<MarketCouponSection>): List<ListItem> = buildList {
        // For sections A, B and C this yields title A, its coupons, Divider, title B, its coupons,
        // Divider, title C, its coupons. A section with no coupons still adds its title.
        sections.forEachIndexed { index, coupons ->
            if (index != 0) {
                add(ListItem.Divider)
            }

            add(
                ListItem.SectionTitle(
                    title = coupons.title,
                    description = coupons.description,
                ),
            )
            addAll(coupons.coupons.map {
                ListItem.DownloadableItem(
                    downloaded = it.isIssued,
                    coupon = it,
                )
            })
        }
    }

    /**
     * With neither parameter object, the list is empty and downloadingFlow stays false.
     */
    private suspend fun loadCouponList(): List<ListItem> = when {
        goodsParams != null -> toGoodsItems(couponRepository.getGoodsCouponList(goodsParams.goodsSno))
        marketParams != null -> toMarketItems(couponRepository.getMarketCouponList(marketParams.marketSno))
        else -> emptyList()
    }

    private fun trackGoodsCouponDownload(
        coupon: DownloadableCoupon,
        goodsCouponDownloadParams: GoodsCouponDownloadParams,
    ) {
        // Goods single download sends two events: goods tracking plus coupon fields, then coupon
        // tracking params. Both have IS_DOWNLOAD_ALL false.
        analyticsTracker().trackEvent(
            event = AnalyticsEvent.COMPLETE_DOWNLOAD_COUPON,
            20,
            params =
            goodsCouponDownloadParams.trackingData.toGoodsTrackingParams() +
                    mapOf(
                        AnalyticsParam.COUPON_SNO.toPair(coupon.sno.toString()),
                        AnalyticsParam.COUPON_NAME.toPair(coupon.name),
                        AnalyticsParam.IS_DOWNLOAD_ALL.toPair(false),
                        AnalyticsParam.POSITION.toPair("BOTTOM_SHEET")
                    )
        )

        analyticsTracker().trackEvent(
            AnalyticsEvent.COMPLETE_DOWNLOAD_COUPON,
            32,
            coupon.toCouponTrackingParams() + mapOf(
                AnalyticsParam.IS_DOWNLOAD_ALL.toPair(false),
            )
        )
    }

    private fun trackMarketCouponDownload(
        coupon: DownloadableCoupon,
        marketCouponDownloadParams: MarketCouponDownloadParams
    ) {
        // The first event builds its params from the passed market parameters alone.
        analyticsTracker().trackEvent(
            event = AnalyticsEvent.COMPLETE_DOWNLOAD_COUPON,
            params = mapOf(
                AnalyticsParam.COUPON_SNO.toPair(coupon.sno.toString()),
                AnalyticsParam.COUPON_NAME.toPair(coupon.name),
                AnalyticsParam.MARKET_SNO.toPair(marketCouponDownloadParams.marketSno.toString()),
                AnalyticsParam.MARKET_NAME.toPair(marketCouponDownloadParams.marketName),
                AnalyticsParam.MARKET_TYPE.toPair(marketCouponDownloadParams.marketType),
                AnalyticsParam.IS_DOWNLOAD_ALL.toPair(false),
            ),
        )

        // These market fields are read from the marketParams property, so each value is null when
        // that property is null.
        analyticsTracker().trackEvent(
            AnalyticsEvent.COMPLETE_DOWNLOAD_COUPON,
            32,
            coupon.toCouponTrackingParams() + mapOf(
                AnalyticsParam.MARKET_SNO.toPair(marketParams?.marketSno?.toString()),
                AnalyticsParam.MARKET_NAME.toPair(marketParams?.marketName),
                AnalyticsParam.MARKET_TYPE.toPair(marketParams?.marketType),
                AnalyticsParam.IS_DOWNLOAD_ALL.toPair(false),
            )
        )
    }

    /**
     * The map always holds downloaded_coupon_snos. Coupons is the first row that is neither
     * downloaded nor sold out, with expiry ignored. An empty list only logs and still returns the
     * map.
     */
    fun buildTrackingParams(): Map<String, Any> {
        if (items.isEmpty()) {
            Timber.d("Before Loaded")
        }

        return buildMap {
            put("downloaded_coupon_snos", downloadedCouponSnos)
            items.filterIsInstance<ListItem.DownloadableItem>()
                .find { !it.downloaded && !it.coupon.isSoldOut() }?.let {
                    put("Coupons", it.coupon)
                }
        }
    }

    private fun updateDownloadAllEnabled() {
        // Expiry is judged against the load timestamp, consistent with onClickDownloadCoupon.
        downloadingFlow.value = items.any {
            it is ListItem.DownloadableItem &&
                    !it.downloaded &&
                    !it.coupon.isExpired(updatedAtState.value) &&
                    !it.coupon.isSoldOut()
        }
    }

    companion object {
        /**
         * Keys under which the caller stores exactly one of the two parameter objects in the
         * SavedStateHandle.
         */
        private const val ARG_GOODS_COUPON_DOWNLOAD_PARAMS = "goods_coupon_download_param"
        private const val ARG_MARKET_COUPON_DOWNLOAD_PARAMS = "market_coupon_download_param"
    }
}
