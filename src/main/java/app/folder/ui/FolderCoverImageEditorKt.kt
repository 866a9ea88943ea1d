/*
 * Draws a fixed 180dp rounded card for choosing a folder cover, and forwards taps on it to
 * onClickCoverImageEditor. When imageUrl is non-null, the image fills the card. A full-size
 * clickable overlay on top always shows the camera icon. The overlay's surface background and
 * folder_cover label appear only when imageUrl is null, so an existing cover stays visible under
 * the icon. No state is kept here: the caller owns the URL and reacts to the callback.
 */
package app.folder.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.callbacks2.AsyncImage
import app.ui.clickableThrottleLegacy
import app.ui2.AppTheme
import app.ui2.AppTypography
import com.garlatec.android.R

@Composable
fun FolderCoverImageEditor(modifier: Modifier, imageUrl: String?, onClickCoverImageEditor: () -> Unit) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The card is centred even though the column aligns children to Start. The 8dp clip rounds
        // both the image and the overlay drawn inside it.
        Card(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .size(180.dp)
                .clip(RoundedCornerShape(8.dp))
        ) {
            // Only null is tested here, so any non-null string is handed to AsyncImage as the
            // model.
            if (imageUrl != null) {
                AsyncImage(
                    model = imageUrl,
                    modifier = Modifier.fillMaxSize(),
                )
            }
            // Declared after the image, this Box stacks on top of it. Its surface background is
            // painted only while there is no image, and its click area spans the whole 180dp card.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clickableThrottleLegacy(true) {
                        // The callback takes no arguments, so the caller decides what a tap opens.
                        // Taps go through clickableThrottleLegacy rather than a plain clickable.
                        onClickCoverImageEditor()
                    }
                    .then(if (imageUrl == null) Modifier.background(AppTheme.getSemanticColor().surface) else Modifier),
                contentAlignment = Alignment.TopStart,
            ) {
                Column(
                    modifier = Modifier.align(Alignment.Center),
                    verticalArrangement = Arrangement.spacedBy(2.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Icon(
                        painter = painterResource(R.drawable.icon_camera),
                        contentDescription = "사진 첨부 아이콘",
                        tint = AppTheme.getSemanticColor().iconPrimary,
                    )
                    // With an image present, the label is dropped and only the camera icon sits
                    // over the photo.
                    if (imageUrl == null) {
                        Text(
                            text = stringResource(R.string.folder_cover),
                            color = AppTheme.getSemanticColor().textPrimary,
                            style = AppTypography.body2,
                        )
                    }
                }

            }
        }
    }
}
