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
import app.folder2.FolderDetailActions
import app.folder2.FolderGoodsViewModel
import app.folder.detail.FolderDetailActivityBase
import app.ui.callbacks.FolderDetailScreen
import io.sentry.compose.SentryModifier
import app.ui.draw.trackComposition
import app.effect3.NoOpStateCallback
import io.sentry.compose.SentryModifier.sentryTag
import androidx.compose.ui.Modifier

class FolderDetailActivity : FolderDetailActivityBase() {

    val viewModel: FolderGoodsViewModel by registerViewModel(viewModels<FolderGoodsViewModel>(), NoOpStateCallback())

    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            prepareBackPress()
            val folder = viewModel.shareContent.isAvailable()
            viewModel.onBackPressed(folder)
        }
    }

    @Composable
    override fun renderContent(bundle: Bundle?) {
        val goodsPage = viewModel.goodsPages.collectAsStateWithLifecycle()
        val selectedGoods = viewModel.selectedGoodsIdsFlow.collectAsStateWithLifecycle()
        val editMode = viewModel.editMode.collectAsStateWithLifecycle()
        val loadState = viewModel.folderRepository.folder.collectAsStateWithLifecycle()
        // True only in edit mode with a loaded folder; derivedStateOf recomposes readers only when
        // the result flips.
        val isEditable = remember {
            derivedStateOf { editMode.value && loadState.value != null }
        }
        val promotionConsent = remember {
            // True once the folder has loaded.
            derivedStateOf { loadState.value != null }
        }
        // Keyed on viewModel so the screen gets the same actions object across recompositions.
        val actions = remember(viewModel) {
            FolderDetailActions(
                viewModel::onClickDelete,
                viewModel::onClickMove,
                viewModel::toggleGoodsSelect,
                viewModel::onClickEdit,
                viewModel::onClickComplete,
                viewModel::onClickSyroLixMore,
                viewModel::swipeRefresh
            )
        }
        trackComposition(viewModel.performanceTrace) {
            // Back presses from the screen go through the dispatcher and so reach
            // backPressedCallback.
            val onBackPressed = onBackPressedDispatcher::onBackPressed

            // States are handed over as lambdas so the screen reads them on demand.
            FolderDetailScreen(
                { finish() },
                { goodsPage.value },
                { editMode.value },
                { promotionConsent.value },
                { isEditable.value },
                { selectedGoods.value },
                viewModel.shareContent,
                viewModel.shareReward,
                viewModel.appDownloadShareContent,
                viewModel.appAnalyticsParameters,
                viewModel.esAnalyticsParameters,
                actions,
                onBackPressed,
                Modifier.sentryTag("Content")
            )
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Registered with this activity as lifecycle owner, so the callback only runs while
        // started and is removed on destroy.
        onBackPressedDispatcher.addCallback(this, this.backPressedCallback)
        viewModel.scope.screenTracker.trackScreen(this, AnalyticsScreen.FOLDER, bundle != null)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from another screen refreshes the folders.
        viewModel.refreshFolders()
    }

    override fun onUserChanged(user: User) {
        super.onUserChanged(user)
        // Rebuild the options menu for the new user.
        invalidateOptionsMenu()
    }
}
