/*
 * Loads folders page by page from FolderRepository into an observable list, lets the screen
 * reorder and delete them, and on completion saves the resulting sno order before dismissing. The
 * init block hands a page loader to launchWith and then calls load, and each page's last Folder
 * sno becomes the cursor. Deleting a folder or calling requestEdit sets editRequested, which makes
 * onClosed ask for a discard confirmation. Save and delete failures surface as error dialog
 * effects.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel.folder

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.meltatec.arch.analytics.track
import com.meltatec.arch.presentation.effect.global.DialogEffects
import com.meltatec.arch.presentation.effect.global.GlobalEffect2
import com.meltatec.arch.presentation.effect.global.PhotoPickerEffect
import com.meltatec.arch.presentation.extension.move
import com.meltatec.arch.presentation.viewmodel.BaseViewModel2
import com.meltatec.arch.presentation.viewmodel.ScreenContext
import com.meltatec.arch.presentation.viewmodel.util.launchCatching
import com.meltatec.feature.ably.domain.dto.folder.Folder
import com.meltatec.feature.ably.domain.repository.FolderRepository
import com.meltatec.feature.ably.viewmodel.MessageIds
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * 폴더 순서 편집 ViewModel.
 *
 * 불러온 폴더 목록을 로컬 [SnapshotStateList]에 담아 순서 변경을 지원합니다.
 */
class FolderEditViewModel(
    private val folderRepository: FolderRepository,
    screenContext: ScreenContext,
) :
    BaseViewModel2<Folder, Long>(screenContext) {

    /**
     * Pages are appended in fetch order. moveFolder reorders this list in place, and onComplete
     * reads it. getFolders returns this same instance, so callers see later changes.
     */
    private val folders = mutableStateListOf<Folder>()
    /**
     * Only ever set to true here, by requestEdit or by a confirmed deletion. moveFolder alone
     * leaves it false.
     */
    private val _editRequested = MutableStateFlow(false)
    val editRequested: StateFlow<Boolean> = _editRequested.asStateFlow()

    init {
        // 페이지 키로 폴더를 불러오고, 마지막 폴더의 sno를 다음 키로 사용합니다.
        launchWith { key ->
            folderRepository.fetchFolders(key).let { list ->
                val lastItem = list.filterIsInstance<Folder>().lastOrNull()
                // An empty page keeps the next key and adds nothing; the block's result is true only
                // for an empty page.
                if (lastItem != null) {
                    setCursor(lastItem.sno)
                }
                // Appends every element of the page, including any that are not Folder instances.
                folders.addAll(list)
                list.isEmpty()
            }
        }
        load()
    }

    fun getFolders(): List<Folder> = folders

    fun onClosed() {
        if (editRequested.value) {
            scope.launch {
                // Suspends until the confirm dialog answers. The screen is dismissed only when the
                // result is true; otherwise it stays open.
                val result = executeAction(
                    DialogEffects.Confirm(
                        messageResId = MessageIds.discardChangesMessage,
                        positiveResId = MessageIds.discardConfirm,
                        negativeResId = MessageIds.cancel,
                        cancelable = false,
                    )
                )
                if (result) {
                    sendAction(PhotoPickerEffect.Dismiss())
                }
            }
        } else {
            sendAction(PhotoPickerEffect.Dismiss())
        }
    }

    fun onComplete() {
        scope.launchCatching(
            catchBlock = { throwable ->
                sendAction(GlobalEffect2.ErrorDialogEffect(throwable, MessageIds.saveFolderOrderError))
            },
            block = {
                val updatedFolderIdList = folders.map { it.sno }.filter { it != 0L }
                if (updatedFolderIdList.isNotEmpty()) {
                    // Entries with sno 0 are dropped first, so snos [5, 0, 3] save as [5, 3]. If
                    // nothing remains, no save or analytics event happens, yet the dismiss below
                    // still reports isUpdated = true.
                    folderRepository.saveFolders(
                        folderIdList = updatedFolderIdList
                    )
                    tracker.track(AnalyticsEvent.COMPLETE_EDIT_FOLDER_LIST)
                }
                sendAction(PhotoPickerEffect.Dismiss(isUpdated = true))
            },
        )
    }

    fun onDeleteFolder(folder: Folder) {
        // The confirm dialog, tracking and deletion all run inside launchCatching, so a failure
        // from delete shows the deleteFolderError dialog instead.
        scope.launchCatching(
            catchBlock = { throwable ->
                sendAction(GlobalEffect2.ErrorDialogEffect(throwable, MessageIds.deleteFolderError))
            },
            block = {
                val result = executeAction(
                    DialogEffects.Confirm(
                        titleResId = MessageIds.deleteFolderTitle,
                        messageResId = MessageIds.deleteFolderMessage,
                        positiveResId = MessageIds.delete,
                        negativeResId = MessageIds.cancel,
                    )
                )
                if (result) {
                    tracker.track(
                        AnalyticsEvent.CLICK_REMOVE_FOLDER,
                        params = mapOf(AnalyticsParam.FOLDER_SNO.toPair(folder.sno.toString()))
                    )
                    // Runs before the edit flag and local removal, so a failed delete leaves both
                    // the list and editRequested unchanged.
                    folderRepository.delete(folder.sno)
                    _editRequested.value = true
                    // Removes every entry whose sno matches, not just the instance passed in.
                    folders.removeIf { it.sno == folder.sno }
                }
            },
        )
    }

    fun requestEdit() {
        _editRequested.value = true
    }

    fun moveFolder(fromPosition: Int, toPosition: Int) {
        folders.move(fromPosition, toPosition)
    }
}
