/*
 * Pages the goods of a liked-goods folder, maps them to card items and lets the user select and
 * delete some of them. Each page is keyed by the last loaded goods number, and the server's total
 * count and the selected numbers are kept in state flows. Deleting updates both, then either trims
 * the loaded list or finishes the screen once nothing is left.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel.folder

import androidx.lifecycle.SavedStateHandle

import com.meltatec.arch.analytics.logEvent
import com.meltatec.arch.presentation.effect.global.DialogEffects
import com.meltatec.arch.presentation.effect.global.FinishEffect
import com.meltatec.arch.presentation.effect.global.MessageEffects
import com.meltatec.arch.presentation.viewmodel.PagingViewModel
import com.meltatec.arch.presentation.viewmodel.ScreenContext
import com.meltatec.arch.presentation.viewmodel.util.launchWithCatch
import com.meltatec.feature.ably.domain.repository.FolderRepository
import com.meltatec.feature.ably.domain.state.goods.GoodsScreenState
import com.meltatec.feature.ably.viewmodel.MessageIds
import analytics.AnalyticsEvent
import com.meltatec.feature.ably.viewmodel.render.GoodsCardMapper
import com.meltatec.feature.ably.viewmodel.viewmodel.navigation.FolderNavigation

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import timber.log.Timber

class FolderGoodsEditViewModel(
    handle: SavedStateHandle,
    private val folderRepository: FolderRepository,
    private val goodsCardMapper: GoodsCardMapper,
    screenContext: ScreenContext,
) : PagingViewModel<GoodsScreenState, Long>(screenContext) {

    /**
     * Set only after a confirmed, successful delete; it decides whether finishWithResult sends a
     * result.
     */
    private var hasDeleted = false
    private val target: FolderNavigation.GoodsEditTarget? = handle["TARGET"]
    private val goodsCountState = MutableStateFlow(0)
    private val selectedSnosState = MutableStateFlow(emptySet<Long>())

    init {
        if (target == null) {
            // A missing target is only logged, and loading still runs with a null folder id, name
            // and filters.
            Timber.d(IllegalArgumentException("argument is null"))
        }
        setEmptyMessage(MessageIds.emptyMessage)
        // The loader's result is true once a page returns no goods, and each page overwrites the
        // total count with the server's value.
        setPageLoader(
            loadDataUseCase = { lastSno ->
                val response = folderRepository.getAllLikedGoods(
                    target?.folderId,
                    lastSno,
                    target?.folderName,
                    target?.filters,
                )

                val totalCount = response.first
                val goodsList = response.second
                goodsCountState.value = totalCount
                val mapped = goodsCardMapper.map(goodsList)
                appendItems(getItems(), mapped)

                // The last loaded goods number becomes the key for the next page
                val lastSnoFromList = goodsList.lastOrNull()?.let { loggableGoodsItem ->
                    loggableGoodsItem.item?.sno
                }
                if (lastSnoFromList != null) {
                    // If the last goods item has no number, the previous key stays in place.
                    setPageKey(lastSnoFromList)
                }
                getItems().notifyChanged()
                goodsList.isEmpty()
            },
        )
        loadFirstPage()
    }

    fun finishWithResult() {
        // An empty map tells the caller that something was deleted, and null tells it that nothing
        // was.
        val result = if (hasDeleted) {
            emptyMap<String, Any>()
        } else {
            null
        }

        sendAction(FinishEffect(result))
    }

    fun toggleSelection(sno: Long) {
        val current = selectedSnosState.value
        // Replaces the set rather than mutating it so the flow sees a new value; toggling 2 in {1,
        // 2} gives {1}.
        selectedSnosState.value = if (sno in current) {
            current - sno
        } else {
            current + sno
        }
    }

    val goodsCountFlow: StateFlow<Int> = goodsCountState.asStateFlow()
    val selectedSnosFlow: StateFlow<Set<Long>> = selectedSnosState.asStateFlow()

    fun onClickDelete() {
        // A failure anywhere in the confirm-and-delete sequence shows an error dialog, and the
        // state changes after a failing removeGoods are never reached.
        getScreenContext().launchWithCatch(
            tryBlock = {
                val isDeleted = executeAction(
                    DialogEffects.DialogEffect(
                        titleId = MessageIds.deleteDialogTitle,
                        message = MessageIds.deleteDialogMessage,
                        ok = MessageIds.deleteDialogConfirm,
                    ),
                )
                if (!isDeleted) return@launchWithCatch

                val goodsIds = selectedSnosFlow.value.toList()
                val deleteResult = folderRepository.removeGoods(goodsIds)
                getScreenContext().getTracker().logEvent(AnalyticsEvent.COMPLETE_REMOVE_GOODS, 28)
                hasDeleted = true
                selectedSnosState.value = emptySet()
                goodsCountState.value = (goodsCountState.value - deleteResult.size).coerceAtLeast(0)
                sendAction(MessageEffects.ToastEffect(MessageIds.deleteCompleteMessage))
                if (goodsCountState.value == 0) {
                    // The count drops by the number of removed ids, floored at zero (3 minus 5
                    // gives 0); at zero the screen closes with a non-null result, since hasDeleted
                    // is already true.
                    finishWithResult()
                } else {
                    // Only items whose number the repository reported as removed are dropped,
                    // which may differ from the selection that was sent.
                    getItems().removeAll { it.goodsSno in deleteResult }
                    getItems().notifyChanged()
                }
            },
            catchBlock = { throwable ->
                sendAction(MessageEffects.ErrorDialogEffect(throwable, MessageIds.deleteErrorMessage))
            },
        )
    }
}
