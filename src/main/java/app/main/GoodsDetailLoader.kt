/*
 * Builds the goods detail screen's list. It starts three requests at once in the given scope: the
 * screen's component message, the market's favorites, and the views call that supplies related
 * outfits. It then awaits them in a fixed order. Items are appended as components, then outfits,
 * then the AI studio market block, then hashtags, and each optional section gets its own divider
 * and title. A ResponseException from favorites or views goes to the screen context's error
 * handler and becomes null, which skips that section. A failure of the component request is not
 * caught here.
 */
package app.main

import app.coupon.state2.TagList
import app.outfit.OutfitStates
import com.meltatec.feature.ably.domain.dto.goods.GoodsDetail
import com.meltatec.feature.commerce.domain.entity.goods.GoodsBasic
import app.main.DetailItem.AiStudioMarketItem
import app.main.DetailItem.DividerItem
import app.main.DetailItem.GoodsAtomicItemsItem
import app.main.DetailItem.GoodsRelatedHasTagItem
import app.main.DetailItem.GoodsRelatedOutfitItem
import app.main.DetailItem.TitleItem
import app.assembly.BannerType
import com.garlatec.android.util.exception.ResponseException
import com.garlatec.android.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import viewitem.ViewItem

class GoodsDetailLoader(
    private val viewModel: GoodsDetailViewModel,
    private val goods: GoodsBasic.Goods,
    private val goodsDetail: GoodsDetail
) {

    suspend fun load(scope: CoroutineScope): List<DetailItem> {
        val componentLoader = scope.async {
            viewModel.screenRepository.createMessage(
                "GOODS_DETAIL",
                false,
                null,
                mapOf("goods_sno" to viewModel.goodsSno),
                "any",
                viewModel.screenContext
            )
        }

        // All three asyncs start before any await, so the requests overlap. Only ResponseException
        // is caught; any other exception still escapes from await.
        val marketSubscription = scope.async {
            try {
                viewModel.marketRepository.loadFavorites(goods.market.sno)
            } catch (e: ResponseException) {
                viewModel.screenContext.handleError(e)
                null
            }
        }
        val loadRelatedOutfits = scope.async {
            try {
                viewModel.goodsDetailRepository.sendViews(viewModel.goodsSno, viewModel.screenContext)
            } catch (e: ResponseException) {
                viewModel.screenContext.handleError(e)
                null
            }
        }

        // The order of the appends below fixes the on-screen order of the sections.
        val itemList = ArrayList<DetailItem>()

        // Component list
        itemList += GoodsAtomicItemsItem(viewModel.componentDataMapper.transformItems(componentLoader.await().components) as List<ViewItem<BannerType, *>>)

        // A null or empty outfit list adds nothing, not even the divider.
        loadRelatedOutfits.await()?.also { outfits ->
            if (outfits.isNotEmpty()) {
                val outfitItems = outfits.map { viewModel.goodsDetailOutfitStateFactory.create(it.item, it.logging) }
                // Each optional section opens with a zero-height divider and a title whose bottom
                // spacing differs per section, 10 here and 14 for the others.
                itemList += DividerItem(0)
                itemList += TitleItem(viewModel.resourceProvider.getString(R.string.goods_detail_outfits_title), bottom = 10)
                itemList += GoodsRelatedOutfitItem(OutfitStates(ArrayList(outfitItems)))
            }
        }

        // aiStudioTitle is stored whenever favorites load, even when deeplink is null and no AI
        // studio items are added.
        marketSubscription.await()?.also { market ->
            viewModel.aiStudioTitle = market.title
            market.deeplink?.also {
                // Divider
                itemList += DividerItem(0)
                itemList += TitleItem(
                    viewModel.resourceProvider.formatString(
                        R.string.goods_detail_ai_studio_title,
                        goods.market.name
                    ),
                    bottom = 14
                )
                itemList += AiStudioMarketItem(it, market.details)
            }
        }

        // A null hashTags skips the section. An empty items list still adds the divider and title,
        // since only null is checked.
        goodsDetail.goods.hashTags?.also { hashTags ->
            // Divider
            itemList += DividerItem(0)
            itemList += TitleItem(hashTags.title, bottom = 14)
            itemList += GoodsRelatedHasTagItem(TagList(hashTags.items, viewModel.screenContext))
        }

        return itemList
    }
}
