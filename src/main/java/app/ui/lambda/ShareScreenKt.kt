/*
 * Shows a share sheet made of a title bar with a close button, a preview of the folder header, and
 * a grid of share-channel buttons. The preview is drawn inside a ComposeView hosted through
 * AndroidView, so it exists as a real View that can be captured. ShareModalScreen builds the grid
 * from ShareIcon cells, five to a row. When a cell is tapped, the preview is turned into a bitmap
 * at that moment and passed to onClickShare together with the chosen channel.
 */
@file:JvmName("ShareScreenKt")

package app.ui.lambda

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.drawToBitmap
import app.share2.ShareChannelType
import com.garlatec.android.R
import app.folder.ui.FolderHeader
import app.ui2.AppTheme
import app.ui.clickableThrottle

/**
 * One share button, 56dp wide, with the channel's image on top and its label below. Tapping it
 * hands the same type back through onAction, so the caller decides what the tap does.
 */
@Composable
fun ShareIcon(
    type: ShareChannelType,
    onAction: (ShareChannelType) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(4.dp),
        modifier = modifier
            .width(56.dp)
            .clickableThrottle(enabled = true) {
                onAction(type)
            }
    ) {
        // fillMaxWidth together with aspectRatio(1f) makes the image a square the width of the
        // column, 56dp by 56dp.
        Image(
            painter = painterResource(type.icon),
            contentDescription = "아이콘",
            modifier = Modifier.fillMaxWidth().aspectRatio(1f)
        )
        Text(
            text = stringResource(type.label),
            color = AppTheme.colors.textSecondary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.caption2,
            modifier = Modifier.fillMaxWidth().align(Alignment.CenterHorizontally)
        )
    }
}

@Composable
fun ShareModalScreen(
    title: String,
    subtitle: String?,
    description: String?,
    userName: String,
    onClose: () -> Unit,
    onClickShare: (ShareChannelType, Bitmap) -> Unit,
    modifier: Modifier = Modifier
) {
    // The grid order follows the enum's declaration order, so reordering ShareChannelType moves
    // the buttons on screen.
    val shareOptionList = ShareChannelType.values().toList()
    val context = LocalContext.current
    // clip comes before background, so the background is painted inside the rounded top corners.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .background(AppTheme.colors.background, RectangleShape)
            .padding(top = 10.dp, bottom = 16.dp)
    ) {
        Box(
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(
                text = stringResource(R.string.share),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.headline5,
                modifier = Modifier.align(Alignment.Center).padding(vertical = 14.dp)
            )
            // The modifier order sets the touch area. The outer end padding sits outside the
            // clickable circle, and the inner 8dp padding sits inside it, so the circle is 20 + 8
            // + 8 = 36dp around the 20dp icon.
            Icon(
                painter = painterResource(id = R.drawable.icon_delete),
                contentDescription = "닫기 버튼",
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = 8.dp)
                    .clip(CircleShape)
                    .clickableThrottle(true, onClose)
                    .padding(8.dp)
                    .size(20.dp)
            )
        }
        // AndroidView를 사용하여 ComposeView를 총해 FolderHeader 컴포저블을 호출
        // remember를 사용하여 동일한 컨텍스트와 속성에 대해 ComposeView를 재사용
        val composeView = remember { ComposeView(context) }

        // The 62dp horizontal padding narrows the preview, because FolderHeader fills only the
        // width left inside this padding.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppTheme.palette.previewBackground, RectangleShape)
                .padding(horizontal = 62.dp, vertical = 50.dp),
            contentAlignment = Alignment.Center
        ) {
            AndroidView(
                factory = { composeView },
                update = {
                    // The content is set in the update block, so it follows the current values.
                    it.setContent {
                        FolderHeader(
                            title,
                            subtitle,
                            description,
                            userName,
                            Modifier.fillMaxWidth()
                        )
                    }
                }
            )
        }

        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
            modifier = Modifier.padding(top = 10.dp)
        ) {
            // chunked(5) splits the channels into rows. For example, 7 channels give one row of 5
            // and one row of 2.
            shareOptionList.chunked(5).forEach { rowItems ->
                Row(
                    Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // Each row always lays out five slots, even when it holds fewer items. This
                    // keeps SpaceBetween spacing and column positions the same as in full rows, so
                    // a row of 2 gets 3 filler slots.
                    repeat(5) { index ->
                        val item = rowItems.getOrNull(index)
                        if (item != null) {
                            // drawToBitmap runs only when the button is tapped, so the bitmap
                            // shows what the preview looks like at that moment. It needs the
                            // ComposeView to be laid out already.
                            ShareIcon(
                                type = item,
                                onAction = {
                                    onClickShare(
                                        it,
                                        composeView.drawToBitmap()
                                    )
                                }
                            )
                        } else {
                            // The spacer is the same 56dp as a ShareIcon, so empty slots take the
                            // same space as real buttons.
                            Spacer(modifier = Modifier.width(56.dp))
                        }
                    }
                }

            }
        }

    }

}
