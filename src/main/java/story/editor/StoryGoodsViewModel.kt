/*
 * Pages a profile's goods into a list screen, filtered by the search state's selected filter and
 * query, and loads the filter choices once at start. Each page the source fetches records every
 * goods item by sno, hands the mapped cards to items and publishes them, and stores the next token
 * in listState. Paging ends when that token is null. Sheet handlers change the search state
 * through mutableSearchState, and the next fetch reads it.
 */
package story.editor

import app.calvano.data.CalvaNoGoodsService
import app.search.SearchGoodsState
import com.meltatec.feature.commerce.domain.entity.goods.GoodsCore
import com.meltatec.feature.commerce.domain.entity.goods.LoggableGoodsItem
import com.meltatec.feature.ralnenia_live.domain.entity.CalvaNoGoodsSearchFrom
import commerce.goods.GoodsItemPresenter
import commerce.goods.GoodsLoggingMapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import screen.ListScreenViewModel
import screen.ScreenContext

class StoryGoodsViewModel(
    screenContext: ScreenContext,
    private val calvaNoRepository: CalvaNoGoodsService,
    private val goodsCardFactory: GoodsLoggingMapper,
) : ListScreenViewModel<GoodsItemPresenter, String>(screenContext) {

    /**
     * Construction fails when the argument is missing or not a number; for example, "abc" gives
     * null and throws.
     */
    private val profileSno: Long = screenContext.handle.get<String>("profile_sno")?.toLongOrNull()
        ?: throw IllegalArgumentException("PROFILE_SNO is required")

    val goodsBySno = mutableMapOf<Long, LoggableGoodsItem<GoodsCore>>()

    private val mutableState = MutableStateFlow(
        SearchGoodsState(
            filters = emptyList(),
            selectedFilterSno = null,
            showSearchBar = false,
            query = "",
        )
    )
    val state = mutableState.asStateFlow()

    /** The search state as the goods select sheet's handlers (filter, query, search bar) update it. */
    internal val mutableSearchState get() = mutableState

    init {
        startSource { pageToken ->
            val currentItems = items
            val currentState = mutableState.value
            // A blank query such as "  " is sent as null, so only the filter applies.
            val keyword = currentState.query.takeIf { it.isNotBlank() }
            val page = calvaNoRepository.searchGoods(
                profileSno = profileSno,
                filterSno = currentState.selectedFilterSno,
                query = keyword,
                nextToken = pageToken,
                from = CalvaNoGoodsSearchFrom.STORY_UPLOAD,
            )
            // Later pages overwrite entries that have the same sno, and this class never removes
            // entries, so the map keeps goods from earlier searches.
            page.goods.forEach { goods ->
                goodsBySno[goods.item.goodsSno] = goods
            }
            val content = goodsCardFactory.toLoggableList(page.goods)
            currentItems.setItems(content)
            currentItems.publish()
            // The token is kept here and comes back as pageToken on the next fetch.
            listState.value = page.nextToken
            // true once the last page has been loaded
            page.nextToken == null
        }

        screenContext.launch {
            val filters = calvaNoRepository.fetchLiveGoods(profileSno)
            mutableState.value = mutableState.value.copy(filters = filters)
        }
    }
}
