/*
 * Builds a bottom-sheet picker with a header (title and close icon), a divider, a snapping list of
 * strings and a submit button. BottomPickerScreen lays out the sheet and passes the list callbacks
 * and the caller-owned LazyListState to ContentPicker. Scrolling drives selection: each change of
 * the first visible index is reported through onSelected, while tapping a row goes to onClick
 * instead. The caller keeps the chosen value and hands it back through getSelectedItem, which
 * decides which row is drawn bold.
 */
package app.ralnenia.controls

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.button.ButtonColors2
import app.ui.button.PrimaryButton
import app.ui.button.PrimaryButtonStyle
import app.ui.clickableThrottle
import app.ui.divider.DividerCompose
import app.ui.divider.DividerComposeAttribute
import app.ui2.AppColors
import app.ui2.AppTheme
import app.ui2.AppTypography
import com.garlatec.android.R

/**
 * The caller owns lazyListState, so it controls and can read the scroll position. onSubmit
 * receives no value, so the submitted choice is whatever the caller stored from onSelected.
 */
@Composable
fun BottomPickerScreen(
    title: String,
    buttonText: String,
    getItems: () -> List<String>,
    getSelectedItem: () -> String?,
    onSelected: (String?) -> Unit,
    onClick: (String?) -> Unit,
    onClose: () -> Unit,
    onSubmit: () -> Unit,
    lazyListState: LazyListState,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp))
            .background(color = AppTheme.semanticColor.background)
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp)
            ) {
                Text(
                    text = title,
                    style = AppTypography.subtitle1,
                    color = AppTheme.semanticColor.text,
                    modifier = Modifier
                        .align(Alignment.Center)
                )
                // The close icon sits 16dp from the right edge and calls only onClose, leaving the
                // current selection as it is.
                Icon(
                    painter = painterResource(id = R.drawable.icon_delete),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(end = 16.dp)
                        .size(24.dp)
                        .clickableThrottle(true, onClose),
                    tint = AppTheme.semanticColor.iconColor
                )
            }
            DividerCompose(Modifier, listOf(DividerComposeAttribute(height = 1, color = AppColors.Grey200)))
            // The 220dp height goes with ContentPicker's 88dp padding and 44dp rows: 88 + 44/2 =
            // 110, half of 220, so the first visible row sits on the vertical centre. Changing one
            // of these values means changing the others.
            ContentPicker(
                getItems,
                getSelectedItem,
                lazyListState,
                onSelected,
                onClick,
                Modifier
                    .fillMaxWidth()
                    .height(220.dp)
            )
            PrimaryButton(
                buttonText,
                PrimaryButtonStyle.Large,
                ButtonColors2.PINK,
                onSubmit,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(12.dp)
            )
        }
    }
}

@Composable
fun ContentPicker(
    getItems: () -> List<String>,
    getSelectedItem: () -> String?,
    lazyListState: LazyListState,
    onSelected: (String?) -> Unit,
    onClick: (String?) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The vertical content padding keeps the first visible item in the middle of the picker.
    LaunchedEffect(Unit) {
        // The flow emits the current index once at start and then on each change, so the initial
        // position is reported at once. getOrNull turns an empty list or an index past the end
        // into onSelected(null). Because LaunchedEffect is keyed on Unit, it does not restart when
        // the callbacks change.
        snapshotFlow { lazyListState.firstVisibleItemIndex }
            .collect { index -> onSelected(getItems().getOrNull(index)) }
    }
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The snapping fling behaviour makes a fling stop on an item boundary, so after scrolling
        // ends the first visible index points at a whole row on the centre line.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .drawWithContent { drawContent() },
            state = lazyListState,
            contentPadding = PaddingValues(vertical = 88.dp),
            flingBehavior = rememberSnapFlingBehavior(lazyListState),
        ) {
            // getItems() is read again on each recomposition. Tapping a row passes its text to
            // onClick but does not scroll to it or select it.
            items(getItems()) { item ->
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(44.dp)
                        .clickableThrottle(true) { onClick(item) },
                    contentAlignment = Alignment.Center
                ) {
                    // Every row equal to getSelectedItem() is bold, so duplicate strings are all
                    // highlighted together.
                    Text(
                        text = item,
                        style = AppTypography.subtitle1,
                        fontWeight = if (item == getSelectedItem()) FontWeight.Bold else FontWeight.Normal
                    )
                }
            }
        }
    }
}
