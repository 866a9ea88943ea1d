/*
 * Builds the photo-attach modal: a header with a centered title and a close icon, album and camera
 * rows, and a red delete row shown only when hasCurrentPhoto is true. Every row is an
 * AttachPhotoSection. The close icon and each row pass their plain callbacks to suspendClickable
 * wrapped in CloseActionReference or ClickActionReference. Each wrapper is remembered per
 * callback, so a new one is created only when that callback instance changes.
 */
package app.attachphoto

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garlatec.android.R
import app.ui.suspendClickable

@Composable
fun AttachPhotoModalScreen(
    hasCurrentPhoto: Boolean,
    onClose: () -> Unit,
    onClickAlbum: () -> Unit,
    onClickCamera: () -> Unit,
    onDeleteCurrentPhoto: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Only the top corners are rounded, and clip comes before background so the white fill follows
    // that shape.
    Column(
        modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .background(Color.White)
            .padding(top = 10.dp, bottom = 16.dp)
    ) {
        Box(Modifier.fillMaxWidth()) {
            Text(
                text = stringResource(R.string.feat_photo_attach_pics),
                modifier = Modifier.align(Alignment.Center).padding(vertical = 14.dp),
                color = Color.Black,
                style = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold)
            )

            // Modifier order sets the hit area. After the 8dp end margin and the circle clip, the
            // clickable region still includes the inner 8dp padding, so the 20dp icon gets a 36dp
            // round touch target.
            Icon(
                painterResource(R.drawable.icon_delete),
                contentDescription = "닫기 버튼",
                Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = 8.dp)
                    .clip(CircleShape)
                    .suspendClickable(true, remember(onClose) { CloseActionReference(onClose) })
                    .padding(8.dp)
                    .size(20.dp)
            )
        }
        AttachPhotoSection(R.drawable.icon_feat_photo_gallery, R.string.feat_photo_album, Color.Black, onClickAlbum)
        AttachPhotoSection(R.drawable.icon_feat_photo_camera, R.string.feat_photo_camera, Color.Black, onClickCamera)

        // The divider and the delete row appear together, and only when a photo is already
        // attached.
        if (hasCurrentPhoto) {
            Divider(color = Color(0xFFEEEEEE))
            AttachPhotoSection(
                R.drawable.icon_feat_photo_trash,
                R.string.feat_photo_delete_current_photo,
                Color(0xFFE21F2C),
                onDeleteCurrentPhoto
            )
        }
    }
}

@Composable
fun AttachPhotoSection(
    icon: Int,
    label: Int,
    color: Color,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Clickable comes before padding, so the whole padded row reacts to taps, not just the icon
    // and label.
    Row(
        modifier
            .fillMaxWidth()
            .suspendClickable(true, remember(onClick) { ClickActionReference(onClick) })
            .padding(16.dp)
    ) {
        // The icon has no content description because the label beside it names the action; the
        // icon and the text share the same tint.
        Icon(painterResource(icon), contentDescription = null, Modifier.size(20.dp), tint = color)
        Text(
            stringResource(label),
            Modifier.padding(start = 12.dp),
            color = color,
            style = TextStyle(fontSize = 16.sp)
        )
    }
}
