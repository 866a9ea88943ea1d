/*
 * Draws a radio filter chip's content as an image clipped to a rounded shape. The image is loaded
 * using the chip's text as its model, and its size depends on the chip type.
 */
package app.ui.filter

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.callbacks2.AsyncImage
import shape.DefaultStrongRoundedCornerShape

/**
 * 필터 라디오 칩 컨텐츠입니다.
 */
class FilterRadioChipContent(
    private val chipType: RadioChipType,
    private val text: String,
) {
    @Composable
    operator fun invoke(
        contentColor: Color,
    ) {
        // NEW chips get 28dp; every other RadioChipType gets 24dp.
        val itemSize = when (chipType) {
            RadioChipType.NEW -> 28.dp
            else -> 24.dp
        }
        // With a null contentDescription, accessibility services treat the image as decorative.
        AsyncImage(
            model = text,
            modifier = Modifier
                .size(itemSize)
                .clip(DefaultStrongRoundedCornerShape),
            contentDescription = null,
        )
    }
}
