/*
 * Draws the white redo icon from a drawable resource with no content description, styled to match
 * the undo icon.
 */
package app.attachphoto

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.garlatec.android.R

internal val RedoIconContent: @Composable () -> Unit = {
    //다시 실행
    Icon(
        painterResource(id = R.drawable.icon_feat_photo_round_redo_24),
        contentDescription = null,
        tint = Color.White
    )
}
