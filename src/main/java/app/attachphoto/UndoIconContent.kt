/*
 * Draws the white undo icon from a drawable resource with no content description, as the
 * counterpart of the redo icon.
 */
package app.attachphoto

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.garlatec.android.R

internal val UndoIconContent: @Composable () -> Unit = {
    //되 돌리기
    Icon(
        painterResource(id = R.drawable.icon_feat_photo_round_undo_24),
        contentDescription = null,
        tint = Color.White
    )
}
