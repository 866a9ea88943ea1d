/*
 * Builds a paged list of folder items for a screen. Each page loaded from the repository is
 * wrapped by the factory, stored in the shared items holder and published. Two repository flows
 * insert newly emitted folders into that same holder and remove folders whose ids are emitted.
 * Page loads run in the loadingDialog span's context, and the span is finished once the load
 * returns.
 */
package app.camera.util

import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import androidx.compose.foundation.lazy.LazyListState
import app.repository.FolderRepository
import app.tracing.ManagedSpan
import app.tracing.contextOf
import app.tracing.trace
import com.garlatec.android.R
import folder.ui.FolderItem
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import screen.ListScreenViewModel
import screen.ScreenContext
import user.UserSession

class FolderListViewModel2(
    private val userRepository: UserSession,
    private val folderRepository: FolderRepository,
    private val folderStateFactory: FolderItem.Factory,
    screenContext: ScreenContext
) : ListScreenViewModel<FolderItem, Long>(screenContext) {

    /**
     * Starts as null and mirrors the session's stateFlow only while something collects it.
     */
    val foldersState = userRepository.stateFlow.stateIn(screenContext, SharingStarted.WhileSubscribed(), null)

    val scrollOffset = LazyListState(0, 0)

    var loadingDialog: ManagedSpan? = null

    init {
        observeListState(R.string.fail_to_get_goods)

        // The lambda returns true when the user is logged out or the page is empty; for example,
        // an empty page makes lastOrNull null and so yields true.
        startSource { cursor ->
            withContext(contextOf(loadingDialog)) {
                trace("loadFolders", "resource") {
                    val newItems = folderRepository.loadFolder(cursor)
                        .map { folderStateFactory.create(it) }

                    items.setItems(newItems)

                    // The sno of the page's last folder is stored in listState, and an empty page
                    // leaves it unchanged.
                    newItems.lastOrNull()?.let { listState.value = it.folderState.value.sno }
                    items.publish()
                    !(userRepository.isLoggedIn() && newItems.lastOrNull() != null)
                }
            }.also {
                // This runs only when the traced load returns normally, so an exception skips
                // finishing the span.
                loadingDialog?.finish()
            }
        }

        screenContext.launch {
            launch {
                // Add the emitted folder at position 1 unless it is already in the list
                folderRepository.pagedFolders().collectLatest { folder ->
                    if (items.items.none { it.folderState.value.sno == folder.sno }) {
                        items.add(1, folderStateFactory.create(folder))
                    }
                    items.publish()
                }
            }
            launch {
                // Remove the folder whose id was emitted
                folderRepository.foldersFlow().collectLatest { folderId ->
                    when (val index = items.items.indexOfFirst { it.folderState.value.sno == folderId }) {
                        -1 -> {}
                        else -> {
                            items.items.removeAt(index)
                        }
                    }
                    items.publish()
                }
            }
        }
    }

    fun onPullRefresh(isRefreshing: Boolean) {
        if (isRefreshing) {
            screenContext.retainedState.trackEventObject(
                AnalyticsEvent.REFRESH_SCREEN,
                params = mapOf(AnalyticsParam.ACTION.withValue("PULL"))
            )
        }
        // The analytics event is sent only for an active refresh, but reset runs on every call.
        reset()
    }
}
