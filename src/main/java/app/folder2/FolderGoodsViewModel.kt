package app.folder2

import com.meltatec.feature.commerce.domain.dto.DeliveryType
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import androidx.lifecycle.SavedStateHandle
import app.delivery2.CategoryFilterViewModel
import app.delivery2.FolderCoverViewModel
import app.delivery2.FolderDescriptorViewModel
import app.delivery2.FolderEditViewModel
import app.delivery2.SortFilterViewModelDelegator
import app.navigation.DialogRoute
import app.navigation.NavigationRequest
import app.navigation.UiEvent
import app.repository.CalendarRepository
import app.repository.FolderRepository
import app.tracing.PerformanceTracer
import app.tracing.SpanProvider
import com.garlatec.android.R
import com.meltatec.feature.ably.domain.dto.folder.Folder
import com.meltatec.util.entity.logging.Logging
import commerce.goods.GoodsItemPresenter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import screen.ListScreenViewModel
import screen.ScreenContext
import selreno.SelreNoMapper

/**
 * 서랍 상세 (폴더 안의 좋아요 상품) ViewModel. The folder's cover, title/edit mode, category, sort and
 * delivery toggle each live in their own state holder; this one holds the goods pages and the
 * selection used by delete and move.
 */
class FolderGoodsViewModel(
    handle: SavedStateHandle,
    val folderRepository: FolderRepository,
    val syroLixRepository: CalendarRepository,
    private val goodsCardMapper: SelreNoMapper,
    folderMetaStateFactory: FolderCoverViewModel.FolderCoverViewModelFactory,
    val folderEditorState: FolderEditViewModel,
    categoryStateFactory: CategoryFilterViewModel.CategoryFilterViewModelFactory,
    sortStateFactory: SortFilterViewModelDelegator.SortFilterViewModelDelegatorFactory,
    toggleStateFactory: FolderDescriptorViewModel.FolderDescriptorViewModelFactory,
    performanceProvider: SpanProvider,
    screenContext: ScreenContext,
) : ListScreenViewModel<GoodsItemPresenter, Long>(screenContext) {

    /**
     * A missing "folder_sno" argument falls back to 0, the default (root) folder.
     */
    val folderSno: Long = handle.get<Long>("folder_sno") ?: 0L

    val scope: ScreenContext
        get() = screenContext

    /**
     * Sent with every goods card of this screen; the folder type is read once.
     */
    val logging = Logging(
        mapOf(AnalyticsParam.FOLDER_TYPE.name to if (folderSno == 0L) "기본서랍" else "제작서랍"),
        null,
    )

    val performanceTrace = performanceProvider.startSpan("FOLDER")

    val selectedGoodsIds = MutableStateFlow<Set<Long>>(emptySet())
    val selectedGoodsIdsFlow: StateFlow<Set<Long>> = selectedGoodsIds.asStateFlow()

    val editMode: StateFlow<Boolean> = folderEditorState.editMode

    /**
     * A saved cover leaves edit mode without asking for confirmation.
     */
    val folderMetaState: FolderCoverViewModel = folderMetaStateFactory.create { onBackPressed(false) }

    /**
     * Changing the category, the sort or the delivery toggle reloads the list from the first page.
     */
    val categoryState: CategoryFilterViewModel = categoryStateFactory.create(CategoryResetRef(this))
    val sortState: SortFilterViewModelDelegator = sortStateFactory.create({ reset() }, { categoryLogging() })
    val toggleState: FolderDescriptorViewModel = toggleStateFactory.create({ reset() }, { categoryLogging() })

    init {
        observeListState(R.string.fail_to_get_goods)
        startSource(coroutineContext = PerformanceTracer.contextOf(performanceTrace)) { lastSno ->
            val last = PerformanceTracer.trace("getLikedFolderGoods", "resource") { loadGoods(lastSno) }
            // Runs after every page, not only the first.
            performanceTrace.finish()
            last
        }
    }

    private fun categoryLogging(): Map<String, String> {
        val category = categoryState.selectedItemFlow.value
        return mapOf(
            AnalyticsParam.CATEGORY_SNO.name to category.sno.toString(),
            AnalyticsParam.CATEGORY_NAME.name to category.name.orEmpty(),
        )
    }

    private suspend fun loadGoods(lastSno: Long?): Boolean {
        val goods = folderRepository.getLikedFolderGoods(
            folderSno,
            categoryState.selectedItemFlow.value.sno.takeIf { it != -1L },
            lastSno,
            sortState.sortFilter.selectedSortFlow.value?.key,
            // With the delivery toggle on, only the goods of the delivery types it offers.
            toggleState.deliveryTypes.value.map { it.code }.takeIf { toggleState.loading.value },
        )
        // Each page overwrites the count, so the last page loaded wins.
        toggleState.toggleCountState.value = goods.count
        toggleState.setDeliveryTypes(goods.deliveryTypeToggleList?.mapNotNull { DeliveryType.get(it) } ?: listOf())
        toggleState.selectedKey = goods.listId
        items.setItems(goodsCardMapper.mapStandardGoods(goods.goods, null, DigestHandlerLambda(this, 0)))
        items.publish()
        // The sno of the last goods on this page is the key of the next page.
        goods.goods.lastOrNull()?.sno?.let { listState.value = it }
        return goods.goods.isEmpty()
    }

    fun refreshGoods() {
        reset()
    }

    /**
     * Drops the goods that are no longer in the folder (moved or unliked on another screen).
     */
    fun refreshFolders() {
        screenContext.launch {
            val folderGoodsSnos = folderRepository.getFolderRegionNoList(folderSno)
            val filter = GoodsFilterLambda(null, folderGoodsSnos, this@FolderGoodsViewModel)
            items.removeAll { filter.invoke(it) as Boolean }
            items.publish()
        }
    }

    /**
     * Moves the selected goods into [folder] and drops them from this list; tapping the message
     * opens the destination folder.
     */
    suspend fun moveGoodsToFolder(folder: Folder) {
        val moved = selectedGoodsIds.value
        folderRepository.updateFolders(folder.sno, moved.toList())
        RefreshFoldersLambda(this) { it in moved }.invoke()
        screenContext.tracker.trackEvent(AnalyticsEvent.COMPLETE_MOVE_GOODS, 20)
        emit(
            DialogRoute.SnackbarEvent(
                message = folder.title,
                actionRes = R.string.snack_bar_folder_move_ok,
                action = { FolderDetailIntentLambda(this, folder).invoke() },
            )
        )
    }

    fun navigate(request: NavigationRequest) {
        emit(request)
    }

    fun sendEvent(effect: UiEvent) {
        emit(effect)
    }

    /**
     * Outside edit mode the screen finishes; in edit mode it leaves edit mode, after a confirm
     * dialog when [guardByEditingMode] is set.
     */
    fun onBackPressed(guardByEditingMode: Boolean) {
        screenContext.launch(block = ExitEditConfirm(this, guardByEditingMode))
    }

    fun exitEditMode() {
        screenContext.tracker.trackEvent(AnalyticsEvent.CLICK_EDIT_OFF)
        folderEditorState.setEditMode(false)
        selectedGoodsIds.value = emptySet()
        reset()
    }
}
