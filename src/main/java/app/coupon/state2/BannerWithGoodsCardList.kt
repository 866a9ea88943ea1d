/*
 * Builds a carousel of banner cards, each pairing a banner with a short list of goods presenters.
 * The init block walks itemList once and fills cards in input order, one card per item. Row count
 * and card width come from the optional body, with fixed defaults.
 */
package app.coupon.state2

import com.meltatec.feature.ably.domain.entity.brand.BannerWithGoodsCard
import com.meltatec.feature.ably.domain.entity.brand.BannerWithGoodsCardBody
import com.meltatec.util.entity.logging.LoggableItem
import com.meltatec.util.entity.logging.Logging
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import selreno.SelreNoMapper
import commerce.goods.GoodsItemPresenter
import analytics.AnalyticsEvent
import screen.ScreenContext

class BannerWithGoodsCardList @AssistedInject constructor(
    @Assisted body: BannerWithGoodsCardBody?,
    @Assisted val itemList: List<LoggableItem<BannerWithGoodsCard>>,
    @Assisted val logging: Logging?,
    val goodsCardMapper: SelreNoMapper,
    val screenContext: ScreenContext,
) {
    /**
     * A null body or null row count gives 2, and the value also caps the goods taken for each
     * card.
     */
    val goodsRowCount = body?.goodsRowCount ?: 2

    /**
     * Zero and negative ratios fall back to the default, the same as null.
     */
    val cardWidthRatio = body?.cardWidthRatio?.takeIf { it > 0f } ?: 0.7786667f

    val cards = ArrayList<BannerCard>(itemList.size)

    /** The carousel as a whole came into view: DISPLAY_CAROUSEL with the list's logging. */
    fun onDisplayCarousel() {
        screenContext.retainedState.trackEventObjectWithDefaults(
            AnalyticsEvent.DISPLAY_CAROUSEL,
            params = logging?.analytics ?: emptyMap(),
            ablyOnlyLog = logging?.ablyOnlyLog,
        )
    }

    /**
     * This block reads goodsRowCount and cards, so it must stay below their declarations or it
     * would see them before they are set.
     */
    init {
        itemList.forEach {
            val logging = it.logging
            val banner = it.item.banner
            val list = it.item.goodsList
            // A null goods list gives an empty card list rather than skipping the card; with
            // goodsRowCount 2, five goods are cut to the first two before mapping.
            val goods = list?.take(goodsRowCount)?.let(goodsCardMapper::toLoggableList).orEmpty()
            cards += BannerCard(logging, banner, goods)
        }
    }

    @AssistedFactory
    interface BannerWithGoodsCardListFactory {
        fun create(
            body: BannerWithGoodsCardBody?,
            itemList: List<LoggableItem<BannerWithGoodsCard>>,
            logging: Logging?
        ): BannerWithGoodsCardList
    }

    data class BannerCard(
        val logging: Logging?,
        val banner: BannerWithGoodsCard.Banner,
        val goodsList: List<GoodsItemPresenter>
    )
}
