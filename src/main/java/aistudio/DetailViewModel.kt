package aistudio

import app.main.DetailItem
import app.navigation.NavigationRequest
import app.repository.FavoriteRepository
import com.meltatec.feature.ably.domain.dto.goods.GoodsDetail
import com.meltatec.feature.commerce.domain.entity.goods.GoodsBasic
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import screen.ScreenContext
import screen.ScreenViewModel

/**
 * The AI studio part of the goods information tab: the market's AI studio images of the goods,
 * loaded once per goods detail (a loading row meanwhile) and again on each return to the tab.
 */
class DetailViewModel(
    screenContext: ScreenContext,
    val marketRepository: FavoriteRepository,
) : ScreenViewModel(screenContext) {
    val items = Items()
    val itemsState: StateFlow<List<DetailItem>> = items.state
    /** Set once the content was asked for; it lives here, so a new view of the tab asks no more. */
    var isContentRequested = false
    val scope: CoroutineScope get() = screenContext
    /** The goods the content was last loaded for; a refresh loads it again. */
    var loadedGoods: Pair<GoodsDetail, GoodsBasic>? = null

    fun refresh() {
        val (detail, basic) = loadedGoods ?: return
        scope.launch(block = LoadAiStudioContent(this, detail, basic))
    }

    /** A tap on the AI studio images opens the market's AI studio page. */
    fun onClickAiStudio(deeplink: String) {
        screenContext.navigate(NavigationRequest.fromDeeplink(deeplink))
    }

    /** The tab's rows: changed in place, then published to [itemsState] by [notifyChanged]. */
    class Items {
        private val list = mutableListOf<DetailItem>()
        internal val state = MutableStateFlow<List<DetailItem>>(emptyList())

        fun add(item: DetailItem) {
            list.add(item)
        }

        fun removeAll(predicate: (DetailItem) -> Boolean) {
            list.removeAll(predicate)
        }

        fun notifyChanged() {
            state.value = list.toList()
        }
    }
}
