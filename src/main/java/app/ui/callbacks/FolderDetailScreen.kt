/*
 * Builds the folder detail screen: a top-bar scaffold whose title is the folder name and whose
 * action menu is chosen by the editor's menu type, wrapping FolderDetailContent. View-model flows
 * are collected into Compose State once here. Most are passed down as State objects so their
 * values are read lower in the tree, while title and menuType are read here. A text button
 * composable is also defined whose color follows its enabled flag.
 */
package app.ui.callbacks

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.collectAsState
import app.delivery2.CategoryFilterViewModel
import app.delivery2.FolderCoverViewModel
import app.delivery2.FolderDescriptorViewModel
import app.delivery2.FolderEditViewModel
import app.delivery2.SortFilterViewModelDelegator
import app.folder2.FolderDetailActions
import commerce.goods.GoodsItemPresenter
import app.channel2.AnalyticsTracker
import app.ui.suspendClickable
import app.ui2.AppColors
import app.ui2.AppTheme
import app.ui2.AppTopBarScaffold
import app.ui2.AppTypography

@Composable
fun FolderDetailScreen(
    getListStateDelegator: () -> AnalyticsTracker<*>,
    getChunkedGoodsList: () -> List<List<GoodsItemPresenter>>,
    isEmpty: () -> Boolean,
    isLoading: () -> Boolean,
    getShowsEmptyView: () -> Boolean,
    getSelectedGoodsSnoSet: () -> Set<Long>,
    folderDetailMetaState: FolderCoverViewModel,
    folderDetailEditorState: FolderEditViewModel,
    folderDetailCategoryState: CategoryFilterViewModel,
    folderDetailSortState: SortFilterViewModelDelegator,
    folderDetailToggleState: FolderDescriptorViewModel,
    folderDetailActions: FolderDetailActions,
    onClickBack: () -> Unit,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    val configuration = LocalConfiguration.current
    // Keeps the scroll position across recompositions; the same state drives both the list and the
    // pager overlay in FolderDetailContent.
    val lazyListState = rememberLazyListState()

    val folderName = folderDetailMetaState.folderName.collectAsState()
    val folderMeta = folderDetailMetaState.folderMeta.collectAsState()
    val categoryVisible = folderDetailCategoryState.categoryVisible.collectAsState()
    val editing = folderDetailEditorState.editing.collectAsState()
    // Delegated reads: a change to title (the folder's name) or menuType recomposes this function.
    val title by folderName
    val menuType by folderDetailEditorState.menuType.collectAsState()
    // Created once with no keys, so the derived state keeps the isEmpty lambda and editor view
    // model from the first composition; derivedStateOf recomputes it when the states it reads
    // change.
    val menuState = remember {
        derivedStateOf(MenuStateCalculation(isEmpty, folderDetailEditorState))
    }

    // The content gets the folderName State itself rather than the title string, so the list reads
    // the name on its own, while the top bar uses the delegated string.
    AppTopBarScaffold(
        title = title,
        navigationIcon = { app.ui2.BackNavigationIcon(onClickBack) },
        actions = when (menuType.ordinal) {
            0 -> null
            1 -> PrimaryTopBarMenu(folderDetailActions, menuState)
            2 -> SecondaryTopBarMenu(folderDetailActions, menuState)
            else -> throw NoWhenBranchMatchedException()
        },
        content = {
            FolderDetailContent(
                modifier = modifier,
                editorState = folderDetailEditorState,
                selectedGoodsSnoSet = getSelectedGoodsSnoSet,
                folderMeta = folderMeta,
                isEmpty = isEmpty,
                actions = folderDetailActions,
                getChunkedGoodsList = getChunkedGoodsList,
                metaState = folderDetailMetaState,
                listStateDelegator = getListStateDelegator,
                isLoading = isLoading,
                lazyListState = lazyListState,
                editing = editing,
                title = folderName,
                context = context,
                categoryVisible = categoryVisible,
                categoryState = folderDetailCategoryState,
                sortState = folderDetailSortState,
                toggleState = folderDetailToggleState,
                showsEmptyView = getShowsEmptyView,
                configuration = configuration
            )
        }
    )
}

@Composable
fun FolderMenuButton(text: String, enabled: Boolean, onClick: () -> Unit) {
    // enabled changes only the text color here; the click handler is attached in both cases.
    val tint = if (enabled) AppTheme.getSemanticColor().textPrimary else AppColors.Grey300

    Text(
        text = text,
        modifier = Modifier
            .suspendClickable(false, onClick)
            .padding(12.dp),
        color = tint,
        style = AppTypography.menuButton
    )
}
