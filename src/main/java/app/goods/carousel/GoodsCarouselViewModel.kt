/*
 * Holds one goods carousel for a single goods item and exposes its items, loading flag and
 * has-next-page flag as StateFlows. hideLoading fetches the next page with the stored token and
 * the two radio filters' selected values. appendItems then adds the results and updates the token,
 * which NextTokenFlow turns into the has-next-page flag. The other overrides log through
 * screenContext.tracker and then either navigate to a deeplink or dispatch a ReloadAction whose
 * filter query is merged over extraQueries. The information card state is built once, at
 * construction.
 */
package app.goods.carousel

import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import app.assembly.ReloadAction
import app.navigation.NavigationRequest
import app.repository.MessageRepository
import com.meltatec.feature.ably.domain.dto.component.GoodsListComponent
import com.meltatec.feature.ably.domain.dto.section.logging.InhouseLoggingAction as AblyOnlyLoggingAction
import com.meltatec.feature.commerce.domain.dto.component.filter.FilterRadio
import com.meltatec.feature.commerce.domain.dto.component.filter.RadioFilterItem
import com.meltatec.feature.commerce.domain.dto.filter.RadioFilterType
import com.meltatec.feature.commerce.domain.entity.goods.GoodsCardBody
import com.meltatec.feature.commerce.domain.entity.goods.GoodsCarouselBanner
import com.meltatec.feature.commerce.domain.entity.goods.GoodsCarouselInformationCard
import com.meltatec.util.entity.logging.LoggableItem
import com.meltatec.util.entity.logging.plus
import selreno.SelreNoMapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import screen.ScreenContext

class GoodsCarouselViewModel(
    initialItemList: ArrayList<out Any>,
    private val carouselItem: LoggableItem<GoodsCardBody>?,
    private val goodsSno: Long,
    private val extraQueries: Map<String, Any?>,
    informationCardStateFactory: CouponCardFactories,
    private val screenContext: ScreenContext,
    private val screenRepository: MessageRepository,
    private val goodsCardMapper: SelreNoMapper,
) : GoodsListView {

    /**
     * Passed to each appended GoodsItemPresenter through setParentIdentity; stays 0 until
     * setPositionOffset is called.
     */
    private var positionOffset: Int = 0

    private val itemListState = MutableStateFlow<List<Any>>(initialItemList)
    private val itemList = itemListState.asStateFlow()
    /**
     * Token for the next page; null means paging has ended, and hideLoading then returns at once.
     */
    private val nextTokenFlow = MutableStateFlow(carouselItem?.item?.nextToken)
    /**
     * Started eagerly in screenContext with an initial value that matches the initial token, so
     * getBottomTabs is correct before the first emission.
     */
    private val hasNextPageFlow = NextTokenFlow(nextTokenFlow).stateIn(screenContext, SharingStarted.Eagerly, carouselItem?.item?.nextToken != null)
    /**
     * Set by hideLoading so only one page request runs at a time; cleared in its finally block.
     */
    private val loadingState = MutableStateFlow(false)
    private val loadingFlow = loadingState.asStateFlow()
    /**
     * Null when carouselItem, its item, informationCard or its viewType is null; otherwise the
     * coupon or issuable-coupon factory builds it with the carousel's logging.
     */
    private val informationCardState = when {
        carouselItem == null -> null
        else -> carouselItem.item?.informationCard?.let { informationCard ->
            val logging = carouselItem.logging
            when (informationCard.viewType) {
                null -> null
                GoodsCarouselInformationCard.Type.COUPON -> informationCardStateFactory.couponFactory.create(informationCard, logging)
                GoodsCarouselInformationCard.Type.ISSUABLE_COUPON -> informationCardStateFactory.issuableCouponFactory.create(informationCard, logging)
            }
        }
    }

    /**
     * rowCount is raised to at least 1, so 0 or a missing value gives 1 and 3 stays 3.
     */
    override val position: Int
        get() = carouselItem?.item?.rowCount?.coerceAtLeast(1) ?: 1

    /**
     * A missing or blank "screen_name" falls back to "GOODS_DETAIL"; this value is also the first
     * argument to searchMessage.
     */
    override val title: String
        get() = (screenContext.savedState.get<Any>("screen_name") as String?)?.takeIf { it.isNotBlank() } ?: "GOODS_DETAIL"

    /**
     * Logs the more click first, then navigates only if a more deeplink exists.
     */
    override fun reload() {
        screenContext.tracker.addAnalyticsObject(
            AnalyticsEvent.CLICK_MORE,
            params = mapOf(
                AnalyticsParam.POSITION.of("더보기"),
            ),
        )
        carouselItem?.item?.moreDeeplink?.let {
            screenContext.navigate(NavigationRequest.create(it))
        }
    }

    /**
     * Logs a banner view with the Display event name added to the banner's log; does nothing
     * without a banner.
     */
    override fun showLoading() {
        getCarouselBanner()?.let { banner ->
            screenContext.tracker.addAnalyticsObject(
                AnalyticsEvent.VIEW_BANNER,
                params = banner.logging?.analytics,
                webLog = banner.logging?.ablyOnlyLog + AblyOnlyLoggingAction.Display.eventName,
            )
        }
    }

    /**
     * Returns early when there is no token or a load is already running.
     */
    override fun hideLoading() {
        val nextToken = nextTokenFlow.value ?: return
        if (loadingState.value) return
        loadingState.value = true
        screenContext.launch {
            // The finally block clears loadingState on success, on an exception and on the early
            // return below.
            try {
                // The query from getSecondaryRadio (item.radio) is listed first and the one from
                // getPrimaryRadio (item.subRadio) second, so toMap keeps the second on a shared
                // name; both override extraQueries keys of the same name.
                val secondRadio = getSecondaryRadio()
                val primaryQuery = secondRadio?.let { it.queryName to it.selectedValue }
                val firstRadio = getPrimaryRadio()
                val secondQuery = firstRadio?.let { it.queryName to it.selectedValue }

                // For example, extraQueries {a=1} and a radio query sort=new give {a=1, sort=new}.
                val componentBase = screenRepository
                    .searchMessage(
                        title,
                        goodsSno,
                        nextToken,
                        (extraQueries + listOfNotNull(primaryQuery, secondQuery).toMap()) as Map<String, Any>,
                    )
                // A response that is not a GoodsListComponent clears the token, which ends paging
                // without changing the items.
                val goodsComponent = componentBase as? GoodsListComponent ?: run {
                    nextTokenFlow.value = null
                    return@launch
                }
                val items = goodsCardMapper.toLoggableList(goodsComponent.itemList)
                // A missing body or token gives null, which appendItems turns into the end of
                // paging.
                val nextToken = (goodsComponent.body?.item as GoodsCardBody?)?.nextToken
                appendItems(nextToken, items)
            } finally {
                loadingState.value = false
            }
        }
    }

    /**
     * True only when the carousel has a more deeplink.
     */
    override fun isSelected(): Boolean {
        return carouselItem?.item?.moreDeeplink != null
    }

    /**
     * Logs the carousel display, using an empty map when there is no analytics logging.
     */
    override fun clearFilters() {
        screenContext.tracker.addAnalyticsObject(
            AnalyticsEvent.DISPLAY_CAROUSEL,
            params = carouselItem?.logging?.analytics ?: emptyMap(),
            webLog = carouselItem?.logging?.ablyOnlyLog + AblyOnlyLoggingAction.Display.eventName,
        )
    }

    /**
     * Read-only views of the loading flag, the item list and the has-next-page flag.
     */
    override fun getLeftTabs(): StateFlow<Boolean> {
        return loadingFlow
    }

    override fun getRightTabs(): StateFlow<List<Any>> {
        return itemList
    }

    override fun getBottomTabs(): StateFlow<Boolean> {
        return hasNextPageFlow
    }

    override fun getCarouselState(): CouponCardView? {
        return informationCardState
    }

    override fun getCarouselBanner(): GoodsCarouselBanner? {
        return carouselItem?.item?.banner
    }

    /**
     * Only logs a coupon display, and only for a COUPON_CHIP radio; selection and items are
     * unchanged.
     */
    override fun selectRadio(radioItem: RadioFilterItem) {
        carouselItem?.item?.radio?.let { radio ->
            if (radio.viewType == RadioFilterType.COUPON_CHIP) {
                screenContext.tracker.addAnalyticsObject(
                    AnalyticsEvent.DISPLAY_COUPON,
                    35,
                    params = radioItem.logging?.analytics,
                    webLog = radioItem.logging?.ablyOnlyLog,
                )
            }
        }
    }

    /**
     * Logs a coupon or carousel filter click, then reloads with radio.queryName set to the clicked
     * item's value. It does nothing when the carousel has no radio.
     */
    override fun deselectRadio(radioItem: RadioFilterItem) {
        carouselItem?.item?.radio?.let { radio ->
            screenContext.tracker.addAnalyticsObject(
                when (radio.viewType) {
                    RadioFilterType.COUPON_CHIP -> AnalyticsEvent.CLICK_COUPON_FILTER
                    else -> AnalyticsEvent.CLICK_CAROUSEL_FILTER
                },
                params = (radioItem.logging?.analytics ?: emptyMap()) + mapOf(
                    AnalyticsParam.SELECTED_ITEM.of(radioItem.text),
                ),
                webLog = radioItem.logging?.ablyOnlyLog,
            )
            screenContext.dispatchAim(ReloadAction(goodsSno, (extraQueries + mapOf(radio.queryName to radioItem.queryValue)) ?: emptyMap()))
        }
    }

    /**
     * Needs both radios. It keeps the main radio's selected value and replaces the sub radio's
     * value with the clicked item's: radio sort=new and a clicked cat=shoes reload with
     * extraQueries plus {sort=new, cat=shoes}.
     */
    override fun toggleRadio(radioItem: RadioFilterItem) {
        val secondRadio = getSecondaryRadio() ?: return
        val firstRadio = getPrimaryRadio() ?: return
        screenContext.tracker.addAnalyticsObject(
            AnalyticsEvent.CLICK_CAROUSEL_SUB_FILTER,
            params = (radioItem.logging?.analytics ?: emptyMap()) + mapOf(
                AnalyticsParam.SELECTED_ITEM.of(radioItem.text),
            ),
            webLog = radioItem.logging?.ablyOnlyLog,
        )
        screenContext.dispatchAim(
            ReloadAction(
                goodsSno,
                (extraQueries + mapOf(
                    secondRadio.queryName to secondRadio.selectedValue,
                    firstRadio.queryName to radioItem.queryValue,
                )) ?: emptyMap(),
            ),
        )
    }

    /**
     * The primary radio is item.subRadio and the secondary is item.radio.
     */
    override fun getPrimaryRadio(): FilterRadio? {
        return carouselItem?.item?.subRadio
    }

    override fun getSecondaryRadio(): FilterRadio? {
        return carouselItem?.item?.radio
    }

    /**
     * Logs the banner click, then navigates only if the banner has a deeplink.
     */
    override fun scrollToTop() {
        getCarouselBanner()?.let { banner ->
            screenContext.tracker.addAnalyticsObject(
                AnalyticsEvent.CLICK_BANNER,
                params = banner.logging?.analytics,
                webLog = banner.logging?.ablyOnlyLog + AblyOnlyLoggingAction.Click.eventName,
            )
            banner.deeplink?.let {
                screenContext.navigate(NavigationRequest.create(it))
            }
        }
    }

    /**
     * Builds a new concatenated list so the StateFlow emits. With current token "t1", a response
     * of "t2" stores "t2", while "t1" or null stores null.
     */
    fun appendItems(nextToken: String?, list: ArrayList<out Any>) {
        val curNextToken = nextTokenFlow.value

        list.forEach {
            (it as? GoodsItemPresenter)?.setParentIdentity(positionOffset)
        }
        itemListState.value = itemListState.value + list
        // A repeated token means there are no further pages.
        nextTokenFlow.value = if (nextToken == curNextToken) null else nextToken
    }

    /**
     * Affects only items appended after this call.
     */
    fun setPositionOffset(offset: Int) {
        positionOffset = offset
    }

    /**
     * Takes only the per-carousel values; the other constructor dependencies are not part of this
     * signature.
     */
    interface Factory {
        fun create(
            initialItemList: ArrayList<out Any>,
            carouselItem: LoggableItem<GoodsCardBody>?,
            goodsSno: Long,
            extraQueries: Map<String, Any?>,
        ): GoodsCarouselViewModel
    }
}
