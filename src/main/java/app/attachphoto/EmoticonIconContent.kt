/*
 * Draws the white emoticon icon from a drawable resource. It has no content description, so it is
 * treated as decorative.
 */
package app.attachphoto

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.garlatec.android.R

internal val EmoticonIconContent: @Composable () -> Unit = {
    // 이모티콘 아이콘
    Icon(
        painterResource(id = R.drawable.icon_feat_photo_round_insert_emoticon_24),
        contentDescription = null,
        tint = Color.White
    )
}
