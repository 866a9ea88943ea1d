/*
 * Shows the list of folders to choose as a destination, leaving out the folder that is currently
 * selected, and lets the user create a new one. Each load passes the last folder sno it receives
 * to the repository and posts the mapped folder states. Choosing or creating a folder ends the
 * screen with that folder as the result.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel.folder

import androidx.lifecycle.SavedStateHandle
import com.meltatec.arch.presentation.effect.global.FinishEffect
import com.meltatec.arch.presentation.effect.global.GlobalEffect2
import com.meltatec.arch.presentation.effect.global.GlobalEffects
import com.meltatec.arch.presentation.viewmodel.BaseViewModel2
import com.meltatec.arch.presentation.viewmodel.ScreenContext
import com.meltatec.arch.presentation.viewmodel.navigation.NavigationTarget
import com.meltatec.arch.presentation.viewmodel.util.launchCatching
import com.meltatec.feature.ably.domain.dto.folder.Folder
import com.meltatec.feature.ably.domain.repository.FolderRepository
import com.meltatec.feature.ably.viewmodel.MessageIds
import analytics.AnalyticsEvent
import com.meltatec.feature.ably.viewmodel.state.folder.FolderState
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class FolderChooseListViewModel(
    handle: SavedStateHandle,
    private val folderRepository: FolderRepository,
    private val folderStateFactory: FolderState.FolderStateFactory,
    screenContext: ScreenContext
) : BaseViewModel2<FolderState, Long>(screenContext) {

    /**
     * 현재 선택되어있는 폴더 sno
     * */
    val selectedFolderSno: Long? = handle.get<Long>("folder_sno")

    init {
        initAction(MessageIds.NO_FOLDER_CHOICE_DESC)
        // The handed-in lastFolderSno is the paging key for getFolders. When selectedFolderSno is
        // null nothing is filtered out; with selected 5 and loaded [3, 5, 7], the list becomes [3,
        // 7]. The block returns whether the filtered page is empty.
        launchCoroutine { lastFolderSno ->
            val folders = folderRepository.getFolders(lastFolderSno)
                // 이동할 폴더와 같은 폴더는 제외해야한다.
                .filter { selectedFolderSno == null || it.sno != selectedFolderSno }
            postItems(liveData, folders.map(folderStateFactory::create))
            liveData.notifyChanged()
            // Only the last folder left after filtering is passed to selectFolder; an empty page
            // selects nothing.
            folders.lastOrNull()?.run { selectFolder(sno) }
            folders.isEmpty()
        }
        loadFolders()
    }

    fun createFolder() {
        // The coroutine suspends until the name screen calls back with its result map. If "title"
        // is missing or not a String, error throws and the handler shows the retry dialog; any
        // repository failure ends up there too.
        screenContext.launchCatching(
            block = {
                analytics.track(AnalyticsEvent.CLICK_MAKE_NEW_FOLDER)
                val result = suspendCoroutine<Map<String, Any>> { continuation ->
                    sendAction(
                        GlobalEffects.FilterSingleEffect(
                            NavigationTarget.FOLDER_NAME,
                            mapOf("title" to ""),
                            screenContext.toParams(),
                            { result -> continuation.resume(result) }
                        )
                    )
                }
                val name = (result["title"] as? String) ?: error("No Result")
                val folder = folderRepository.createFolder(name)
                returnFolderResult(folder)
            },
            coroutineExceptionHandler = { error ->
                sendAction(GlobalEffect2.ErrorDialogEffect(error, MessageIds.PLEASE_TRY_CREATE_FOLDER_LATER_DESC))
            }
        )
    }

    fun trackChoiceFolderView() {
        analytics.track(AnalyticsEvent.VIEW_CHOICE_FOLDER)
    }

    fun returnFolderResult(folder: Folder) {
        // The caller reads the chosen or newly created folder under the key "folder_result".
        sendAction(FinishEffect(mapOf("folder_result" to folder)))
    }
}
