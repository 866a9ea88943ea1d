/*
 * Lays out the picker sheet as a white column with rounded top corners that holds three text rows.
 * Their taps, in order, load all photos, request more photos through the view model, and dismiss
 * the fragment.
 */
package app.callbacks

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.callbacks.SimpleText

@Composable
fun PhotoSheetContent(fragment: PhotoPickerFragment) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .background(Color.White, RectangleShape)
            .padding(vertical = 16.dp)
    ) {
        // Each onClick object is remembered, keyed on the fragment or the view model.
        // Recomposition reuses it, and only a new key builds a new one.
        SimpleText(
            modifier = Modifier,
            text = "모든 사진 불러오기",
            onClick = remember(fragment) { LoadAllPhotosAction(fragment) }
        )
        val viewModel = fragment.viewModel
        SimpleText(
            modifier = Modifier,
            text = "더 많은 사진 선택하기",
            onClick = remember(viewModel) { ClickMorePhotoReference(viewModel) }
        )
        SimpleText(
            modifier = Modifier,
            text = "취소",
            onClick = remember(fragment) { DismissReference(fragment) }
        )
    }
}
