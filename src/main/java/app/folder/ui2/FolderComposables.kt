/*
 * Lays out rows of the folder grid, with two weighted slots per row and 12dp between them. The
 * first slot shows a folder card, or a create-folder button when no folder is there. The second
 * slot shows a folder card or an empty box. Each card collects its item's state flow, so it
 * redraws on every new state. Its click, modify and delete callbacks are the item's own methods
 * passed straight to FolderCard.
 */
package app.folder.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.clickableThrottle
import app.ui2.AppTheme
import app.ui2.AppTypography
import app.ui2.PaddingModifierFactory
import com.garlatec.android.R
import folder.card.FolderCard
import folder.ui.FolderItem as FolderItemState

/**
 * 서랍 단건 아이템
 */
@Composable
fun RowScope.FolderItem(
    folderItem: FolderItemState?,
    index: Int,
    modifier: Modifier = Modifier,
) {
    // In TwoColumnFolders only the second slot can arrive here as null, because a missing first
    // entry becomes the new-folder button there.
    if (folderItem == null) {
        // Keeps the empty slot the same width as a folder
        Box(modifier = modifier.weight(1f))
    } else {
        // Subscribes to the item's state flow, so FolderCard recomposes whenever a new state is
        // emitted.
        val folderState by folderItem.folderState.collectAsState()
        // The test tag carries the absolute list index: the second card of a row starting at index
        // 4 gets LIST_INDEX=5.
        FolderCard(
            state = folderState,
            onClick = folderItem::onClick,
            onModifyClick = folderItem::modifyFolder,
            onDeleteClick = folderItem::deleteFolder,
            modifier = modifier
                .weight(1f)
                .testTag("서랍리스트?LIST_INDEX=$index")
        )
    }
}

/**
 * 새 서랍 버튼
 */
@Composable
fun NewFolderButton(
    onClick: () -> Unit,
    modifier: Modifier,
) {
    // The caller's modifier first goes through PaddingModifierFactory, then gets the throttled
    // click and bottom padding. This makes the whole column, including the box and both texts, the
    // tap target.
    Column(
        modifier = PaddingModifierFactory
            .withDensityPadding(4f, modifier)
            .clickableThrottle(onClick = onClick)
            .padding(bottom = 12.dp)
    ) {
        // aspectRatio(1f) makes the box a square whose side equals the width the caller's weight
        // gives the column.
        Box(
            modifier = Modifier
                .aspectRatio(1f)
                .clip(RoundedCornerShape(4.dp))
                .background(AppTheme.colors.backgroundInput),
        ) {
            Icon(
                painterResource(R.drawable.icon_add), null,
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(24.dp),
                tint = AppTheme.colors.icon,
            )
        }
        // The title wraps to at most two lines and then ends with an ellipsis; the subtitle below
        // sets no line limit.
        Text(
            text = "서랍 추가하기",
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 4.dp, top = 8.dp),
            color = AppTheme.colors.text,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = AppTypography.body1,
        )
        Text(
            text = "나만의 취향을 모아보세요",
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 4.dp),
            color = AppTheme.colors.textSecondary,
            style = AppTypography.caption2,
        )
    }
}

/**
 * 서랍 두개 영역
 */
@Composable
fun TwoColumnFolders(
    stateList: List<FolderItemState?>,
    index: Int,
    onClickCreateFolder: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // FolderItem returns Unit, so the elvis branch runs only when the list is empty or its
        // first entry is null. In that case the new-folder button takes this slot.
        stateList.getOrNull(0)?.let {
            FolderItem(folderItem = it, index = index)
        } ?: NewFolderButton(
            modifier = Modifier.weight(1f),
            onClick = onClickCreateFolder
        )
        // The second slot always goes through FolderItem, so a missing second entry leaves an
        // empty weighted box and the first slot stays at half width.
        FolderItem(
            folderItem = stateList.getOrNull(1),
            index = index + 1,
            modifier = Modifier
        )
    }
}
