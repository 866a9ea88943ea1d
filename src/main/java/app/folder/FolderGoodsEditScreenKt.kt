/*
 * Builds the folder goods edit screen, where the user ticks goods cards and deletes the ticked
 * ones. FolderGoodsEditScreen collects the view model's count, selection and goods list as
 * lifecycle-aware state. It passes the selection and list down as lambdas, so the reads happen
 * only in the children that call them. FolderGoodsEditContent puts a close button, the selectable
 * grid and a delete button in a titled scaffold. SelreNoContent keeps the grid's scroll state and
 * an "anything selected" flag, and overrides a composition local for the cards beneath it.
 */
package app.folder

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.garlatec.android.R
import app.ui2.AppTopBarScaffold as TitleBarScaffold
import app.ui.clickableThrottle
import app.channel2.AnalyticsTracker
import app.goods.card.GoodsCardFeedbackOverlayHost
import app.camera.util.FolderGoodsViewModel
import commerce.goods.GoodsItemPresenter
import app.goods.render2.LocalCustoms as LocalSelreNoCustom
import io.sentry.compose.SentryModifier
import app.folder.ui.SelectionCheckbox
import io.sentry.compose.SentryModifier.sentryTag

@Composable
public fun FolderGoodsEditContent(
    totalCount: Int,
    selectedIds: () -> Set<Long>,
    goodsActionHandler: AnalyticsTracker<*>,
    goodsItems: () -> List<GoodsItemPresenter>,
    onToggle: (Long) -> Unit,
    onDelete: () -> Unit,
    onClose: () -> Unit,
    modifier: Modifier,
) {
    // The grid and the delete button both get totalCount and the same selectedIds lambda. onToggle
    // goes only to the grid, and onDelete only to the button.
    TitleBarScaffold(
        modifier = Modifier.sentryTag("FolderGoodsEditScreen").then(modifier),
        title = stringResource(R.string.goods_edit_folder_title),
        navigationIcon = { CloseIconButton(onClick = onClose) },
        content = {
            SelreNoContent(
                totalCount = totalCount,
                selectedIds = selectedIds,
                goodsActionHandler = goodsActionHandler,
                goodsItems = goodsItems,
                onToggle = onToggle,
                modifier = Modifier,
            )
            FolderGoodsDeleteButton(totalCount = totalCount, selectedIds = selectedIds, onClick = onDelete)
        },
    )
}

@Composable
public fun FolderGoodsEditScreen(
    viewModel: FolderGoodsViewModel,
    modifier: Modifier = Modifier,
) {
    // Only totalCount is read by delegation here, so only its changes recompose this function. The
    // other two stay State objects and are read inside the lambdas below.
    val totalCount: Int by viewModel.totalCount.collectAsStateWithLifecycle()
    val selectedIds = viewModel.selectedGoodsIdsFlow.collectAsStateWithLifecycle()
    val goodsItems = viewModel.goodsItemsFlow.collectAsStateWithLifecycle()
    // The view model itself is passed as goodsActionHandler, so it must implement
    // AnalyticsTracker. The three callbacks are method references on it.
    FolderGoodsEditContent(
        totalCount = totalCount,
        selectedIds = { selectedIds.value },
        goodsActionHandler = viewModel,
        goodsItems = { goodsItems.value },
        onToggle = viewModel::toggleGoodsSelect,
        onDelete = viewModel::onClickDelete,
        onClose = viewModel::onClose,
        modifier = Modifier.sentryTag("FolderGoodsEditScreen").then(modifier),
    )
}

@Composable
internal fun SelectableGoodsCardLayout(
    goodsModel: GoodsItemPresenter,
    isSelected: Boolean,
    onSelect: (GoodsItemPresenter) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The card image's ratio is handed to SelectionCheckbox as heightRatio.
    val ratio = goodsModel.render.data.image.ratio
    Box(modifier = Modifier.sentryTag("SelectableGoodsCardLayout").then(modifier)) {
        GoodsCardFeedbackOverlayHost(presenter = goodsModel, modifier = Modifier.sentryTag("SelectableGoodsCardLayout").then(Modifier.fillMaxWidth()))
        // The checkbox is drawn after the card in the Box and sized with matchParentSize, so it
        // covers the whole card. A throttled tap anywhere on it passes the presenter, not an id,
        // to onSelect.
        SelectionCheckbox(modifier = Modifier.sentryTag("SelectableGoodsCardLayout").then(Modifier.matchParentSize().clickableThrottle(enabled = true, onClick = {
            onSelect(goodsModel)
        })), selected = isSelected, heightRatio = ratio)
    }
}

@Composable
internal fun SelreNoContent(
    totalCount: Int,
    selectedIds: () -> Set<Long>,
    goodsActionHandler: AnalyticsTracker<*>,
    goodsItems: () -> List<GoodsItemPresenter>,
    onToggle: (Long) -> Unit,
    modifier: Modifier,
) {
    // Remembered here, outside the CompositionLocalProvider, so the scroll position outlives
    // recompositions of this function.
    val gridState = rememberLazyGridState()
    // Readers are notified only when emptiness flips. For example, going from {3} to {3, 7} keeps
    // the value true and triggers no update.
    val hasSelection = remember { derivedStateOf { selectedIds().isNotEmpty() } }
    val selreNoCustom = LocalSelreNoCustom.current
    // Goods cards on this screen are rendered with a customized render setting
    CompositionLocalProvider(LocalSelreNoCustom provides selreNoCustom.copy({ false })) {
        FolderGoodsGrid(
            totalCount = totalCount,
            selectedIds = selectedIds,
            hasSelection = hasSelection,
            goodsItems = goodsItems,
            goodsActionHandler = goodsActionHandler,
            gridState = gridState,
            onToggle = onToggle,
            modifier = modifier,
        )
    }
}
