package aistudio

import app.main.DetailItem
import app.main.GoodsDetailLoader
import app.main.GoodsDetailViewModel
import app.paging.PagingState
import com.meltatec.feature.ably.domain.dto.goods.GoodsDetail
import com.meltatec.feature.commerce.domain.entity.goods.GoodsBasic
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * Builds the information tab's list (GoodsDetailLoader: the screen's components, related outfits,
 * the market's AI studio, hash tags) and puts it in place of the loading row. When the list fails
 * to load the loading row goes (a list built before stays) and the failure reaches the view model's list state, which shows
 * its error message.
 */
class LoadAiStudioContent(
    private val viewModel: GoodsDetailViewModel,
    private val detail: GoodsDetail,
    private val basic: GoodsBasic,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadedGoods = detail to basic
        val items = viewModel.items
        try {
            // The loader's requests run in a scope of their own: a failed one ends the load here, not the screen's scope.
            val list = coroutineScope { GoodsDetailLoader(viewModel, basic.goods, detail).load(this) }
            items.clear()
            items.addAll(list)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            items.remove(DetailItem.Loading)
            viewModel.listState.state.value = PagingState.ErrorState(e)
        }
        items.publish()
    }
}
