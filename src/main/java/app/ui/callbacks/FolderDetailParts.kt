package app.ui.callbacks

import app.folderdetail.FilterToggleInFolderDetail
import app.filter.ui.FolderDetailFilter
import analytics.AnalyticsEvent
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import action.ActionStyle
import android.content.Context
import android.content.res.Configuration
import app.delivery2.CategoryFilterViewModel
import app.delivery2.FolderCoverViewModel
import app.delivery2.FolderDescriptorViewModel
import app.delivery2.FolderEditViewModel
import app.delivery2.SortFilterViewModelDelegator
import app.folder.ui.FolderCoverImageEditor
import app.folder.ui.FolderMetaContent
import app.folder2.FolderDetailActions
import app.folderdetail.FolderDetailGoodsCardLayout
import app.folderdetail.FolderEmptyView
import app.navigation.DialogEvent
import app.ui2.scrollToTopButton
import com.garlatec.android.R
import com.meltatec.feature.ably.domain.dto.folder.FolderMeta
import com.meltatec.feature.ably.viewmodel.viewmodel.share.ShareParams
import commerce.goods.GoodsItemPresenter
import kotlinx.coroutines.launch

/** The folder detail's top bar menu state: the edit menu is enabled while the folder has goods. */
class MenuStateCalculation(
    private val isEmpty: () -> Boolean,
    private val editorState: FolderEditViewModel,
) : () -> Boolean {
    override fun invoke(): Boolean = !isEmpty()
}

/** The top bar's edit menu (outside edit mode): enters edit mode. */
fun PrimaryTopBarMenu(actions: FolderDetailActions, menuState: State<Boolean>): @Composable RowScope.() -> Unit = {
    FolderMenuButton(stringResource(R.string.edit), menuState.value, actions.onClickEdit)
}

/** The top bar's complete menu (in edit mode): saves a changed cover, then leaves edit mode. */
fun SecondaryTopBarMenu(actions: FolderDetailActions, menuState: State<Boolean>): @Composable RowScope.() -> Unit = {
    FolderMenuButton(stringResource(R.string.complete), true, actions.onClickComplete)
}

/** The composable lambdas of the folder detail screen that capture nothing. */
object FolderDetailComposables {
    /** The scroll-to-top button over the list. */
    val pagerContent: @Composable (onClick: () -> Unit) -> Unit = { onClick -> scrollToTopButton(onClick = onClick) }
}

/**
 * The folder detail's list: the folder's cover (its editor in edit mode), then the goods three to a
 * row, or the empty view once paging has found none.
 */
class FolderGoodsListContent(
    private val editorState: FolderEditViewModel,
    private val showsEmptyView: () -> Boolean,
    private val getChunkedGoodsList: () -> List<List<GoodsItemPresenter>>,
    private val configuration: Configuration,
    private val metaState: FolderCoverViewModel,
    private val context: Context,
    private val editing: State<Boolean>,
    private val title: State<String>,
    private val folderMeta: State<FolderMeta?>,
    private val categoryVisible: State<Boolean>,
    private val categoryState: CategoryFilterViewModel,
    private val sortState: SortFilterViewModelDelegator,
    private val toggleState: FolderDescriptorViewModel,
    private val selectedGoodsSnoSet: () -> Set<Long>,
    private val actions: FolderDetailActions,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The root folder (all likes) has no cover of its own.
        if (!editorState.isRootFolder) {
            scope.item(key = "folder_meta") {
                val meta = folderMeta.value
                if (editing.value) {
                    FolderCoverImageEditor(Modifier.fillMaxWidth().padding(16.dp), metaState.coverImage.value) {
                        metaState.screenContext.launch { metaState.pickCoverPhoto(context) }
                    }
                } else if (meta != null) {
                    FolderMetaContent(meta, Modifier.fillMaxWidth().padding(16.dp))
                }
            }
        }
        // The category chips after the sort button, once the folder's categories are loaded.
        if (categoryVisible.value) {
            scope.item(key = "filter") { FolderDetailFilter(categoryState, sortState, Modifier.fillMaxWidth()) }
        }
        // The goods count, with the delivery toggle when the folder's goods offer one.
        scope.item(key = "toggle") { FilterToggleInFolderDetail(toggleState, showsEmptyView()) }
        if (showsEmptyView()) {
            scope.item(key = "empty") { FolderEmptyView.renderEmptyView(toggleState, actions.onClickSyroLixMore) }
            return
        }
        val rows = getChunkedGoodsList()
        scope.items(count = rows.size, key = { index -> rows[index].first().goodsSno }) { index ->
            FolderDetailGoodsCardLayout.renderGoodsCards(
                { rows[index] },
                editing.value,
                selectedGoodsSnoSet,
                actions.onClickGoodsToggle,
                Modifier.padding(bottom = 24.dp),
            )
        }
    }
}

/**
 * The root folder's share button: the folder's link, its owner and cover (else the first goods'
 * image) go to the share sheet.
 */
class GoodsSelectionAction(
    private val getChunkedGoodsList: () -> List<List<GoodsItemPresenter>>,
    private val metaState: FolderCoverViewModel,
) : () -> Unit {
    override fun invoke() {
        // Nothing is shared without the loaded meta, its web link or a member.
        val meta = metaState.folderMeta.value ?: return
        val url = meta.webViewUrl ?: return
        val user = metaState.userRepository.getCurrentUser() ?: return
        val logging = mapOf(
            "FOLDER_SNO" to metaState._folderSno.toString(),
            "FOLDER_NAME" to meta.title.orEmpty(),
            "GOODS_COUNT" to meta.goodsCount.toString(),
            "LIKES_COUNT" to meta.folderLikesCount.toString(),
            "IS_COVER_IMAGE_EXIST" to (meta.coverImage != null).toString().uppercase(),
        )
        metaState.screenContext.tracker.trackEvent(AnalyticsEvent.CLICK_SHARE_FOLDER, params = logging)
        val firstImage = getChunkedGoodsList().firstOrNull()?.firstOrNull()?.render?.data?.image?.url
        metaState.screenContext.sendEffect(
            DialogEvent.ComponentActionSkinInfo(
                action = ActionStyle.SHARE,
                args = mapOf(
                    "DATA_TO_SHARE" to ShareParams(
                        ShareParams.Data(
                            ShareParams.ShareType.FOLDER, url, user.name?.take(10).orEmpty(), meta.title.orEmpty(),
                            meta.coverImage ?: firstImage, user.profileImageUrl,
                        ),
                        logging,
                    ),
                ),
            ),
        )
    }
}
