/*
 * Builds the picker's white app bar. The centre holds the attachment count button, the right side
 * holds the dropdown button for selectedState, and the left side is empty. canSubmit is read once
 * here to choose the elevation and is also passed on as the dropdown's enabled check.
 */
package app.attachphoto

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import appbar.ArchAppBar
import app.album.Photo

@Composable
fun PhotoPickerFooterContent(
    canSubmit: () -> Boolean,
    onSubmit: () -> Unit,
    selectedState: State<String>,
    onAttach: () -> Unit,
    getItems: () -> List<Photo>,
    maxCount: Int
) {
    val enabled = canSubmit()

    // The elevation is 4dp only while canSubmit returns false; once it returns true the bar sits
    // flat at 0dp.
    ArchAppBar(
        backgroundColor = Color.White,
        elevation = if (enabled) 0.dp else 4.dp,
        titleTextStyle =
            TextStyle(
                fontSize = 20.sp,
                fontWeight = FontWeight.Normal,
                letterSpacing = (-0.04).sp,
            ),
        titleColor = Color.Black,
        rightButton = { DropdownIconContent(canSubmit, onSubmit, selectedState) },
        leftButton = { },
        centerTitle = { ArchAppBarContent(onAttach, getItems, maxCount) },
    )
}
