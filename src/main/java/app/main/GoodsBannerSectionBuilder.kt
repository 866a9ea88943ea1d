/*
 * Builds the goods detail banner section and appends it to the view model's item list, then
 * publishes the list. The section starts with an optional beauty banner. Next come the items that
 * GoodsDetailLoader loads on a background dispatcher. It ends with a terms-of-service item or a
 * spacer, chosen by the shipping template and the goods' market.
 */
package app.main

import app.main.GoodsDetailItem.BeautyBannerItem
import app.main.GoodsDetailItem.SpaceItem
import app.main.GoodsDetailItem.TermsOfServiceItem
import com.meltatec.feature.ably.domain.dto.goods.GoodsDetail
import com.meltatec.feature.commerce.domain.entity.goods.GoodsBasic
import kotlinx.coroutines.withContext

class GoodsBannerSectionBuilder(
    private val viewModel: GoodsDetailViewModel,
    private val detail: GoodsDetail,
    private val basic: GoodsBasic,
) {

    suspend fun build() {
        viewModel.items.addAll(
            buildList {
                detail.componentVisibility?.beautyComponent?.let { beautyComponent ->
                    if (beautyComponent.banner) add(BeautyBannerItem(viewModel.goodsBeautyBannerStateFactory.create(basic.goods)))
                }
                val goods = basic.goods
                addAll(
                    withContext(viewModel.environment.dispatchers.background()) {
                        GoodsDetailLoader(viewModel, goods, detail).load(this)
                    },
                )
                // A missing template, or goods whose market isDeliveredByAbly, ends the section
                // with a spacer instead of the terms.
                viewModel.shippingPolicy.templateState.value?.let { template ->
                    if (!basic.goods.market.isDeliveredByAbly) {
                        add(TermsOfServiceItem(template))
                    } else {
                        add(SpaceItem())
                    }
                } ?: add(SpaceItem())
            },
        )
        viewModel.items.publish()
    }
}
