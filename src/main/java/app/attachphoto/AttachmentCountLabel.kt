/*
 * Builds the label for the attach button. With a nonzero maxCount the label shows the current
 * count against the limit; otherwise it is a plain label. The text turns from grey to blue once
 * any item is present.
 */
package app.attachphoto

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import com.garlatec.android.R
import app.album.Photo

@Composable
fun RowScope.AttachmentCountLabel(
    maxCount: Int,
    getItems: () -> List<Photo>,
) {
    val attachmentText =
        if (maxCount != 0) {
            stringResource(
                R.string.feat_photo_attachment_count,
                getItems().size,
                maxCount,
            )
        } else {
            stringResource(R.string.feat_photo_attachment)
        }
    Text(
        text = attachmentText,
        color = if (getItems().isEmpty()) Color(0xFFCCCCCC) else Color(0xFF2572F7),
        style =
            TextStyle(
                fontSize = 16.sp,
                letterSpacing = (-0.03).sp,
            ),
    )
}
