/*
 * Runs the screen for one folder of liked goods. A page loader fetches goods filtered by the
 * selected category, sort and delivery toggles, appends them to `itemList` and uses the last goods
 * sno as the next page key. A change to category, sort or toggles calls `requestReset`. In edit
 * mode the user builds `selectedSnos`; delete and move send that set to `FolderRepository`, then
 * prune `itemList` and the toggle count through `removeGoodsMatching`. Back handling either
 * finishes the screen or leaves edit mode, depending on the editor's `editMode`.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel.folderdetail

import androidx.lifecycle.SavedStateHandle
import com.meltatec.arch.analytics.FolderType
import com.meltatec.arch.performance.PerformanceProvider
import com.meltatec.arch.performance.PerformanceTrace
import com.meltatec.arch.performance.asCoroutineContext
import com.meltatec.arch.performance.traceSuspend
import com.meltatec.arch.presentation.effect.global.DialogEffect
import com.meltatec.arch.presentation.effect.global.FinishEffect
import com.meltatec.arch.presentation.effect.global.GlobalEffect
import com.meltatec.arch.presentation.effect.global.NavigateEffect
import com.meltatec.arch.presentation.effect.global.ToastEffect
import com.meltatec.arch.presentation.viewmodel.BaseViewModel2
import com.meltatec.arch.presentation.viewmodel.ScreenContext
import com.meltatec.arch.presentation.viewmodel.navigation.NavigationTarget
import com.meltatec.arch.presentation.viewmodel.util.launchSafely
import com.meltatec.feature.ably.domain.dto.DeliveryType
import com.meltatec.feature.ably.domain.dto.filter.CategoryFilterItem
import com.meltatec.feature.ably.domain.dto.filter.snoWithoutAll
import com.meltatec.feature.ably.domain.dto.folder.Folder
import com.meltatec.feature.ably.domain.repository.FolderRepository
import com.meltatec.feature.ably.domain.repository.GoodsRepository
import com.meltatec.feature.ably.domain.state.goods.GoodsScreenState
import com.meltatec.feature.ably.viewmodel.MessageIds
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import com.meltatec.feature.ably.viewmodel.render.GoodsCardMapper
import com.meltatec.feature.ably.viewmodel.state.aifitting.AiFittingBannerState
import com.meltatec.feature.ably.viewmodel.state.folderdetail.CategoryState
import com.meltatec.feature.ably.viewmodel.state.folderdetail.FolderEditMode
import com.meltatec.feature.ably.viewmodel.state.folderdetail.FolderEditorState
import com.meltatec.feature.ably.viewmodel.state.folderdetail.FolderMetaState
import com.meltatec.feature.ably.viewmodel.state.folderdetail.SortState
import com.meltatec.feature.ably.viewmodel.state.folderdetail.ToggleState
import com.meltatec.feature.ably.viewmodel.viewmodel.action.ViewModelActions
import com.meltatec.util.entity.logging.Logging
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class FolderDetailViewModel(
    handle: SavedStateHandle,
    private val goodsRepository: GoodsRepository,
    private val folderRepository: FolderRepository,
    folderMetaStateFactory: FolderMetaState.Factory,
    val folderEditorState: FolderEditorState,
    categoryStateFactory: CategoryState.Factory,
    sortStateFactory: SortState.Factory,
    toggleStateFactory: ToggleState.Factory,
    val aiFittingBannerState: AiFittingBannerState,
    private val goodsCardMapper: GoodsCardMapper,
    performanceProvider: PerformanceProvider,
    screenContext: ScreenContext,
) : BaseViewModel2<GoodsScreenState, Long>(screenContext) {
    /**
     * Folder id read from the saved-state key "folder_sno"; it falls back to 0L when the key is
     * absent, and every repository call here uses it.
     */
    private val folderSno: Long = handle.get<Long>("folder_sno") ?: 0L

    /**
     * `FOLDER_TYPE` is worked out once, at construction, from
     * `folderEditorState.isOriginFolder()`. The card mapper then gets this same instance for every
     * page.
     */
    private val logging = Logging(
        mapOf(
            "FOLDER_TYPE" to if (folderEditorState.isOriginFolder()) FolderType.ORIGIN.value else FolderType.CUSTOM.value,
        ),
        null,
    )
    /**
     * The trace is passed to `loadPages` as its coroutine context and is stopped in the loader
     * after each page is appended.
     */
    val performanceTracker: PerformanceTrace = performanceProvider.newTrace("FOLDER")

    // Goods cards grouped into rows of three
    val goodsGroups: StateFlow<List<List<GoodsScreenState>>> = itemFlow.map { list ->
        list.chunked(3)
    }.stateIn(screenContext, SharingStarted.WhileSubscribed(), listOf())

    /**
     * Holds an immutable set that is replaced on each change, so every new selection is emitted as
     * a fresh value to `selectedSnosFlow`.
     */
    private val selectedSnos = MutableStateFlow<Set<Long>>(emptySet())
    val selectedSnosFlow: StateFlow<Set<Long>> = selectedSnos.asStateFlow()
    /**
     * The meta state's callback leaves edit mode through `handleBackPressed(false)`, so it never
     * shows the cancel confirmation.
     */
    val folderMetaState = folderMetaStateFactory.create {
        handleBackPressed(false)
    }
    /**
     * Any category change restarts paging from the first page.
     */
    val categoryState = categoryStateFactory.create { requestReset() }
    /**
     * Besides resetting paging on a change, the sort state reads the selected category for its
     * analytics values. It casts that category to `CategoryFilterItem` and sends its sno and name.
     */
    val sortState: SortState = sortStateFactory.create(
        actionWhenChange = { requestReset() },
        actionGetValues = {
            val firstCategory = categoryState.selectedCategory.value as CategoryFilterItem
            mapOf(
                AnalyticsParam.CATEGORY_SNO.of(firstCategory.sno.toString()),
                AnalyticsParam.CATEGORY_NAME.of(firstCategory.name),
            )
        },
    )
    /**
     * A change to the delivery toggles also restarts paging.
     */
    val toggleState = toggleStateFactory.create { requestReset() }

    init {
        setEmptyMessage(MessageIds.FOLDER_EMPTY)

        // The loader gets the previous page's key and returns whether the fetched page was empty.
        // Delivery-type codes are sent only while the toggle is enabled; otherwise null goes to
        // the repository. Each page also overwrites the title, count, delivery types and list id
        // from the response.
        loadPages(context = performanceTracker.asCoroutineContext()) { key ->
            val goods = traceSuspend("getLikedFolderGoods") {
                goodsRepository.getLikedFolderGoods(
                    folderSno,
                    categoryState.selectedCategory.value.snoWithoutAll,
                    key,
                    sortState.selectedSort.value?.key,
                    toggleState.deliveryTypes.value.map { deliveryType -> deliveryType.code }
                        .let { codes -> if (toggleState.isEnabled.value) codes else null },
                )
            }
            folderEditorState.setTitle(goods.title)
            toggleState.setCount(goods.count)
            // A missing toggle list becomes empty, and codes that `DeliveryType.get` can't map are
            // dropped by `mapNotNull`.
            toggleState.setDeliveryTypes(
                goods.deliveryTypeToggleList?.mapNotNull { DeliveryType.get(it) } ?: listOf(),
            )
            toggleState.setListId(goods.listId)
            val list = goods.goods
            appendItems(itemList, goodsCardMapper.mapToCards(list) { logging })
            itemList.notifyChanged()
            performanceTracker.stop()
            // The next key is the last goods sno of this page, e.g. 512 when the page ends with
            // sno 512, or -1 when the page is empty.
            setNextKey(list.lastOrNull()?.sno ?: -1L)
            list.isEmpty()
        }
    }

    /**
     * Leaving edit mode clears the selection and the category filter, then reloads the list from
     * the first page.
     */
    private fun exitEditMode() {
        analytics.logEvent(AnalyticsEvent.CLICK_EDIT_OFF)
        folderEditorState.setEditing(false)
        selectedSnos.value = emptySet()
        categoryState.reset()
        requestReset()
    }

    /**
     * When `editMode` is anything other than `COMPLETE`, back sends `FinishEffect` and stops
     * there. Otherwise it leaves edit mode, first asking for confirmation when
     * `guardByEditingMode` is true.
     */
    fun handleBackPressed(guardByEditingMode: Boolean) {
        screenContext.launch {
            if (folderEditorState.editMode.value != FolderEditMode.COMPLETE) {
                sendAction(
                    FinishEffect(),
                )
                return@launch
            }

            if (!guardByEditingMode) {
                exitEditMode()
            } else {
                val confirmed = executeAction(
                    DialogEffect.Confirm(
                        message = MessageIds.CANCEL_EDIT_CONFIRM,
                        positiveText = MessageIds.LEAVE,
                        negativeText = MessageIds.CANCEL,
                    ),
                )
                // The confirm dialog's result arrives untyped and is cast to Boolean; a negative
                // answer keeps edit mode unchanged.
                if (confirmed as Boolean) {
                    exitEditMode()
                }
            }
        }
    }

    fun onClickEdit() {
        folderEditorState.setEditing(true)
        folderMetaState.startEditing()
    }

    /**
     * Only the snos that `moveGoods` reports back are removed from the list, so goods that were
     * not moved stay visible. The completion action carries a callback that opens the target
     * folder's detail screen with its sno. The selection is cleared by the caller, not here.
     */
    private suspend fun moveFolder(folder: Folder) {
        val moveResult = folderRepository.moveGoods(
            folder.sno,
            selectedSnos.value.toList(),
        )
        removeGoodsMatching { moveResult.contains(it) }
        analytics.logEvent(
            AnalyticsEvent.COMPLETE_MOVE_GOODS,
            20,
        )
        sendAction(
            ViewModelActions.MoveComplete(folder.title) {
                sendAction(
                    GlobalEffect(
                        name = "com.meltatec.intent.action.FOLDER_DETAIL",
                        extras = mapOf("folder_sno" to folder.sno),
                    ),
                )
            },
        )
    }

    /**
     * Errors thrown by the dialog, the repository or the pruning launch are turned into the
     * delete-failed toast. When the user declines, nothing is removed and the selection stays.
     */
    fun onClickDelete() {
        screenContext.launchSafely(
            block = {
                val action = executeAction(
                    DialogEffect.Confirm(
                        message = MessageIds.DELETE_GOODS_CONFIRM,
                        positiveText = MessageIds.DELETE,
                        negativeText = MessageIds.CANCEL,
                    ),
                )
                if (action as Boolean) {
                    // 선택 된 굿즈 삭제 로직
                    val deletedGoodsSnos = folderRepository.removeGoods(selectedSnos.value.toList())
                    removeGoodsMatching { goodsSno -> deletedGoodsSnos.contains(goodsSno) }
                    selectedSnos.value = emptySet()
                    sendAction(ToastEffect.Message(MessageIds.DELETE_GOODS_COMPLETE))
                    analytics.logEvent(
                        AnalyticsEvent.COMPLETE_REMOVE_GOODS,
                        28,
                    )
                }
            },
            onError = {
                sendAction(ToastEffect.Error(it, MessageIds.DELETE_GOODS_FAILED))
            },
        )
    }

    fun onClickMove() {
        analytics.logEvent(
            AnalyticsEvent.CLICK_MOVE_GOODS_TO_OTHER_FOLDER,
        )
        screenContext.launchSafely(
            block = {
                // Waits for the folder chooser screen to return its result
                val result = suspendCoroutine<Map<String, Any>> { continuation ->
                    screenContext.sendEffect(
                        NavigateEffect.ForResult(
                            NavigationTarget.FOLDER_CHOOSE,
                            mapOf("folder_sno" to folderSno),
                            screenContext.screenKey,
                        ) { continuation.resume(it) },
                    )
                }
                val folder: Folder? = result["folder_result"] as? Folder
                if (folder != null && folder.sno != -1L) {
                    // A missing `folder_result` or a sno of -1 means no folder was chosen, so
                    // nothing moves. The selection is cleared in both cases.
                    moveFolder(folder)
                }
                selectedSnos.value = emptySet()
            },
            onError = {
                sendAction(ToastEffect.Error(it, MessageIds.MOVE_GOODS_FAILED))
            },
        )
    }

    /**
     * Logs the click and opens the deep link through a global effect.
     */
    fun onClickShakDelivery() {
        analytics.logEvent(
            AnalyticsEvent.CLICK_SHAK_DELIVERY,
        )
        sendAction(
            GlobalEffect.fromUri("ably://home/shakDelivery"),
        )
    }

    // Without a predicate, drops the items that are no longer in the folder
    fun removeGoodsMatching(predicate: ((goodsSno: Long) -> Boolean)? = null) {
        // The folder's current goods snos are fetched even when a predicate is given. Each removed
        // card lowers the toggle count by one, e.g. a count of 10 with 3 matches ends at 7.
        screenContext.launch {
            val folderGoodsSnos = folderRepository.getGoodsSnos(folderSno)
            itemList.removeAll { loggableItem ->
                val match = predicate?.invoke(loggableItem.goodsSno)
                    ?: !folderGoodsSnos.contains(loggableItem.goodsSno)
                if (match) {
                    toggleState.setCount(toggleState.count.value - 1)
                }
                match
            }
            itemList.notifyChanged()
        }
    }

    /**
     * Adds the sno if absent, removes it if present: {1, 2} toggled with 2 gives {1}, toggled with
     * 3 gives {1, 2, 3}.
     */
    fun toggleGoodsSelection(sno: Long) {
        with(selectedSnos.value) {
            selectedSnos.value =
                if (contains(sno)) {
                    minus(sno)
                } else {
                    plus(sno)
                }
        }
    }

    /**
     * An active meta edit is closed first. Only when none is open does back go to
     * `handleBackPressed` without confirmation.
     */
    fun onBackClick() {
        if (folderMetaState.isEditing()) {
            folderMetaState.finishEditing()
        } else {
            handleBackPressed(false)
        }
    }

    /**
     * Logs the refresh with action PULL, then reloads from the first page.
     */
    fun refreshScreen() {
        analytics.logEvent(AnalyticsEvent.REFRESH_SCREEN, properties = mapOf(AnalyticsParam.ACTION.of("PULL")))
        requestReset()
    }
}
