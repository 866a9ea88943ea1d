@file:JvmName("StickerShadowKt")

package app.ralrono.sticker

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The soft drop shadow under a story sticker, shaped like the sticker's rounded corners
 * ([cornerRadius]); it does not clip, so a clip placed after it keeps the shadow whole.
 */
fun Modifier.stickerShadow(cornerRadius: Dp): Modifier =
    shadow(elevation = 4.dp, shape = RoundedCornerShape(cornerRadius), clip = false)

/** [stickerShadow] with the corner radius in dp. */
fun Modifier.stickerShadow(cornerRadius: Int): Modifier = stickerShadow(cornerRadius.dp)
