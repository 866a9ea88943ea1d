/*
 * Holds the goods list for a folder-editing screen. The init block starts a paged source that
 * queries the repository with the deeplink target's filters, stores the backend total and
 * publishes the mapped items. Selection is kept as an immutable set of ids, toggled per sno.
 * Deletion runs DeleteGoodsLambda, which reads and writes this model's selection, count, items and
 * editMode. Closing emits a result whose extras depend on editMode.
 */
package app.camera.util

import androidx.lifecycle.SavedStateHandle
import com.meltatec.feature.commerce.domain.dto.DeliveryType
import com.garlatec.android.R
import app.deeplink.DeeplinkTarget.FOLDER_GOODS_EDIT as FolderGoodsEditDeeplink
import commerce.goods.GoodsItemPresenter
import selreno.SelreNoMapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import logging.ErrorLogger
import app.navigation.ResultEvent
import kotlinx.coroutines.flow.StateFlow
import app.coroutine.launchWithHandler
import app.repository.FolderRepository
import screen.ListScreenViewModel
import screen.ScreenContext

/**
 * 폴더 상품 목록 편집 ViewModel
 */
class FolderGoodsViewModel(
    handle: SavedStateHandle,
    val folderRepository: FolderRepository,
    val goodsCardMapper: SelreNoMapper,
    screenContext: ScreenContext,
) : ListScreenViewModel<GoodsItemPresenter, Long>(screenContext) {

    var editMode: Boolean = false

    /**
     * Read from saved state; when it is absent, the error is logged in init and the search still
     * runs with null filters.
     */
    val target: FolderGoodsEditDeeplink? = handle.get(Keys.TARGET)

    val _totalCount = MutableStateFlow(0)
    val totalCountFlow = _totalCount.asStateFlow()

    val _selectedGoodsIds = MutableStateFlow(emptySet<Long>())
    val selectedGoodsIdsFlow = _selectedGoodsIds.asStateFlow()

    init {
        if (target == null) {
            ErrorLogger.e(IllegalArgumentException("argument is null"))
        }

        observeListState(R.string.fail_to_get_goods)
        // The search adds the two delivery-type codes only when isFastDelivery is true; false or
        // null sends a null list. The block's value is true when the page came back empty.
        startSource { cursor ->
            val folderGoods = folderRepository.searchFolders(
                categorySno = target?.categorySno,
                lastSno = cursor,
                order = target?.order,
                deliveryTypeList = target?.isFastDelivery?.takeIf { it }?.let { listOf(DeliveryType.SHAK.code, DeliveryType.TODAY.code) },
                extraParams = emptyMap(),
            )
            // Replaced with the backend total on every page, so a local decrease from a deletion
            // is overwritten when another page loads.
            _totalCount.value = folderGoods.totalCount
            items.setItems(goodsCardMapper.toLoggableList(folderGoods.itemList))

            // Stores the last item's sno in listState; an empty page leaves the previous value in
            // place.
            folderGoods.itemList.lastOrNull()?.item?.sno?.let { listState.value = it }
            items.publish()
            folderGoods.itemList.isEmpty()
        }
        track()
    }

    /**
     * Emits the screen result: extras are an empty map once editMode has been set by a deletion,
     * otherwise null.
     */
    fun sendAnalyticsEvent() {
        emit(
            ResultEvent(
                extras = if (editMode) emptyMap() else null
            )
        )
    }

    /** The liked goods' total, as the backend counts it, lowered locally after deletes. */
    val totalCount: StateFlow<Int> get() = totalCountFlow

    val goodsItemsFlow: StateFlow<List<GoodsItemPresenter>> get() = itemsState

    /** Toggling the same sno twice deselects it; a new set is assigned each time. */
    fun toggleGoodsSelect(sno: Long) {
        val current = _selectedGoodsIds.value
        _selectedGoodsIds.value = if (sno in current) current - sno else current + sno
    }

    /** After the member confirms, unlikes the selected goods (DeleteGoodsLambda); a failure is shown. */
    fun onClickDelete() {
        // The block invokes the lambda with the launched coroutine's scope; any error is passed to
        // FolderDeleteErrorHandler along with this model.
        screenContext.launchWithHandler(block = { DeleteGoodsLambda(this@FolderGoodsViewModel)(this) }, onError = FolderDeleteErrorHandler(this))
    }

    /** Closes the editor; the result tells the like tab whether goods were deleted. */
    fun onClose() = sendAnalyticsEvent()

    private object Keys {

        const val TARGET = "TARGET"
    }
}
