/*
 * Holds the story bottom sheet and its underlined text button. StorySheet reports each display
 * through onDisplay, then lets AblyBottomSheetContent2 build the body and sends button clicks to
 * onClickButton.
 */
package app.goods.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.ui.clickableThrottle
import app.ui2.AppTheme
import app.ui2.SheetColumn
import story.SheetMessage

/**
 * Underlined "later" text button that closes the sheet.
 */
@Composable
fun DismissButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // clip comes before clickableThrottle so the click feedback stays inside the rounded corners.
    // padding comes after it, so the touch area includes the padding.
    Text(
        text = "다음에 하기",
        modifier = modifier
            .wrapContentSize()
            .clip(RoundedCornerShape(4.dp))
            .clickableThrottle(true, onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 8.dp),
        color = AppTheme.colors.textPrimary,
        textDecoration = TextDecoration.Underline,
        style = AppTheme.typography.body2,
    )
}

/**
 * Story bottom sheet; [onDisplay] runs again whenever [displayKey] changes.
 */
@Composable
fun StorySheet(
    sheet: SheetMessage.BottomSheet,
    displayKey: Int?,
    onDisplay: () -> Unit,
    onClickButton: (String) -> Unit,
    onClickLater: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The effect runs on first composition and again only when displayKey changes. A null key is
    // as stable as any other key.
    LaunchedEffect(displayKey) {
        onDisplay()
    }

    SheetColumn(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The trailing lambda turns a clicked item into its apiUrl for onClickButton, and the
        // returned function is invoked with this column's scope.
        AblyBottomSheetContent2(sheet, onClickLater) { onClickButton(it.apiUrl) }(this)
    }
}
