/*
 * Drives a paged goods search for a broadcast profile. A registered source reads the current
 * filter and query from mutableState on each page load and feeds the results into the list, and a
 * separate coroutine loads the filter choices once. The campaign and profile serial numbers are
 * read from saved state at construction and must be present.
 */
package app.livebroadcast

import androidx.lifecycle.SavedStateHandle
import com.meltatec.feature.ralnenia_live.domain.entity.CalvaNoGoodsSearchFrom
import com.garlatec.android.util.exception.ResponseException
import commerce.goods.GoodsItemPresenter
import commerce.goods.GoodsLoggingMapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.calvano.data.CalvaNoGoodsService
import app.navigation.UiEvent
import screen.ListScreenViewModel
import screen.ScreenContext
import app.search.SearchGoodsState

class GoodsSearchViewModel(
    screenContext: ScreenContext,
    savedStateHandle: SavedStateHandle,
    private val calvaNoRepository: CalvaNoGoodsService,
    private val goodsCardFactory: GoodsLoggingMapper
) : ListScreenViewModel<GoodsItemPresenter, String>(screenContext) {
    /**
     * Construction fails with IllegalArgumentException when either serial is missing; any Number
     * type is accepted and widened to Long.
     */
    val campaignSno =
        savedStateHandle.get<Number>("CAMPAIGN_SNO")
            ?.toLong() ?: throw IllegalArgumentException("CAMPAIGN_SNO is required")

    private val profileSno =
        savedStateHandle.get<Number>("PROFILE_SNO")
            ?.toLong() ?: throw IllegalArgumentException("PROFILE_SNO is required")

    val mutableState = MutableStateFlow(SearchGoodsState(emptyList(), null, false, ""))
    val state = mutableState.asStateFlow()

    init {
        startSource {
            // Filter and query are read when each page loads, not when the source is registered,
            // so a change to mutableState applies to the next fetch; a blank query is sent as
            // null.
            val filter = mutableState.value
            calvaNoRepository.searchGoods(
                profileSno = profileSno,
                filterSno = filter.selectedFilterSno,
                query = filter.query.ifBlank { null },
                nextToken = it,
                from = CalvaNoGoodsSearchFrom.BROADCAST
            ).let { result ->
                items.setItems(goodsCardFactory.toLoggableList(result.goods))
                items.publish()

                listState.value = result.nextToken
                // 다음 페이지 토큰이 없으면 마지막 페이지
                result.nextToken == null
            }
        }

        screenContext.launch {
            try {
                // On failure an error dialog is shown and the filters stay as they were.
                val filters = calvaNoRepository.fetchLiveGoods(profileSno)
                mutableState.value = mutableState.value.copy(filters = filters)
            } catch (e: ResponseException) {
                emit(
                    UiEvent.ErrorDialogEvent(
                        throwable = e,
                        message = "필터를 불러오는데 실패했습니다"
                    )
                )
            }
        }
    }
}
