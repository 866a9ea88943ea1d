/*
 * Hosts the folder detail screen backed by a FolderGoodsViewModel. Compose collects the view
 * model's items, empty, paging and selection flows, groups items into rows, and passes them to
 * FolderDetailScreen inside a performance trace, along with a remembered set of action objects.
 * Back presses go through a registered callback that tracks the click and passes the view model
 * whether the cover image changed. Folders refresh on every resume, and a user change invalidates
 * the options menu.
 */
package com.garlatec.android.ui.activity.folder

import analytics.AnalyticsScreen
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.meltatec.arch.user.entity.User
import app.folder.actions.FolderReloadAction
import app.folder.actions.MoveGoodsClickAction
import app.folder.actions.RefreshScreenAction
import app.folder.actions.ResetCoverImageAction
import app.folder.actions.SyroLixClickAction
import app.folder.actions.ToggleEditModeAction
import app.folder.actions.ToggleSelectionAction
import app.folder2.FolderDetailActions
import app.paging.PagingState
import app.folder2.FolderGoodsViewModel
import app.folder.detail.FolderDetailActivityBase
import app.folder.detail.FolderDetailEditableCondition
import app.ui.callbacks.FolderDetailScreen
import app.ui.draw.trackComposition
import app.effect3.NoOpStateCallback
import io.sentry.compose.SentryModifier.sentryTag
import androidx.compose.ui.Modifier

class FolderDetailActivity : FolderDetailActivityBase() {

    val viewModel: FolderGoodsViewModel by bindViewModel(viewModels<FolderGoodsViewModel>(), NoOpStateCallback())

    /**
     * Enabled from construction, so once registered in onCreate the system back no longer finishes
     * the activity directly; viewModel.onBackPressed decides what happens.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            trackBackButtonClick()
            // A changed cover asks for confirmation before edit mode is left.
            val folder = viewModel.folderMetaState.hasCoverImageChanged()
            viewModel.onBackPressed(folder)
        }
    }

    @Composable
    override fun renderContent(bundle: Bundle?) {
        val goods = viewModel.itemsState.collectAsStateWithLifecycle()
        val isEmpty = viewModel.isEmptyState.collectAsStateWithLifecycle()
        val pagingState = viewModel.getEvents().collectAsStateWithLifecycle()
        val selectedGoods = viewModel.selectedGoodsIdsFlow.collectAsStateWithLifecycle()
        // Goods cards grouped into rows of three
        val goodsPage = remember { derivedStateOf { goods.value.chunked(3) } }
        // Keyed on viewModel, so the actions are built once per view model instance rather than on
        // every recomposition.
        val actions = remember(viewModel) {
            FolderDetailActions(
                FolderReloadAction(viewModel),
                MoveGoodsClickAction(viewModel),
                ToggleSelectionAction(viewModel),
                ResetCoverImageAction(viewModel),
                ToggleEditModeAction(viewModel),
                SyroLixClickAction(viewModel),
                RefreshScreenAction(viewModel)
            )
        }
        trackComposition(viewModel.performanceTrace) {
            // The screen's back action goes through the dispatcher, so it reaches
            // backPressedCallback just like a system back press.
            val onBackPressed = onBackPressedDispatcher::onBackPressed

            // States are handed over as lambdas so the screen reads them on demand.
            FolderDetailScreen(
                { viewModel },
                { goodsPage.value },
                { isEmpty.value },
                { pagingState.value == PagingState.InitialLoadingState },
                // The empty view waits until paging has finished.
                FolderDetailEditableCondition(isEmpty, pagingState),
                { selectedGoods.value },
                viewModel.folderMetaState,
                viewModel.folderEditorState,
                viewModel.categoryState,
                viewModel.sortState,
                viewModel.toggleState,
                actions,
                onBackPressed,
                Modifier.sentryTag("Content")
            )
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Registering with this activity as lifecycle owner ties the callback to the activity's
        // lifecycle.
        onBackPressedDispatcher.addCallback(this, this.backPressedCallback)
        // The last argument is true only when the activity is restored from a saved bundle.
        viewModel.scope.tracker.trackScreen(this, AnalyticsScreen.FOLDER, bundle != null)
    }

    override fun onResume() {
        super.onResume()
        // Also runs on the first resume after onCreate, so folders load on start and reload on
        // each return to this screen.
        viewModel.refreshFolders()
    }

    override fun onUserChanged(user: User) {
        super.onUserChanged(user)
        // Makes the system rebuild the options menu for the new user.
        invalidateOptionsMenu()
    }
}
