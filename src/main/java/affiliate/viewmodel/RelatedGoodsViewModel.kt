/*
 * Keeps cover images and similar goods in separate flows and merges them into one list for
 * display. Cover images start from the first-render image, and the loader and the similar goods
 * job later overwrite these two inputs. combinedState rebuilds the list on every change and shares
 * it while it has subscribers.
 */
package affiliate.viewmodel

import com.meltatec.feature.ably.viewmodel.state.goodsdetail.dom.GoodsDetailDom
import app.goods.GoodsState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import like.FenbeRiaApi
import selreno.SelreNoMapper
import screen.ScreenContext

class RelatedGoodsViewModel(
    val goodsDetailDom: GoodsDetailDom,
    val goodsRepository: FenbeRiaApi,
    val goodsCardMapper: SelreNoMapper,
    val screenContext: ScreenContext,
) {
    var loaded: Boolean = false
    /**
     * Starts with one entry if the first-render flow has a cover image, and empty otherwise.
     */
    val coverImages = MutableStateFlow<List<GoodsState>>(listOfNotNull(
        goodsDetailDom.firstRenderingFlow.value?.coverImage?.let(GoodsState::Image)
    ))
    val similarGoods = MutableStateFlow<GoodsState.SimilarGoods?>(null)
    /**
     * Starts as an empty list and collects upstream only while it has subscribers.
     */
    val combinedState: StateFlow<List<GoodsState>> =
        combine(coverImages, similarGoods) { coverImageList, similarGoods ->
            if (coverImageList.isEmpty()) {
                // With no cover image, the similar goods section is hidden too, because it needs
                // one for its background.
                emptyList()
            } else {
                buildList {
                    addAll(coverImageList)
                    // The similar goods section reuses the first cover image
                    similarGoods?.let {
                        // Both writers of coverImages in these files store only Image entries, so
                        // this cast holds for them.
                        val similarGoodsImage = (coverImageList[0] as GoodsState.Image).image
                        add(
                            GoodsState.SimilarGoods(
                                showMore = it.showMore,
                                isGrid = it.isGrid,
                                backgroundImage = similarGoodsImage,
                                goodsItems = it.goodsItems
                            )
                        )
                    }
                }
            }
        }.stateIn(screenContext, SharingStarted.WhileSubscribed(), emptyList())
}
