/*
 * Builds the folder reorder screen. FolderEditScreen lays out a titled container with a close
 * button and a complete button that reacts only while isEditing is true. It passes the move,
 * drag-start and delete callbacks, the folder list and listStateDelegator to an overload that
 * returns the body, and invokes that body with the container padding. FolderEditItem draws one row
 * per folder. ObserveEvents plays haptic feedback as the dragged item moves through a
 * ReorderableLazyListState.
 */
package app.folder

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.meltatec.feature.ably.domain.dto.folder.Folder
import com.garlatec.android.R
import app.ui.ReorderableLazyListState
import app.ui.clickableThrottle
import app.ui2.AppColors
import app.ui2.AppTheme
import app.ui2.AppTypography
import app.ui2.InsetAwareContainer
import app.callbacks2.AsyncImage as ThumbnailGrid
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import app.channel2.AnalyticsTracker

/**
 * The label is plain text rather than a button, so its accent or disabled colour is the only
 * visual sign of its state.
 */
@Composable
fun CompleteButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    enabled: Boolean,
) {
    val text = stringResource(id = R.string.complete)
    val textColor = if (enabled) AppTheme.semanticColor.accent else AppTheme.semanticColor.disabled
    val textStyle = AppTypography.label
    // Only an enabled button gets the throttled click handler. The padding comes after it in both
    // cases, so the 12dp around the text is part of the touch area and the label keeps its size
    // when enabled changes.
    val buttonModifier = modifier.let {
        if (enabled) it.clickableThrottle(true, onClick) else it
    }.padding(12.dp)
    Text(
        text,
        modifier = buttonModifier,
        color = textColor,
        style = textStyle,
    )
}
@Composable
fun FolderEditItem(
    folder: Folder,
    isDragging: Boolean,
    onClickOrganize: (Folder) -> Unit,
    modifier: Modifier,
    handleModifier: Modifier,
) {
    // The default folder (sno 0) has no delete action and no drag handle.
    val isDefaultFolder by remember(key1 = folder) { mutableStateOf(folder.sno == 0L) }
    // Keyed on folder, so passing a different Folder instance recomputes the first image. A null
    // result selects the placeholder below.
    val thumbnailUrl by remember(key1 = folder) {
        derivedStateOf { folder.goodsImages.firstOrNull() }
    }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painterResource(id = R.drawable.icon_clear),
            contentDescription = null,
            modifier = Modifier
                .clip(CircleShape)
                .let {
                    // Clip comes first, so the click ripple is circular. The 6dp padding around
                    // the 20dp icon makes a 32dp target, and a click passes the whole folder to
                    // onClickOrganize.
                    if (!isDefaultFolder) it.clickableThrottle(true) { onClickOrganize(folder) } else it
                }
                .padding(6.dp)
                .size(20.dp),
            tint = when {
                isDefaultFolder -> AppTheme.semanticColor.disabled
                else -> AppTheme.semanticColor.icon
            }
        )
        if (thumbnailUrl != null) {
            ThumbnailGrid(
                thumbnailUrl,
                modifier = Modifier
                    .clip(RoundedCornerShape(4.dp))
                    .background(AppTheme.semanticColor.surface)
                    .size(40.dp)
            )
        } else {
            // The 24dp placeholder plus 8dp padding on each side is 40dp, the same as the
            // thumbnail, so rows with and without images line up.
            Icon(
                painter = painterResource(id = R.drawable.icon_empty_zzim),
                contentDescription = null,
                modifier = Modifier
                    .clip(RoundedCornerShape(4.dp))
                    .background(AppTheme.semanticColor.surface)
                    .padding(8.dp)
                    .size(24.dp),
                tint = AppColors.iconPlaceholder,
            )
        }
        // With weight 1f, this row takes the width left after the fixed-size icons. Because the
        // title's weight uses fill = false, a long name shrinks and ellipsizes while a short one
        // hugs its text, so the count stays visible right next to it.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                folder.title ?: "",
                modifier = Modifier.weight(1f, fill = false),
                color = when {
                    isDefaultFolder -> AppTheme.semanticColor.disabled
                    else -> AppTheme.semanticColor.textPrimary
                },
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTypography.title,
            )
            Text(
                folder.countText ?: "",
                color = when {
                    isDefaultFolder -> AppTheme.semanticColor.disabled
                    else -> AppTheme.semanticColor.textSecondary
                },
                style = AppTypography.caption,
            )
        }
        // handleModifier is applied only here, so for the default folder nothing the caller
        // attached to it is placed in the layout.
        if (!isDefaultFolder) {
            Icon(
                painterResource(id = R.drawable.icon_handle),
                contentDescription = null,
                modifier = handleModifier
                    .padding(4.dp)
                    .size(32.dp),
                tint = when {
                    isDragging -> AppTheme.semanticColor.icon
                    else -> AppTheme.semanticColor.textSecondary
                }
            )
        }
    }
}
@Composable
fun FolderEditScreen(
    folders: List<Folder>,
    isEditing: Boolean,
    listStateDelegator: AnalyticsTracker<*>,
    onDragStart: () -> Unit,
    onMove: (Int, Int) -> Unit,
    onDeleteFolder: (Folder) -> Unit,
    onComplete: () -> Unit,
    onCloseButtonClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    InsetAwareContainer(
        modifier = modifier,
        title = stringResource(id = R.string.edit_folder_order),
        leadingContent = {
            IconButton(onClick = onCloseButtonClicked) {
                Icon(Icons.Default.Close, contentDescription = null)
            }
        },
        trailingContent = {
            CompleteButton(
                onClick = onComplete,
                enabled = isEditing,
            )
        },
    ) { padding ->
        FolderEditScreen(onMove, onDragStart, listStateDelegator, folders, onDeleteFolder)(padding)
    }
}
@Composable
fun ObserveEvents(listState: ReorderableLazyListState) {
    val hapticFeedback = LocalHapticFeedback.current
    // Keyed on Unit, the collector starts once when ObserveEvents enters composition and is
    // cancelled when it leaves. It keeps reading the listState it captured first.
    LaunchedEffect(key1 = Unit) {
        // A haptic tick for every new non-null drag position.
        snapshotFlow { listState.currentIndexOfDraggedItem.value }
            .filterNotNull()
            .collectLatest {
                // snapshotFlow drops equal consecutive values, so an index held at 3 ticks once
                // and a move from 3 to 4 ticks again. Nulls are removed only after that check, so
                // the sequence 3, null, 3 (a new drag starting where the last one ended) still
                // ticks twice.
                hapticFeedback.performHapticFeedback(HapticFeedbackType.TextHandleMove)
            }
    }
}
