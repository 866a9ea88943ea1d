package aistudio

import app.main.DetailItem
import com.meltatec.feature.ably.domain.dto.goods.GoodsDetail
import com.meltatec.feature.commerce.domain.entity.goods.GoodsBasic
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/**
 * Loads the goods' market AI studio info: with a link and images it replaces the loading row with
 * the AI studio row; without them, or when the load fails, the loading row just goes away.
 */
class LoadAiStudioContent(
    private val viewModel: DetailViewModel,
    private val detail: GoodsDetail,
    private val basic: GoodsBasic,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadedGoods = detail to basic
        val info = try {
            viewModel.marketRepository.loadFavorites(detail.goods.market.sno)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
        val items = viewModel.items
        items.removeAll { it == DetailItem.Loading || it is DetailItem.AiStudioMarketItem }
        val deeplink = info?.deeplink
        if (deeplink != null && info.details.isNotEmpty()) {
            items.add(DetailItem.AiStudioMarketItem(deeplink, info.details))
        }
        items.notifyChanged()
    }
}
